/*
 * Runs the main screen of a speech-to-text app. A spinner picks a recognition language, the speak
 * button starts the system speech recognizer in that language, and the top recognized phrase is
 * written into the text field. onCreate looks up the views in init, builds the drawer toggle and
 * spinner in extra, prepares the exit dialog, and loads a banner and an interstitial ad. The
 * spinner listener stores the chosen code in selectedLangCode, which checkLangauge (hint and
 * message text) and promptSpeechInput both read. Every fourth speak tap tries to show the
 * interstitial first, and back presses close the drawer or toggle the exit dialog.
 */
package com.jalrano.texttospeech.voice.text.converter;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.jalrano.texttospeech.voice.text.converter.adapters.LanguageAdapter;
import com.jalrano.texttospeech.voice.text.converter.data.LanguageModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class DashBoard extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    private Toolbar toolbar;
    private DrawerLayout drawer;
    private NavigationView navigationView;
    private EditText txtSpeechInput;
    private ImageButton btnSpeak;
    private Spinner spinner;
    /**
     * Request code passed to startActivityForResult in promptSpeechInput and matched in
     * onActivityResult to pick out the recognizer's reply.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;
    /**
     * Locale-style code such as "fr_FR" taken from the selected spinner entry; it stays null until
     * the spinner's first selection callback runs.
     */
    private String selectedLangCode;
    /**
     * Message view that onActivityResult makes visible after a successful recognition;
     * checkLangauge sets its text to match the selected language.
     */
    private TextView messageTxt;


    //dialogueBox
    Dialog dialogBack;

    //ads
    private AdView mAdView;
    /**
     * Speak-button taps since the last ad attempt; it is reset to 0 on the fourth tap, so between
     * taps it stays in 0..3.
     */
    private Integer counter = 0;
    /**
     * Interstitial used by onCreate, adWork_extra and onClick; it must be constructed and given
     * its unit id before request_new_intestitial loads it.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Loads a fresh interstitial into mInterstitialAd; called once from onCreate and again from
     * onClick when the fourth tap finds no ad loaded.
     */
    private void request_new_intestitial() {
        //requesting adds
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

    }

    //variable for language environment
    private Locale[] locales;
    /**
     * Sorted display names of the available locales' languages, with duplicates removed, filled
     * once in extra.
     */
    private String[] languages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);
        // init must run before extra, because extra uses the drawer, toolbar, txtSpeechInput and
        // spinner that init looks up.
        init();
        extra();
        setTitle("Speech To Text");
        // Built here so dialogBack is non-null before onBackPressed can use it.
        initBackDialog();

        //ads
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.banner_add));
        // The banner that is loaded is the one declared in the layout, found by its id.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //Intertitial add
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.test_id));
        // The interstitial was created just above, because both request_new_intestitial and
        // adWork_extra dereference it.
        request_new_intestitial();
        adWork_extra();
    }

    /**
     * Installs a listener that only logs load success or failure; onClick replaces it with its own
     * listener when it shows the ad, so these logs stop after the first shown interstitial.
     */
    private void adWork_extra() {
        //when ad loads
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mInterstitialAd.isLoaded()) {
                    Log.i("ADDS", "INTERTITIAL ADDS LOADED");
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.i("ADDS", "INTERTITIAL ADDS failed");
            }

            @Override
            public void onAdOpened() {
            }

        });
    }

    /**
     * Builds the exit dialog once. Its exit button dismisses it and ends the activity, and the
     * other three buttons each open a store page in whatever app handles ACTION_VIEW for that URL.
     */
    private void initBackDialog() {
        dialogBack = new Dialog(this);
        dialogBack.setContentView(R.layout.custom_dialog);
        // A transparent window background lets only the dialog layout's own background show.
        dialogBack.getWindow().setBackgroundDrawable(new
                ColorDrawable(Color.TRANSPARENT));
        dialogBack.findViewById(R.id.exit_id).setOnClickListener(new
                View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogBack.dismiss();
                        // Dismissing first keeps the dialog window from staying attached to an
                        // activity that is finishing.
                        finish();
                    }
                });
        dialogBack.findViewById(R.id.more_apps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in1 = new Intent(Intent.ACTION_VIEW);
                in1.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Studio&hl=en"));
                startActivity(in1);
            }
        });

        dialogBack.findViewById(R.id.convertorInstallBtn_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.videoconverter"));
                startActivity(intent);
            }
        });

        dialogBack.findViewById(R.id.streetInstallBtn_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.streetmaps"));
                startActivity(intent);
            }
        });

        dialogBack.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialogBack.dismiss();
            }
        });
    }

    /**
     * Besides looking up views, it registers this activity as the speak button's click listener
     * and as the drawer menu's item listener, so onClick and onNavigationItemSelected receive
     * those events.
     */
    private void init() {
        toolbar = findViewById(R.id.toolbar);
        drawer = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        txtSpeechInput = findViewById(R.id.txtSpeechInput_id);
        messageTxt = findViewById(R.id.message_id);
        btnSpeak = findViewById(R.id.btnSpeak_id);
        spinner = findViewById(R.id.langaugeList_id);

        btnSpeak.setOnClickListener(this);
        navigationView.setNavigationItemSelectedListener(this);

        // Makes the toolbar the action bar, so the title set in onCreate and the menu from
        // onCreateOptionsMenu appear on it.
        setSupportActionBar(toolbar);
    }

    private void extra() {

        locales = Locale.getAvailableLocales();
        HashSet<String> tempSet = new HashSet<>();
        // Many locales share one display language; for example, en_GB and en_US both give
        // "English" under an English default locale, so the set keeps a single copy of each name.
        for (Locale locale : locales) {
            Collections.addAll(tempSet, locale.getDisplayLanguage());
        }
        List<String> languageNames = new ArrayList<>(tempSet);
        // HashSet order is unspecified, so the names are sorted alphabetically before they are
        // stored.
        Collections.sort(languageNames);
        // tempSet and languageNames hold the same elements, so the array is sized exactly.
        languages = languageNames.toArray(new String[tempSet.size()]);

        Log.i("TagL", "Languages : " + languageNames);
        Log.i("TagL", "Languages In hash : " + tempSet);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState draws the toggle icon to match whether the drawer is currently open or closed.
        toggle.syncState();

        // The field starts non-focusable so it cannot be typed into; onActivityResult makes it
        // focusable again once a recognized phrase arrives.
        txtSpeechInput.setFocusable(false);

        //setting spinner adpater

        ArrayList<LanguageModel> list=getLanguageModel();
        // The adapter is built from the same list that the selection listener reads, so spinner
        // position i maps to list.get(i).
        LanguageAdapter languageAdapter=new LanguageAdapter(this,R.layout.custom_spinner,list);

        spinner.setAdapter(languageAdapter);

        //setting selected item and get item locale value
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The code must be stored first because checkLangauge switches on
                // selectedLangCode. For example, picking "Hindi (India)" stores "hi_IN" and loads
                // the Hindi hint and message.
                setConfigLanguage(list.get(i).getCode());
                checkLangauge();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Matches codes exactly. Any code without a case, such as en_GB, en_AU, fr_GN, ga_IE, ru_UA
     * or zh_HK, gets the English hint and message.
     */
    private void checkLangauge() {
        // Called only right after setConfigLanguage stores a code from the list, so the switch
        // never sees null.
        switch (selectedLangCode) {
            case "fr_FR":
                txtSpeechInput.setHint(R.string.french_hint);
                messageTxt.setText(R.string.french_message);
                break;

            case "hi_IN":
                txtSpeechInput.setHint(R.string.hindi_hint);
                messageTxt.setText(R.string.hindi_message);
                break;

            case "ar_AE":
                txtSpeechInput.setHint(R.string.arabic_hint);
                messageTxt.setText(R.string.arabic_message);
                break;

            case "es_ES":
                txtSpeechInput.setHint(R.string.spanish_hint);
                messageTxt.setText(R.string.spanish_message);
                break;

            case "de_DE":
                txtSpeechInput.setHint(R.string.german_hint);
                messageTxt.setText(R.string.german_message);
                break;

            case "ja_JP":
                txtSpeechInput.setHint(R.string.japanese_hint);
                messageTxt.setText(R.string.japanese_message);
                break;
            case "ru_RU":
                txtSpeechInput.setHint(R.string.russian_hint);
                messageTxt.setText(R.string.russian_message);
                break;
            case "tr_TR":
                txtSpeechInput.setHint(R.string.turkish_hint);
                messageTxt.setText(R.string.turkish_message);
                break;
            case "fa_IR":
                txtSpeechInput.setHint(R.string.persian_hint);
                messageTxt.setText(R.string.urdu_message);
                break;
            case "th_TH":
                txtSpeechInput.setHint(R.string.thai_hint);
                messageTxt.setText(R.string.thai_message);
                break;
            case "zu_ZA":
                txtSpeechInput.setHint(R.string.zulu_hint);
                messageTxt.setText(R.string.zulu_message);
                break;
            case "it_IT":
                txtSpeechInput.setHint(R.string.italian_hint);
                messageTxt.setText(R.string.italian_message);
                break;
            case "ur_PK":
                txtSpeechInput.setHint(R.string.persian_hint);
                messageTxt.setText(R.string.urdu_message);
                break;
            case "bn_BD":
                txtSpeechInput.setHint(R.string.bengali_hint);
                messageTxt.setText(R.string.bengali_message);
                break;
            case "gu_IN":
                txtSpeechInput.setHint(R.string.gujrati_hint);
                messageTxt.setText(R.string.gujrati_message);
                break;
            case "ml_IN":
                txtSpeechInput.setHint(R.string.malayalam_hint);
                messageTxt.setText(R.string.malayalam_message);
                break;
            case "ne_NP":
                txtSpeechInput.setHint(R.string.hindi_hint);
                messageTxt.setText(R.string.nepali_message);
                break;
            case "in_ID":
                txtSpeechInput.setHint(R.string.indonesian_hint);
                messageTxt.setText(R.string.indonesian_message);
                break;
            case "sv_SE":
                txtSpeechInput.setHint(R.string.swedish_hint);
                messageTxt.setText(R.string.swedish_message);
                break;
            case "nl_BE":
                txtSpeechInput.setHint(R.string.dutch_hint);
                messageTxt.setText(R.string.dutch_message);
                break;
            case "zh_CN":
                txtSpeechInput.setHint(R.string.chinese_hint);
                messageTxt.setText(R.string.chinese_message);
                break;
            case "ko_KR":
                txtSpeechInput.setHint(R.string.korean_hint);
                messageTxt.setText(R.string.korean_message);
                break;
            case "pl_PL":
                txtSpeechInput.setHint(R.string.polish_hint);
                messageTxt.setText(R.string.polish_message);
                break;
            case "ka_GE":
                txtSpeechInput.setHint(R.string.georgian_hint);
                messageTxt.setText(R.string.georgian_message);
                break;
            default:
                txtSpeechInput.setHint(R.string.english_hint);
                messageTxt.setText(R.string.english_message);

        }
    }

    //method for spinner setting
    private void setConfigLanguage(String code) {
        // Sole writer of selectedLangCode; checkLangauge and promptSpeechInput read the value it
        // stores.
        selectedLangCode=code;
    }


//method to close the drawer or toggle the exit dialog on back press

@Override
public void onBackPressed() {
    DrawerLayout drawer = findViewById(R.id.drawer_layout);
    // An open drawer takes the first back press; back only reaches the dialog once the drawer is
    // closed.
    if (drawer.isDrawerOpen(GravityCompat.START)) {
        drawer.closeDrawer(GravityCompat.START);
    } else {

        // Back toggles the dialog and never finishes the activity itself; only the dialog's exit
        // button ends it.
        if(dialogBack.isShowing()){
            dialogBack.dismiss();

        }
        else {
            dialogBack.show();
        }

    }
}

@Override
public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.dash_board, menu);
    // Returning true lets the inflated menu be displayed.
    return true;
}

