/*
 * Runs a letter-guessing puzzle: each round reads one comma-separated line from the asset
 * phraser.txt, lays the answer out as letter tiles in right-to-left rows, and builds an on-screen
 * keyboard of letter buttons. onCreate sets up the ads and views and then calls initialize, which
 * rebuilds the whole round. Letter clicks, rewarded-ad hints through help, and showanswer all
 * reveal tiles by writing into the shared txt and Result arrays. The indexes of those arrays line
 * up with the characters of realword and words. The round number lives in shared preferences:
 * saveData stores the next number before initialize reads it back through loadData.
 */
package com.dortemex.crach.kalima;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

/**
 * Registers itself as the rewarded-video listener, so onRewarded and onRewardedVideoAdLoaded drive
 * the hint flow.
 */
public class Main extends AppCompatActivity implements RewardedVideoAdListener {
    public static final String SHARED_PREFS = "sharedPrefs";
    public static final String PROVERBS = "proverbs";
    TextView retries,stage;
    Button[] btn;
    ImageView hintIcon;
    /**
     * Holds the revealed letters by tile index; null means hidden or a spacer, and the joined
     * string is compared with realword to detect a solve.
     */
    String[] Result;
    TextView[] txt;
    Button NEXT,Meaning;
    LinearLayout bottomRow,buttonContainer;
    /**
     * Caps the number of tiles (letters plus spacers) per answer row; a word joins the current row
     * only when its tile count plus the row's stays strictly below this.
     */
    public int max_length_line=12;
    int buttonWidth;
    boolean hintAvailable = true;
    public InterstitialAd mInterstitialAd;
    private AdView mAdView;
    MediaPlayer soundPlayer;
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Holds the 1-based line number in phraser.txt of the current round, which is also shown as
     * the stage number.
     */
    int proverb= 0;
    String hints = "";
    /**
     * Keyboard clicks are matched against these letters, and a match at index i reveals txt[i], so
     * its indexes must line up with realword's.
     */
    String words = "";
    String realword = "";
    int num = 0;
    int retry = 5;
    int stag = 0;
    AdView adView;
    Typeface font;
    LinearLayout hintContainer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        words = words.toUpperCase();
        WindowManager wm = getWindowManager();
        Display disp = wm.getDefaultDisplay();
        int screenwidth = disp.getWidth();
        font = ResourcesCompat.getFont(Main.this, R.font.b5old);
        // Keys are square at an eighth of the screen width, and the keyboard puts seven of them in
        // each row.
        buttonWidth = screenwidth/8;
        soundPlayer = MediaPlayer.create(this, R.raw.click);
        setContentView(R.layout.activity_main);
        // loadData runs here and again inside initialize; the second call yields the same round
        // because nothing has been saved in between.
        loadData();
        buttonContainer = findViewById(R.id.button);
        retries = findViewById(R.id.retries);
        stage = findViewById(R.id.stage);
        retries.setText("المحاولة : 5");
        hintContainer = findViewById(R.id.hin);
        // Intialize Mobile Ads SDK
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        // Banner
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        //Intestial
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Get an instance of the Rewarded Video AdMob reward
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        // Load a video.
        loadRewardedVideoAd();


