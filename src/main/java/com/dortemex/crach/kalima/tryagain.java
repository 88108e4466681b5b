/*
 * Offers a retry or give-up choice on top of the Main activity. Each button first checks
 * connectivity through Main.isConnectingToInternet. With no connection, a toast appears and the
 * dialog stays open. Retry shows an interstitial and reruns initialize. Give up shows an
 * interstitial and then showanswer. The dialog closes only after the chosen action has started.
 */
package com.dortemex.crach.kalima;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

public class tryagain extends Dialog implements
        View.OnClickListener {
    /**
     * This is typed as Main rather than Activity because the handlers call Main's own members on
     * it.
     */
    public Main c;
    public Dialog d;

    public Button giveUp,tryAgain;

    public tryagain(Main main) {
        super(main);
        this.c=main;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, as the framework requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.tryagain);
        tryAgain=findViewById(R.id.tryagain);
        giveUp=findViewById(R.id.giveup);

        tryAgain.setOnClickListener(this);
        giveUp.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tryagain:
                // check connection
                if(Main.isConnectingToInternet(c)){
                    // Clears c.buttonContainer before showInterstitial and initialize run, so the
                    // retry starts from an empty container.
                    c.buttonContainer.removeAllViews();
                    c.showInterstitial();
                        c.initialize();




                    dismiss();
                }else {
                    // The dialog is left open so the user can press retry again once connected.
                    Toast.makeText(c, "تحقق من اتصالك ", Toast.LENGTH_SHORT).show();
                }
                break;
            // Giving up reveals the answer instead of reloading, and it needs a connection in the
            // same way as retry.
            case R.id.giveup:
                if(Main.isConnectingToInternet(c)){

                c.showInterstitial();
                    c.showanswer();

               dismiss();
            }else
            {
                Toast.makeText(c, "تحقق من اتصالك ", Toast.LENGTH_SHORT).show();

            }
                break;
            default:
                break;
        }
    }
}