@SuppressWarnings("StatementWithEmptyBody")
@Override
public boolean onNavigationItemSelected(MenuItem item) {

    int id = item.getItemId();

    if (id == R.id.nav_privacyPolicy) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://apps.example/privacy-policy.html"));
        startActivity(intent);

    } else if (id == R.id.nav_rateUs) {
        // The market: scheme opens a store app directly. If no app handles it, startActivity
        // throws ActivityNotFoundException and the same listing opens through its https page
        // instead.
        final String url = "market://details?id=" + getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }

    } else if (id == R.id.nav_share) {
        share();

    } else if (id == R.id.nav_moreApps) {

        Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Studio&hl=en/");
        startActivity(new Intent(Intent.ACTION_VIEW, uri));

    }
    // Every selected item, whether matched above or not, closes the drawer, and returning true
    // marks the item as selected.
    DrawerLayout drawer = findViewById(R.id.drawer_layout);
    drawer.closeDrawer(GravityCompat.START);
    return true;
}

/**
 * Shares a plain-text recommendation with this app's listing link, built from getPackageName; any
 * exception while starting the share is caught and the tap does nothing.
 */
private void share() {
    try {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
        String shareMessage = "\nLet me recommend you this application\n\n";
        shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getPackageName() + " \n\n";
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        // createChooser shows a picker even when a default app for sending text is set.
        startActivity(Intent.createChooser(shareIntent, "choose one"));
    } catch (Exception e) {
    }
}

