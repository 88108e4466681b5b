/*
 * Subclasses the Firebase instance ID service without adding or overriding any behavior.
 */
package com.dortemex.crach.kalima;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class IDService extends FirebaseInstanceIdService {

}
