package com.dortemex.crach.kalima;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app as the launcher does, on Robolectric: the manifest's launcher activity, its intro
 * animation, a tap on Start, and Main's board, which it prints. Run by the README's start command;
 * the tests start the app through start().
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    static Main start() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(first.class.getName(), launcher.getComponent().getClassName());
        first intro = Robolectric.buildActivity(first.class, launcher).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        intro.findViewById(R.id.start).performClick();
        Intent next = shadowOf(intro).getNextStartedActivity();
        return Robolectric.buildActivity(Main.class, next).setup().get();
    }

    @Test
    public void run() {
        Main main = start();
        System.out.println(main.stage.getText() + "    " + main.retries.getText());
        printRows(main.buttonContainer);
    }

    /** One line a row: the board's rows, the keyboard's rows, the banner and the bottom row. */
    private static void printRows(LinearLayout rows) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View child = rows.getChildAt(i);
            StringBuilder line = new StringBuilder();
            if (!(child instanceof LinearLayout)) {
                line.append('[').append(child.getClass().getSimpleName()).append(']');
            } else if (((LinearLayout) child).getOrientation() == LinearLayout.VERTICAL) {
                printRows((LinearLayout) child);
                continue;
            } else {
                print((LinearLayout) child, line);
            }
            System.out.println(line);
        }
    }

    /** Cells as the player sees them: a hidden letter as '_', the rest as its text. */
    private static void print(LinearLayout layout, StringBuilder line) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof LinearLayout) {
                print((LinearLayout) child, line);
            } else if (child instanceof TextView && child.getVisibility() == View.VISIBLE) {
                TextView cell = (TextView) child;
                boolean hidden = cell.getCurrentTextColor() == cell.getResources().getColor(R.color.col);
                line.append('[').append(hidden ? "_" : cell.getText()).append(']');
            }
        }
    }
}
