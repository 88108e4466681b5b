/*
 * Shows a dialog with no title bar over an activity, holding a caller-supplied message, a title
 * and one button that closes it. The constructors only store the texts. onCreate inflates
 * R.layout.info and copies them into its two TextViews.
 */
package com.dortemex.crach.kalima;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class infor extends Dialog implements
        View.OnClickListener {

    public Activity c;

    public Dialog d;

    public Button yes;
    String message;
    /**
     * Default title for the two-argument constructor; the three-argument constructor replaces it.
     */
    String title="تفسير";
    TextView text,titles;

    public infor(Activity activity,String message) {
        super(activity);
        this.c = activity;
        this.message=message;

    }
    public infor(Activity activity, String message, String title) {
        super(activity);
        this.title=title;
        this.c = activity;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because window features have to be requested
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.info);
        text= findViewById(R.id.informations);
        text.setText(message);
        titles= findViewById(R.id.txt_dia);
        titles.setText(title);
        yes = findViewById(R.id.btn_yes);
        yes.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        if(v.getId()== R.id.btn_yes){
            dismiss();
        }
        // Any click that reaches this listener dismisses the dialog, and btn_yes is the only view
        // registered to it.
        dismiss();
    }
}
