package com.dortemex.crach.kalima;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

/**
 * Offers a letter for a rewarded video. Its button plays the video through
 * Main.showRewardedVideo(); the letter comes in Main.onRewarded.
 */
public class reward extends Dialog implements
        View.OnClickListener {
    public Main c;

    public Button watch;

    public reward(Main main) {
        super(main);
        this.c=main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.reward);
        watch=findViewById(R.id.watch);
        watch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        c.showRewardedVideo();
        dismiss();
    }
}