/**
 * Sends selectedLangCode as the recognition language tag, with hyphens for underscores. The
 * spinner's first selection callback sets it at the first layout, before the button can be tapped.
 */
private void promptSpeechInput() {
    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
    // For example, "fr_FR" becomes "fr-FR", while "en-US" has no underscores and passes through
    // unchanged.
    intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, selectedLangCode.replace('_', '-'));
    Log.i("Tag5", " Langauge default locale in method : " + Locale.getDefault());
    intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
    try {
        // The reply arrives in onActivityResult under REQ_CODE_SPEECH_INPUT.
        startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
    } catch (ActivityNotFoundException a) {
        // Thrown when no installed activity handles ACTION_RECOGNIZE_SPEECH; the user sees only a
        // short toast and nothing else changes.
        Toast.makeText(getApplicationContext(), getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
    }
}

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    Log.i("Tag2", " req : " + requestCode + " result : " + resultCode + " Intent : " + data);

    // Only the speech request code is handled; any other code leaves the screen untouched.
    switch (requestCode) {
        case REQ_CODE_SPEECH_INPUT: {

            // A cancelled recognition returns a non-OK code or null data, so the text, message and
            // focus state stay as they were.
            if (resultCode == RESULT_OK && data != null) {
                ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                // The recognizer lists candidate phrases best first, so index 0 is the top match,
                // and it replaces any earlier text.
                txtSpeechInput.setText(result.get(0));
                messageTxt.setVisibility(View.VISIBLE);
                // Both calls are needed: setFocusable(false) in extra also cleared
                // focusable-in-touch-mode, and setFocusable(true) alone does not restore it, so
                // touch editing would stay off.
                txtSpeechInput.setFocusableInTouchMode(true);
                txtSpeechInput.setFocusable(true);
            }
            break;
        }

    }
}

