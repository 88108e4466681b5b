/*
 * Shows the home screen: an entrance animation plays on the str layout, and the start button is
 * made visible when the animation ends. Tapping start opens Main and finishes this activity.
 */
package com.dortemex.crach.kalima;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;

public class first extends AppCompatActivity {
    LinearLayout str;
    Button start;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        str=findViewById(R.id.str);
        start=findViewById(R.id.start);
        Animation translateup = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.home);
        str.startAnimation(translateup);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getBaseContext(), Main.class);
                startActivity(i);
                // Finishing removes this screen from the back stack, so pressing Back in Main
                // doesn't return to it.
                first.this.finish();
            }
        });

        translateup.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Turning the start button visible here means it appears only once the entrance
                // animation has finished.
                start.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }
}
