package welrario.all.language.translator.free;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Locale;

/**
 * Shows one saved translation. The text and language tags arrive as intent extras under strLang1,
 * strLang2, tagLang1, tagLang2 and Fav.
 */
public class TranslateActivity extends AppCompatActivity {

    FloatingActionButton speakInputButton;
    FloatingActionButton copyButton;
    FloatingActionButton shareButton;
    FloatingActionButton favoriteButton;
    FloatingActionButton speakOutputButton;
    ImageView swapButton;
    TextView inputText;
    TextView outputText;
    TranslatorDatabase database;
    String sourceLanguageName;
    String targetLanguageName;
    String sourceLanguageTag;
    String targetLanguageTag;
    String favorite;
    TextView sourceLangLabel;
    TextView targetLangLabel;
    TextToSpeech inputSpeech;
    TextToSpeech outputSpeech;
    LinearLayout bottomContainer;
    private InterstitialAd interstitialAd;

    /**
     * The container is emptied first, so repeated calls leave only one banner. With
     * non-personalized consent, AppGlobals.adRequest passes "npa"="1" to the AdMob adapter.
     */
    private void loadBannerAd() {
        bottomContainer.removeAllViews();
        AppGlobals.addBanner(this, bottomContainer, AdSize.LARGE_BANNER);
        bottomContainer.setVisibility(View.VISIBLE);
    }

    /**
     * AppGlobals.actionCount counts the actions. Starting from 2, calls move it to 3, then
     * 4. At 4 the ad is preloaded and the counter moves to 5. The next call shows the ad and
     * resets the counter to 2, so one call in four shows an ad. If the ad has not loaded by then,
     * it is skipped and the cycle starts again.
     */
    final void showInterstitialIfDue() {
        AppGlobals.countAction(interstitialAd, this::loadInterstitialAd);
    }

    /**
     * Uses the same consent handling as the banner. The unit id must already be set, as onCreate
     * does, before this runs.
     */
    private void loadInterstitialAd() {
        interstitialAd.loadAd(AppGlobals.adRequest(this));
    }


    /**
     * QUEUE_FLUSH cuts off anything still being spoken. inputSpeech is null until initInputSpeech
     * has run.
     */
    final void speakInput() {
        String text = inputText.getText().toString();
        inputSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }

    protected void initInputSpeech(View view) {
        inputSpeech = new TextToSpeech(this,
                new TranslateTtsLanguageListener(this,view));
    }

    protected void initOutputSpeech(View view) {
        outputSpeech = new TextToSpeech(this,
                new TranslateTtsInitListener(this,view));
    }

    /**
     * outputSpeech is null until initOutputSpeech has run.
     */
    protected void speakOutput() {
        String text = outputText.getText().toString();
        outputSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translate);
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Only created here; loading happens inside the showInterstitialIfDue cycle.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_inter));

        // Database helper for saved translations
        database = new TranslatorDatabase(this);

        // Retrieve texts and language tags from our intent
        sourceLanguageName = getIntent().getStringExtra("strLang1");
        targetLanguageName = getIntent().getStringExtra("strLang2");
        sourceLanguageTag = getIntent().getStringExtra("tagLang1");
        targetLanguageTag = getIntent().getStringExtra("tagLang2");

        sourceLangLabel = findViewById(R.id.tvlang1);
        targetLangLabel = findViewById(R.id.tvlang2);

        bottomContainer = findViewById(R.id.bottom);
        loadBannerAd();

        // Retrieve favorite status from our intent
        favorite = getIntent().getStringExtra("Fav");

        // Find views (buttons) by their IDs
        speakInputButton = findViewById(R.id.btnToSpeach1);
        copyButton = findViewById(R.id.btnCopy);
        shareButton = findViewById(R.id.btnShare);
        favoriteButton = findViewById(R.id.btnAddToFavorites);
        speakOutputButton = findViewById(R.id.btnToSpeach2);
        swapButton = findViewById(R.id.btnSwap);

        // Disable swapping on this screen
        swapButton.setEnabled(false);

        // Find text views by their IDs and set them their text
        inputText = findViewById(R.id.etInput);
        // AppGlobals.textSize is the size in sp, so a value of 18 gives 18sp
        // text.
        inputText.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppGlobals.textSize);
        inputText.setText(sourceLanguageName);

        outputText = findViewById(R.id.tvOutput);
        outputText.setTextSize(TypedValue.COMPLEX_UNIT_SP,AppGlobals.textSize);
        outputText.setText(targetLanguageName);

        // Set language names on UI based on language tags
        try {
            // A missing tag extra makes new Locale throw, and the catch then shows the raw tags
            // instead. getDisplayLanguage(locale) names the language in that language itself, so "fr"
            // gives "français".
            Locale sourceLocale = new Locale(sourceLanguageTag);
            sourceLangLabel.setText(sourceLocale.getDisplayLanguage(sourceLocale));

            Locale targetLocale = new Locale(targetLanguageTag);
            targetLangLabel.setText(targetLocale.getDisplayLanguage(targetLocale));
        } catch (Exception e) {
            sourceLangLabel.setText(sourceLanguageTag);
            targetLangLabel.setText(targetLanguageTag);
        }

        // Only API 21 and below get these explicit tints.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            // Tint the buttons on older API levels
            ColorStateList myList = ColorStateList.valueOf(Color.parseColor("#ffffff"));
            shareButton.setSupportBackgroundTintList(myList);
            copyButton.setSupportBackgroundTintList(myList);
            favoriteButton.setSupportBackgroundTintList(myList);
            speakOutputButton.setSupportBackgroundTintList(myList);

            ColorStateList newList = ColorStateList.valueOf(Color.parseColor("#283593"));
            speakInputButton.setSupportBackgroundTintList(newList);
        }

        copyButton.setOnClickListener(new CopyClickListener(this));

        shareButton.setOnClickListener(new ShareClickListener(this));

        speakOutputButton.setOnClickListener(new TranslateClickListener(this));

        speakInputButton.setOnClickListener(new TranslateActionClickListener(this));

        favoriteButton.setOnClickListener(new FavoriteToggleClickListener(this));

    }

    /*****
     * Tasks to do when the activity is being closed and destroyed
     */
    @Override
    public void onDestroy() {
        // Either engine may never have been created. Each is stopped before shutdown to release
        // it.
        if (inputSpeech != null) {
            inputSpeech.stop();
            inputSpeech.shutdown();
        }
        if (outputSpeech != null){
            outputSpeech.stop();
            outputSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // finish() comes first, so any interstitial appears over the closing screen. Each press
        // also advances the ad counter.
        if (item.getItemId() == android.R.id.home) {
            finish();
            showInterstitialIfDue();

        }
        return super.onOptionsItemSelected(item);
    }

}
