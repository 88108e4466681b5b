/*
 * A title-less dialog that shows three star views from R.layout.stars, dims every star past the
 * count given to the constructor, and closes itself when its ok button is tapped.
 */
package com.dortemex.crach.kalima;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

/**
 * Shows the stars earned for a solved phrase: the first `stars` of three are lit, the others dimmed.
 */
public class CustomDialogClass extends Dialog implements
        View.OnClickListener {
    public Button ok;
    int stars;

    public CustomDialogClass(Activity activity, int stars) {
        super(activity);
        this.stars = stars;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.stars);
        int[] ids = {R.id.star1, R.id.star2, R.id.star3};
        // Stars from index `stars` on are set to 20% opacity. For example, stars = 1 dims star2
        // and star3, 0 dims all three, and 3 or more leaves all three lit.
        for (int i = stars; i < ids.length; i++) {
            findViewById(ids[i]).setAlpha(0.2f);
        }
        ok = findViewById(R.id.ok);
        ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
