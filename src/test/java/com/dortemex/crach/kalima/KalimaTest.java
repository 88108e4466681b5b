/*
 * Robolectric tests that play Main the way a player would. Each test starts the app through
 * Launch.start(), presses keys with tap() and key(), which find them in Main.btn by their text,
 * and reads the board back with board(). Dialogs are inspected through
 * ShadowDialog.getLatestDialog(). Every helper reads the shared main field, so a test assigns it
 * before calling them and reassigns it whenever it relaunches. Progress saved in Main.SHARED_PREFS
 * carries over to a relaunch within one test.
 */
package com.dortemex.crach.kalima;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KalimaTest {
    /** Line 1 of assets/phraser.txt, its letters, and keys that are not in it. */
    static final String ANSWER = "الصبر مفتاح الفرج";
    /**
     * Each distinct letter of ANSWER appears exactly once, so tapping these keys solves the phrase
     * without a single wrong key.
     */
    static final String LETTERS = "الصبرمفتحج";
    /**
     * None of these letters is in ANSWER. outOfRetries() uses the first five, and the stars test
     * uses up to four of them.
     */
    static final String WRONG = "ثخدذزسش";

    Context app = RuntimeEnvironment.getApplication();
    /**
     * Set by each test before tap(), key(), board() or offline() run, since they all read it.
     */
    Main main;

    @Before
    public void setUp() {
        // The host's media: without it MediaPlayer.create gives null under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @Test
    public void introShowsStartAfterItsAnimationAndOpensMain() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher entry must be the intro activity, not Main.
        assertEquals(first.class.getName(), launcher.getComponent().getClassName());
        ActivityController<first> controller = Robolectric.buildActivity(first.class, launcher).create().start().resume();
        first intro = controller.get();
        View start = intro.findViewById(R.id.start);
        // Start stays hidden until the activity is drawn and its animation has run.
        assertNotEquals(View.VISIBLE, start.getVisibility());
        // Drawn, the intro animation starts; the host's frames run it to its end.
        controller.visible();
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        // Start opens Main and finishes the intro, so Back does not return to it.
        assertEquals(Main.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void boardShowsTheSavedLineRightToLeftInRowsUnderTwelveCells() {
        main = Launch.start();
        assertEquals("N° : 1", main.stage.getText().toString());
        assertEquals("المحاولة : 5", main.retries.getText().toString());
        assertEquals(ANSWER, board());
        // The last three children of buttonContainer are the keyboard, the banner and the bottom
        // row. The 17 cells of ANSWER, spaces included, do not fit in one row under 12, so they
        // wrap into two rows.
        assertEquals(2, main.buttonContainer.getChildCount() - 3);
        for (TextView cell : main.txt) {
            if (!cell.getText().toString().equals(" ")) {
                // R.color.col marks a hidden letter. Spacer cells are skipped because they hold a
                // space instead.
                assertEquals(app.getResources().getColor(R.color.col), cell.getCurrentTextColor());
            }
        }
        LinearLayout keyboard = (LinearLayout) main.buttonContainer.getChildAt(2);
        // Keyboard rows of 7, 7, 7, 7 and 3 keys make the 31 buttons checked next.
        int[] rows = {7, 7, 7, 7, 3};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i], ((LinearLayout) keyboard.getChildAt(i)).getChildCount());
        }
        assertEquals(31, main.btn.length);
        assertTrue(main.buttonContainer.getChildAt(3) instanceof AdView);
        assertEquals("تفسير", main.Meaning.getText().toString());
        assertEquals(View.VISIBLE, main.Meaning.getVisibility());
        assertEquals(View.GONE, main.NEXT.getVisibility());
    }

    @Test
    public void aKeyRevealsItsLetterOrCostsARetry() {
        main = Launch.start();
        tap("ل");
        // The click player is kept so the next lines can check that it reaches END once the
        // wrong-key sound replaces it.
        MediaPlayer click = main.soundPlayer;
        for (int i = 0; i < ANSWER.length(); i++) {
            // A correct key turns white exactly the cells that hold its letter, and no others.
            assertEquals(ANSWER.charAt(i) == 'ل', main.txt[i].getCurrentTextColor() == Color.WHITE);
        }
        assertEquals(R.raw.click, shadowOf(main.soundPlayer).getSourceResId());
        // A correct key costs no retry. A wrong one takes 5 down to 4.
        assertEquals("المحاولة : 5", main.retries.getText().toString());
        tap("ث");
        assertEquals(R.raw.wrong, shadowOf(main.soundPlayer).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(click).getState());
        assertEquals("المحاولة : 4", main.retries.getText().toString());
        // A key is disabled after one press, whether it was right or wrong.
        assertFalse(key('ل').isEnabled());
        assertFalse(key('ث').isEnabled());
    }

    @Test
    public void aSolvedPhraseLocksTheKeyboardAndShowsStarsByRetriesLeft() {
        // Stars by wrong keys pressed: 0 gives 3, 1 or 2 gives 2, and 3 or 4 gives 1. Put by
        // retries left, 5 gives 3 stars, 4 or 3 give 2, and 2 or 1 give 1.
        int[] stars = {3, 2, 2, 1, 1};
        for (int wrong = 0; wrong < stars.length; wrong++) {
            main = Launch.start();
            // The wrong keys come first, so the retries drop before the phrase is solved. At most
            // four are used, so the game never runs out of retries here.
            tap(WRONG.substring(0, wrong) + LETTERS);
            for (Button key : main.btn) {
                assertFalse(key.isEnabled());
            }
            assertEquals(View.VISIBLE, main.NEXT.getVisibility());
            assertEquals(View.INVISIBLE, main.hintContainer.getVisibility());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof CustomDialogClass);
            int lit = 0;
            for (int id : new int[] {R.id.star1, R.id.star2, R.id.star3}) {
                // Lit stars keep the default alpha of 1, while CustomDialogClass sets dimmed ones
                // to 0.2.
                lit += dialog.findViewById(id).getAlpha() == 1f ? 1 : 0;
            }
            assertEquals("stars after " + wrong + " wrong keys", stars[wrong], lit);
            dialog.findViewById(R.id.ok).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void outOfRetriesOffersTheSamePhraseAgainOrTheAnswer() {
        main = Launch.start();
        Dialog dialog = outOfRetries();
        // The dialog cannot be cancelled, so the player has to choose one of its two buttons.
        assertFalse(shadowOf(dialog).isCancelable());
        // The stub InterstitialAd is loaded as soon as it is requested, and show() clears that
        // flag. So isLoaded() being false after Try again means the ad was shown. The reference is
        // taken before the tap.
        InterstitialAd interstitial = main.mInterstitialAd;
        dialog.findViewById(R.id.tryagain).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(interstitial.isLoaded());
        assertEquals("المحاولة : 5", main.retries.getText().toString());
        assertEquals(ANSWER, board());
        // Try again restarts the same phrase with 5 retries and every key enabled again.
        assertTrue(key('ث').isEnabled());

        // Giving up shows the answer in an infor dialog, reveals every cell in white and locks the
        // keyboard.
        outOfRetries().findViewById(R.id.giveup).performClick();
        Dialog answer = ShadowDialog.getLatestDialog();
        assertTrue(answer instanceof infor);
        assertEquals("الإجابة هي :", ((TextView) answer.findViewById(R.id.txt_dia)).getText().toString());
        assertEquals(ANSWER, ((TextView) answer.findViewById(R.id.informations)).getText().toString());
        for (TextView cell : main.txt) {
            assertEquals(Color.WHITE, cell.getCurrentTextColor());
        }
        for (Button key : main.btn) {
            assertFalse(key.isEnabled());
        }
        assertEquals(View.VISIBLE, main.NEXT.getVisibility());
        assertEquals(View.INVISIBLE, main.hintContainer.getVisibility());
    }

    @Test
    public void nextSavesTheLineAndPlaysTheNextOneAfterARestartToo() {
        main = Launch.start();
        tap(LETTERS);
        main.NEXT.performClick();
        assertEquals(2, app.getSharedPreferences(Main.SHARED_PREFS, Context.MODE_PRIVATE).getInt(Main.PROVERBS, 0));
        assertEquals("N° : 2", main.stage.getText().toString());
        assertEquals("الوقت كالسيف", board());
        assertEquals(View.GONE, main.NEXT.getVisibility());

        main.finish();
        main = Launch.start();
        assertEquals("N° : 2", main.stage.getText().toString());
        assertEquals("الوقت كالسيف", board());

        // After the file's last line, play starts again from its first.
        app.getSharedPreferences(Main.SHARED_PREFS, Context.MODE_PRIVATE).edit().putInt(Main.PROVERBS, 14).commit();
        main = Launch.start();
        // Tapping every letter on the board solves whatever line is showing, without the test
        // knowing the phrase.
        tap(board().replace(" ", ""));
        main.NEXT.performClick();
        assertEquals("N° : 1", main.stage.getText().toString());
        assertEquals(ANSWER, board());
    }

    @Test
    public void theInterstitialIsOfferedAfterEverySixthPhrase() {
        main = Launch.start();
        for (int line = 1; line <= 12; line++) {
            InterstitialAd interstitial = main.mInterstitialAd;
            tap(board().replace(" ", ""));
            main.NEXT.performClick();
            assertEquals("after line " + line, line % 6 == 0, !interstitial.isLoaded());
        }
    }

    @Test
    public void offlineTheDialogAndTheBoardStayWithAToast() {
        main = Launch.start();
        Dialog dialog = outOfRetries();
        // Every network is marked disconnected, so Main's connection check fails from here on.
        offline();
        for (int button : new int[] {R.id.tryagain, R.id.giveup}) {
            dialog.findViewById(button).performClick();
            // Offline, neither button closes the dialog. Each one only shows a toast asking the
            // player to check the connection.
            assertTrue(dialog.isShowing());
            assertEquals("تحقق من اتصالك ", ShadowToast.getTextOfLatestToast());
        }

        main = Launch.start();
        offline();
        tap(LETTERS);
        main.NEXT.performClick();
        assertEquals("VÉRIFIER VOTRE CONNEXION", ShadowToast.getTextOfLatestToast());
        assertEquals("N° : 1", main.stage.getText().toString());
        assertEquals(View.VISIBLE, main.NEXT.getVisibility());
    }

    @Test
    public void meaningShowsTheHintOfTheLine() {
        main = Launch.start();
        main.Meaning.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("تفسير", ((TextView) dialog.findViewById(R.id.txt_dia)).getText().toString());
        assertEquals("من يصبر على الشدة ينل الفرج بعدها",
                ((TextView) dialog.findViewById(R.id.informations)).getText().toString());
        // btn_yes only closes the hint dialog.
        dialog.findViewById(R.id.btn_yes).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aVideoRevealsARandomHiddenLetterInRedAtNoCost() {
        main = Launch.start();
        assertEquals(View.VISIBLE, main.hintContainer.getVisibility());
        // A tap on the hint box hides the box and opens the reward dialog.
        main.hintContainer.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof reward);
        assertEquals(View.INVISIBLE, main.hintContainer.getVisibility());
        // The stub RewardedVideoAd runs onRewarded inside show(), so the letter is already
        // revealed when the next lines run.
        dialog.findViewById(R.id.watch).performClick();
        assertFalse(dialog.isShowing());
        String red = "";
        for (int i = 0; i < ANSWER.length(); i++) {
            // Distinct letters shown in red are collected. One letter can fill several cells but
            // counts once.
            if (main.txt[i].getCurrentTextColor() == Color.RED && !red.contains(ANSWER.substring(i, i + 1))) {
                red += ANSWER.charAt(i);
            }
        }
        assertEquals(1, red.length());
        // The revealed letter's key is disabled, and since no retry is spent the count stays at 5.
        assertFalse(key(red.charAt(0)).isEnabled());
        assertEquals("المحاولة : 5", main.retries.getText().toString());
        // Running the main looper's pending tasks brings the hint box back for another video.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, main.hintContainer.getVisibility());
    }

    @Test
    public void aVideoThatSolvesThePhraseLeavesTheHintBoxHidden() {
        main = Launch.start();
        // Only the first letter of LETTERS is left hidden, so the letter the video reveals
        // completes the phrase.
        tap(LETTERS.substring(1));
        main.hintContainer.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.watch).performClick();
        assertEquals(View.VISIBLE, main.NEXT.getVisibility());
        assertTrue(ShadowDialog.getLatestDialog() instanceof CustomDialogClass);
        ShadowLooper.idleMainLooper();
        // A phrase solved by a video keeps the hint box hidden even after the pending tasks run.
        assertEquals(View.INVISIBLE, main.hintContainer.getVisibility());
    }

    @Test
    public void theHostFindsThePushServicesByTheirEvents() {
        PackageManager packages = app.getPackageManager();
        String[][] services = {{"com.google.firebase.INSTANCE_ID_EVENT", IDService.class.getName()},
                {"com.google.firebase.MESSAGING_EVENT", MessagingService.class.getName()}};
        for (String[] service : services) {
            Intent event = new Intent(service[0]).setPackage(app.getPackageName());
            // Each service must be declared in the manifest for its event action, so the system
            // can find it by that action.
            assertEquals(service[1], packages.resolveService(event, 0).serviceInfo.name);
        }
        // Creating both services checks that they can be built on top of the stub base services.
        Robolectric.setupService(IDService.class);
        Robolectric.setupService(MessagingService.class);
    }

    void offline() {
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marking every network disconnected covers whichever network Main happens to query.
        for (NetworkInfo network : connectivity.getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
    }

    /** Taps wrong keys until the retries run out; returns the dialog that shows. */
    Dialog outOfRetries() {
        // Five wrong keys use up all 5 retries, which brings up the tryagain dialog.
        tap(WRONG.substring(0, 5));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof tryagain);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    void tap(String letters) {
        for (char letter : letters.toCharArray()) {
            // Keys are pressed in the order given, and a letter with no key fails the test through
            // key().
            key(letter).performClick();
        }
    }

    Button key(char letter) {
        // The first button whose text is exactly the letter is returned, whether it is enabled or
        // not.
        for (Button key : main.btn) {
            if (key.getText().toString().equals(String.valueOf(letter))) {
                return key;
            }
        }
        throw new AssertionError("no key " + letter);
    }

    /**
     * The board's cells read right to left, row after row (a spacer reads as a space); each row
     * holds fewer than 12 cells.
     */
    String board() {
        StringBuilder read = new StringBuilder();
        // Only the board's rows are read. The last three children of buttonContainer are not part
        // of the board.
        for (int r = 0; r < main.buttonContainer.getChildCount() - 3; r++) {
            LinearLayout row = (LinearLayout) main.buttonContainer.getChildAt(r);
            int cells = 0;
            // Words and their cells are read from last child to first, so a row that is laid out
            // right to left reads in writing order.
            for (int w = row.getChildCount() - 1; w >= 0; w--) {
                LinearLayout word = (LinearLayout) row.getChildAt(w);
                cells += word.getChildCount();
                for (int c = word.getChildCount() - 1; c >= 0; c--) {
                    read.append(((TextView) word.getChildAt(c)).getText());
                }
            }
            assertTrue("cells in a row: " + cells, cells < 12);
        }
        return read.toString();
    }
}