        Animation translateup = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rew);
        hintIcon = findViewById(R.id.hi);
        hintIcon.startAnimation(translateup);

        initialize();
        // Opens the reward dialog and hides the container, which stays hidden until
        // onRewardedVideoAdLoaded shows it again.
        hintContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reward r = new reward(Main.this);
                r.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                r.show();
                hintContainer.setVisibility(View.INVISIBLE);
            }
        });
    }

    void nextListner(){
        NEXT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The counter is saved as proverb+1 before initialize runs, because initialize
                // calls loadData, which reads that value back to pick the next line.
                saveData();
                // Shows the interstitial on rounds whose number is a multiple of six, e.g. 6 and
                // 12, but only once it has finished loading.
                if (proverb % 6 == 0) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                }
                // Without a connection the board is left as is, but the saved counter has already
                // advanced, so a restart also loads the following line.
                if (isConnectingToInternet(Main.this)) {
                    // Clears the old tiles, keyboard, banner and bottom row; the shared adView
                    // must be detached here because a view can only be added to one parent.
                    buttonContainer.removeAllViews();
                    initialize();
                }
                else {
                    Toast.makeText(Main.this, "VÉRIFIER VOTRE CONNEXION", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    void setOnLettersClickListeners() {
        for (final Button button : btn) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String c = button.getText().toString().toLowerCase();
                    int words_index = words.toLowerCase().indexOf(c);
                    // The previous player is released before a new one is created for the wrong or
                    // click sound, so only one MediaPlayer is held at a time.
                    soundPlayer.release();
                    if (words_index<0){
                        soundPlayer = MediaPlayer.create(Main.this, R.raw.wrong);
                        // A miss costs one retry; at zero or below the non-cancelable tryagain
                        // dialog is shown.
                        retry--;
                        retries.setText("المحاولة : "+ retry);
                        if(retry <= 0){
                            tryagain r = new tryagain(Main.this);
                            r.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            r.setCancelable(false);
                            r.show();
                        }
                    }
                    else {
                        soundPlayer = MediaPlayer.create(Main.this, R.raw.click);
                    }
                    soundPlayer.start();
                    // Reveals every occurrence, with indexOf from words_index+1 walking forward: a
                    // letter at indexes 1 and 4 reveals txt[1], then txt[4], and then -1 ends the
                    // loop. On a miss the index is already -1.
                    while (words_index >=0 ){
                        txt[words_index].setTextColor(Color.WHITE);
                        txt[words_index].setShadowLayer(1.6f, 1.5f, 1.3f, getResources().getColor(R.color.bla));
                        Result[words_index] = txt[words_index].getText().toString();
                        words_index = words.toLowerCase().indexOf(c,words_index+1);
                    }
                    // The key stays disabled for the rest of the round, whether it was a hit or a
                    // miss.
                    button.setEnabled(false);
                    String ans = "";
                    // Hidden tiles and spacer tiles both add '_', which matches the underscores
                    // loadData put in realword, e.g. realword AB_C is solved once Result holds A,
                    // B, null, C.
                    for (int i=0;i<Result.length;i++){
                        if(Result[i]==null){
                            ans+="_";
                        }
                        else
                            ans+=Result[i];
                    }
                    if (ans.equals(realword)){
                        for(int i = 0 ; i < btn.length ; i++){
                            btn[i].setEnabled(false);
                        }
                        NEXT.setVisibility(View.VISIBLE);
                        hintContainer.setVisibility(View.INVISIBLE);
                        // The rating passed to CustomDialogClass depends on misses: no miss (retry
                        // 5) gives 3, one or two misses give 2, and three or more give 1.
                        if(retry==5) {
                            CustomDialogClass cdd = new CustomDialogClass(Main.this, 3);
                            cdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            cdd.show();
                        }
                        else if(retry >= 3) {
                            CustomDialogClass cdd = new CustomDialogClass(Main.this, 2);
                            cdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            cdd.show();
                        }
                        else {
                            CustomDialogClass cdd = new CustomDialogClass(Main.this, 1);
                            cdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            cdd.show();
                        }
                    }
                }
            });
        }
    }

    /**
     * Counts underscore-separated words; split drops trailing empty strings, so a trailing
     * underscore adds no word, e.g. A_BC_D gives 3.
     */
    int words_count(String word) {
        return word.split("_").length;
    }

    ///// Get the proverb

    public void saveData() {
        SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(PROVERBS, proverb+1);
        editor.apply();
    }

    public void loadData() {
        SharedPreferences sharedPreferences = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
        proverb  = sharedPreferences.getInt(PROVERBS, 1);
        String line = readFile(proverb);
        // After the file's last line, play starts again from its first.
        if (line == null) {
            proverb = 1;
            line = readFile(proverb);
        }
        // Each line needs at least three comma-separated fields: the tile answer, the letters
        // matched against clicks, and the hint text shown by the meaning button.
        String[] proverbssplit= line.split(",");
        words = proverbssplit[1].replace(" ", "_").toUpperCase();
        realword = proverbssplit[0].replace(" ", "_").toUpperCase();
        hints = proverbssplit[2].trim();
        stag = proverb;

    }
    /**
     * Opens the asset afresh on every call and reads that many lines, returning the last one read,
     * so line is 1-based: 3 returns the third line. Past the end, readLine gives null; if the
     * asset can't be read, or line is 0 or less, the result is empty.
     */
    private String readFile(int line) {
        BufferedReader reader = null;
        String word = "";
        try {
            reader =
                    new BufferedReader(new InputStreamReader(getAssets().open("phraser.txt"), "UTF-8"));
            String mLine = "";
            for(int i = 0 ; i < line ; i++){
                mLine = reader.readLine();
            }
            word = mLine;
        } catch (IOException e) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
        return word;
    }

    /**
     * Rebuilds the round from scratch: it resets retries, reloads the ads and the current line,
     * and adds the answer rows, keyboard, banner and bottom row to buttonContainer in that order.
     * It wires the listeners last, because they need btn and NEXT to exist.
     */
    public void initialize(){
        retries = findViewById(R.id.retries);
        retries.setText("المحاولة : 5");
        // Creates a new interstitial object for each round, replacing the one from onCreate.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_NEXT_INTERSTITIAL_AD_UNIT_ID");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        loadRewardedVideoAd();
        loadData();
        stage = findViewById(R.id.stage);
        stage.setText("N° : "+Integer.toString(proverb));
        char[] letrs = realword.toCharArray();
        int position = 0;
        retry = 5;
        txt = new TextView[letrs.length];
        Result = new String[letrs.length];
        // Tiles are indexed by position across the whole answer, with word lengths taken from
        // words and characters from realword, so both must split into words of equal lengths.
        int last_word = words_count(words);
        String[] word = words.split("_");
        LinearLayout wordLayout;
        LinearLayout rowLayout = new LinearLayout(this);
        LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rowLayoutParams.setMargins(0, 0, 0, 20);
        rowLayout.setLayoutParams(rowLayoutParams);
        int current_line_size = 0;
        for (int i = 0; i < last_word; i++) {
            wordLayout = new LinearLayout(this);
            wordLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            for (int j = 0; j < word[i].toCharArray().length; j++) {
                txt[position] = new TextView(this);
                txt[position].setBackgroundResource(R.drawable.txt);
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                        getResources().getDimensionPixelSize(R.dimen.item_width),
                        getResources().getDimensionPixelSize(R.dimen.item_height));
                textParams.setMargins(3, 0, 0, 0);
                txt[position].setLayoutParams(textParams);
                txt[position].setGravity(Gravity.CENTER);
                txt[position].setText(Character.toString(letrs[position]));
                txt[position].setTypeface(font);
                txt[position].setTextSize(20);
                // The keyboard has no apostrophe or hyphen, so these start revealed with Result
                // already set.
                if (Character.toString(letrs[position]).equals("'")) {
                    txt[position].setTextColor(Color.WHITE);
                    txt[position].setShadowLayer(1.6f, 1.5f, 1.3f, getResources().getColor(R.color.bla));
                    Result[position] = "'";
                } else if (Character.toString(letrs[position]).equals("-")) {
                    txt[position].setTextColor(Color.WHITE);
                    txt[position].setShadowLayer(1.6f, 1.5f, 1.3f, getResources().getColor(R.color.bla));
                    Result[position] = "-";
                } else
                    txt[position].setTextColor(getResources().getColor(R.color.col));
                wordLayout.addView(txt[position]);
                position++;
            }
            // Every word except the last gets a transparent spacer tile, which takes the index of
            // the underscore in realword, e.g. in AB_C the spacer is txt[2].
            if (position < letrs.length) {
                txt[position] = new TextView(this);
                txt[position].setBackgroundColor(Color.TRANSPARENT);
                LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                        getResources().getDimensionPixelSize(R.dimen.item_widt),
                        getResources().getDimensionPixelSize(R.dimen.item_heigh));
                txt[position].setLayoutParams(textParams);
                txt[position].setText(" ");
                wordLayout.addView(txt[position]);
                position++;
            }
            // Reversing each word, and later each row, puts the first letter and the first word at
            // the right, so the tiles read right to left.
            reverse(wordLayout);
            // With words of 5 and 6 letters, the first takes 6 tiles with its spacer (0+6<12, so
            // it stays). The last word has 6 tiles and 6+6 is not below 12, so the first row is
            // flushed and that word starts a new row of size 6.
            if (wordLayout.getChildCount() + current_line_size < max_length_line) {
                rowLayout.addView(wordLayout);
                current_line_size += wordLayout.getChildCount();
            } else {
                reverse(rowLayout);
                buttonContainer.addView(rowLayout);
                rowLayout = new LinearLayout(this);
                LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                rightParams.setMargins(0, 0, 0, 10);
                rowLayout.setLayoutParams(rightParams);
                current_line_size = wordLayout.getChildCount();
                rowLayout.addView(wordLayout);
            }
            // After the last word, position equals letrs.length, so the row being filled is added
            // here; otherwise the final row would never reach the screen.
            if (position == letrs.length) {
                reverse(rowLayout);
                buttonContainer.addView(rowLayout);
            }
        }
        LinearLayout keyboard = new LinearLayout(this);
        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parms.gravity = Gravity.CENTER;
        parms.setMargins(0, 20, 0, 0);
        keyboard.setOrientation(LinearLayout.VERTICAL);
        keyboard.setLayoutParams(parms);
        LinearLayout keyRow = new LinearLayout(this);
        // Makes one button per character of this string; btn is sized by num, so the string must
        // not be longer than num.
        char[] lettre = ("ابتثجحخدذرزسشصضطظعغفقكلمنهوية"+"ى"+"ء").toCharArray();
        int count = 0;
        num = 31;
        btn = new Button[num];
        for (char letr : lettre) {
            // Starts a new keyboard row every seven keys.
            if (count % 7 == 0) {
                keyRow = new LinearLayout(this);
                LinearLayout.LayoutParams parm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                parm.gravity = Gravity.CENTER;
                parm.setMargins(20,0,20,0);
                keyRow.setLayoutParams(parm);
                keyboard.addView(keyRow);
            }
            btn[count] = new Button(this);
            LinearLayout.LayoutParams btnsetting= new LinearLayout.LayoutParams(buttonWidth,buttonWidth);
            btn[count].setLayoutParams(btnsetting);
            btn[count].setText(Character.toString(letr));
            btn[count].setTextSize(20);
            keyRow.addView(btn[count]);
            count++;
        }
        buttonContainer.addView(keyboard);
        // Add ad banner
        buttonContainer.addView(adView);

        // Add bottom Row
        bottomRow = new LinearLayout(this);
        LinearLayout.LayoutParams lastparms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lastparms.gravity = Gravity.CENTER;
        bottomRow.setOrientation(LinearLayout.HORIZONTAL);
        lastparms.setMargins(0, 10, 0, 0);
        bottomRow.setLayoutParams(lastparms);
        // Add Meaning Button (Tafsir)
        Meaning = new Button(this);
        LinearLayout.LayoutParams temparms = new LinearLayout.LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.tem_width),
                getResources().getDimensionPixelSize(R.dimen.tem_height));
        temparms.setMargins(0, 0, 10, 0);
        Meaning.setLayoutParams(temparms);
        Meaning.setText("تفسير");
        Meaning.setTextSize(20);
        Meaning.setTextColor(getResources().getColor(R.color.textcol));
        Meaning.setShadowLayer(1.6f, 1.5f, 1.3f, getResources().getColor(R.color.bla));
        Meaning.setBackgroundResource(R.drawable.go);
        Meaning.setTypeface(font);

        bottomRow.addView(Meaning);
        // Add Next Button
        NEXT = new Button(this);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.em_width),
                getResources().getDimensionPixelSize(R.dimen.em_height));
        NEXT.setLayoutParams(param);
        NEXT.setText("التالي");
        NEXT.setTextSize(20);
        NEXT.setShadowLayer(1.6f, 1.5f, 1.3f, getResources().getColor(R.color.bla));
        NEXT.setBackgroundResource(R.drawable.go);
        NEXT.setTypeface(font);
        // NEXT stays hidden until the round is solved or the answer is shown;
        // onRewardedVideoAdLoaded uses GONE to tell that a round is unsolved.
        NEXT.setVisibility(View.GONE);

        bottomRow.addView(NEXT);
        buttonContainer.addView(bottomRow);
        Meaning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                infor inf = new infor(Main.this,hints);
                inf.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                inf.show();
            }
        });

        // These are wired after the keyboard and bottom row exist, because the listeners capture
        // btn and NEXT.
        setOnLettersClickListeners();

        nextListner();

    }
    /**
     * Ends the round without a solve: it shows realword, with underscores turned back into spaces,
     * in a dialog that can't be cancelled, disables every key and turns all tiles white. Result is
     * left unchanged.
     */
    public void showanswer(){
        NEXT.setVisibility(View.VISIBLE);
        hintContainer.setVisibility(View.INVISIBLE);
        infor inf = new infor(this,realword.replace("_"," ").toUpperCase(),"الإجابة هي :");
        inf.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        inf.setCancelable(false);
        inf.show();
        for (int i=0;i<btn.length;i++){
            btn[i].setEnabled(false);
        }
        for(int i=0;i<txt.length;i++){
            txt[i].setTextColor(Color.WHITE);
            txt[i].setShadowLayer(1.6f, 1.5f, 1.3f, getResources().getColor(R.color.bla));
        }
    }
    public void showInterstitial(){
        if(mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
    public void showRewardedVideo() {
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }
    /**
     * Returns true as soon as any network the manager lists is in the CONNECTED state; a missing
     * manager or list gives false.
     */
    public static boolean isConnectingToInternet(Context _context) {
        ConnectivityManager connectivity = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    /**
     * Reveals the letter at tile position as a hint: the first key whose text contains that letter
     * is disabled, and its text becomes the search string. Every occurrence in words is then
     * turned red, unlike white guessed tiles. The solve check and rating mirror the click handler,
     * and retries are not touched.
     */
    void help(int position){
        String char_status="";
        for(int i=0;i<btn.length;i++){
            if (btn[i].getText().toString().contains(txt[position].getText().toString())){
                btn[i].setEnabled(false);
                char_status=btn[i].getText().toString().toLowerCase();
                break;
            }
        }
        int words_index =  words.toLowerCase().indexOf(char_status);

        while (words_index >=0 ){
            txt[words_index].setTextColor(Color.RED);
            txt[words_index].setShadowLayer(1.6f, 1.5f, 1.3f, getResources().getColor(R.color.bla));
            Result[words_index] = txt[words_index].getText().toString();
            words_index = words.toLowerCase().indexOf(char_status,words_index+1);
        }
        String ans = "";
        for (int i=0;i<Result.length;i++){
            if(Result[i]==null){
                ans+="_";
            }
            else
                ans+=Result[i];
        }
        if (ans.equals(realword)){
            for(int i = 0 ; i < btn.length ; i++){
                btn[i].setEnabled(false);
            }
            NEXT.setVisibility(View.VISIBLE);
            if(retry==5){
                CustomDialogClass cdd = new CustomDialogClass(this,3);
                cdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                cdd.show();
            }
            else if(retry >= 3){
                CustomDialogClass cdd=new CustomDialogClass(this,2);
                cdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                cdd.show();
            }
            else{
                CustomDialogClass cdd=new CustomDialogClass(this,1);
                cdd.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                cdd.show();
            }
        }

    }

    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",
                new AdRequest.Builder().build());
    }

    @Override
    public void onRewarded(RewardItem reward) {
        Random rand = new Random();
        String yellow_position = "";
        for(int i=0; i< txt.length; i++){
            // Masks off alpha and formats the color as six hex digits; matching indexes are joined
            // as e.g. 0-3-7-, and split drops the trailing empty piece before a random index goes
            // to help.
            String color = String.format("#%06X", (0xFFFFFF & txt[i].getCurrentTextColor()));
            if (color.contains("#FFCB05")) {
                yellow_position+=Integer.toString(i)+"-";
            }
        }
        String[] t = yellow_position.split("-");
        help(Integer.parseInt(t[rand.nextInt(t.length)]));
        hintAvailable = false;
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Toast.makeText(this, "onRewardedVideoAdLeftApplication",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Loads the next rewarded video as soon as this one closes, so a later round can offer a
        // hint again.
        Toast.makeText(this, "onRewardedVideoAdClosed", Toast.LENGTH_SHORT).show();
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Shows the hint container only while NEXT is GONE, that is, while the round is unsolved.
        if(NEXT.getVisibility() == View.GONE)
            hintContainer.setVisibility(View.VISIBLE);

    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }
    @Override
    public void onRewardedVideoCompleted() {
    }

    @Override
    public void onResume() {
        // Forwards the activity's resume and pause to the rewarded ad.
        mRewardedVideoAd.resume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        mRewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mRewardedVideoAd.destroy(this);
        // Releases the last player created by a click, or the one from onCreate if no key was
        // pressed.
        soundPlayer.release();
        super.onDestroy();
    }
    /**
     * Reverses the child order in place: it copies the children out, removes them all and adds
     * them back in reverse, because a view can't be added again while it still has a parent.
     */
    void reverse(LinearLayout lin){
        ArrayList<View> views = new ArrayList<>();
        for (int i = 0; i < lin.getChildCount(); i++) {
            views.add(lin.getChildAt(i));
        }

        // after removing, add the views in the reverse order
        lin.removeAllViews();

        for (int i = views.size() - 1; i >= 0 ; i-- ){
            lin.addView(views.get(i));
        }
    }

}
