/*
 * Subclasses the Firebase messaging service without adding or overriding any behavior.
 */
package com.dortemex.crach.kalima;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MessagingService extends FirebaseMessagingService {

}