@Override
public void onClick(View view) {
    if (view.getId() == R.id.btnSpeak_id) {

        //make a counter click of 4 times
        counter++;
        // Taps 1, 2 and 3 take the else branch and prompt at once; tap 4 resets counter to 0 and
        // takes the ad path, so tap 5 starts a new cycle.
        if (counter == 4) {
            counter = 0;

            Log.i("TAGcount", "counter:" + counter);
            // isLoaded is false while a load is still in flight or after it failed.
            if (mInterstitialAd.isLoaded()) {
                //show adds and after it is closed prompt to speech screen

                mInterstitialAd.show();
                // Replacing the listener means recognition starts only after the ad closes.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // Recognition starts only once the user dismisses the ad.
                        promptSpeechInput();
                    }
                });

            } else {
                //doing app work by not showing adds
                promptSpeechInput();

                //requesting adds
                request_new_intestitial();
                Log.i("TAGcount", "else counter:" + counter);

            }


        } else {
            promptSpeechInput();
        }
    }

}

//Method for making the language list

    private ArrayList<LanguageModel> getLanguageModel(){
        // List order is spinner order, so the first entry (en_GB via Locale.UK) is the initial
        // selection. Each code goes to the recognizer with hyphens for underscores.
        ArrayList<LanguageModel> list =new ArrayList<>();

        // Locale.UK.toString() yields the underscore form, matching the style of most codes below.
        list.add(new LanguageModel("English (United Kingdom)", Locale.UK.toString()));
        // This code already uses a hyphen, so checkLangauge finds no case for it and shows the
        // English text, and promptSpeechInput passes it on unchanged.
        list.add(new LanguageModel("English (American)","en-US"));
        list.add(new LanguageModel("English (Australia)  ", "en_AU"));
        list.add(new LanguageModel("Arabic (Emirates)","ar_AE"));
        list.add(new LanguageModel("Urdu (Pakistan)","ur_PK"));
        list.add(new LanguageModel("Bengali (Bangladesh)","bn_BD"));
        list.add(new LanguageModel("German (Germany)","de_DE"));
        list.add(new LanguageModel("Spanish (Spain)","es_ES"));
        list.add(new LanguageModel("Persian (Iran)","fa_IR"));
        list.add(new LanguageModel("French (France)","fr_FR"));
        list.add(new LanguageModel("French (Guinea)","fr_GN"));
        list.add(new LanguageModel("Irish (Ireland)","ga_IE"));
        list.add(new LanguageModel("Gujarati (India)","gu_IN"));
        list.add(new LanguageModel("Hindi (India)","hi_IN"));
        list.add(new LanguageModel("Indonesian (Indonesia)","in_ID"));
        list.add(new LanguageModel("Italian (Italy)","it_IT"));
        list.add(new LanguageModel("Japanese (Japan)","ja_JP"));
        list.add(new LanguageModel("Georgian (Georgia)","ka_GE"));
        list.add(new LanguageModel("Korea (South Korea)","ko_KR"));
        list.add(new LanguageModel("Malayalam (India)","ml_IN"));
        list.add(new LanguageModel("Nepali (Nepal)","ne_NP"));
        list.add(new LanguageModel("Dutch (Belgium)","nl_BE"));
        list.add(new LanguageModel("Polish (Poland)","pl_PL"));
        list.add(new LanguageModel("Russian (Russia)","ru_RU"));
        list.add(new LanguageModel("Russian (Ukraine)","ru_UA"));
        list.add(new LanguageModel("Swedish (Sweden)","sv_SE"));
        list.add(new LanguageModel("Thai (Thailand)","th_TH"));
        list.add(new LanguageModel("Turkish (Turkey)","tr_TR"));
        list.add(new LanguageModel("Chinese Simplified  (China)","zh_CN"));
        list.add(new LanguageModel("Chinese Traditional (China)","zh_HK"));
        list.add(new LanguageModel("Zulu (South Africa)","zu_ZA"));


        // The adapter displays each entry's name, and the selection listener reads its code by
        // position.
        return list;
    }

}
