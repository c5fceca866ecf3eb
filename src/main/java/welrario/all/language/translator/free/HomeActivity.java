/*
 * Main screen: two language spinners, an input and output text, translate, swap, paste and clear
 * buttons, and the saved-translation history below. The chosen positions are kept in the
 * "languages" preferences and their codes copied into AppState. Translation runs
 * GoogleTranslateTask on a new thread through startTask; fallbackTranslate starts
 * MyMemoryTranslateTask the same way. Button, spinner and adapter listeners are separate classes
 * handed this activity, and call back into its package-private fields and methods. A banner, a
 * native ad in the exit dialog and a consent request are set up here.
 */
package welrario.all.language.translator.free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

/**
 * The launcher: translates the input between the two chosen languages and lists the history.
 */
public class HomeActivity extends AppCompatActivity {

    View translatorLayout;
    EditText inputText;
    TextView outputText;
    View progressView;
    ReadScheduleHandler translateHandler;
    TranslateResultHandler resultHandler;
    TranslatorDatabase historyStore;
    ConsentForm consentForm;
    /**
     * Positions index both language_names and language_codes, so the two arrays must list the same
     * languages in the same order.
     */
    int selectedSourceIndex;
    int selectedTargetIndex;

    private Spinner sourceSpinner;
    private Spinner targetSpinner;
    private View clearTextButton;
    private ListView historyList;
    /**
     * Assigned in onCreate before the first keepLanguage call, which needs it.
     */
    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        setSupportActionBar(findViewById(R.id.toolbar));

        translatorLayout = findViewById(R.id.translatorLayout);
        inputText = findViewById(R.id.etInput);
        outputText = findViewById(R.id.tvOutput);
        progressView = findViewById(R.id.progressView);
        sourceSpinner = findViewById(R.id.spSource);
        targetSpinner = findViewById(R.id.spTarget);
        clearTextButton = findViewById(R.id.btnClearText);
        historyList = findViewById(R.id.lvHistory);

        translateHandler = new ReadScheduleHandler(this);
        resultHandler = new TranslateResultHandler(this);
        historyStore = new TranslatorDatabase(this);

        // The chosen languages are kept across starts.
        preferences = getSharedPreferences("languages", MODE_PRIVATE);
        selectedSourceIndex = preferences.getInt("source", 0);
        // Defaults 0 and 1 make the first-run pair the first two listed languages.
        selectedTargetIndex = preferences.getInt("target", 1);
        // Runs the change handlers with the stored positions so AppState's en and fr defaults are
        // replaced by the stored codes; each also writes its position back.
        onSourceLanguageChanged(selectedSourceIndex);
        onTargetLanguageChanged(this, selectedTargetIndex);

        findViewById(R.id.btnSwap).setOnClickListener(new ActionClickListener(this));
        clearTextButton.setOnClickListener(new ClearTextClickListener(this));
        findViewById(R.id.btnTranslate).setOnClickListener(new TranslateButtonListener(this));
        findViewById(R.id.btnPaste).setOnClickListener(new PasteClickListener(this));
        findViewById(R.id.btnClear).setOnClickListener(new ClearClickListener(this));

        // The banner's ad events go to a HomeAdListener, the same class the exit dialog's native
        // ad uses.
        AppGlobals.addBanner(this, findViewById(R.id.bottom), AdSize.BANNER).setAdListener(new HomeAdListener(this));

        // Consent info is requested on every creation; ConsentUpdateListener receives the outcome.
        ConsentInformation.getInstance(this).requestConsentInfoUpdate(
                new String[]{getString(R.string.admob_publisher)}, new ConsentUpdateListener(this));
        // Checked on every creation; PromptDialogHelper decides from its own preferences whether
        // to show.
        PromptDialogHelper.showIfDue(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so a changed text_size preference applies on return; the
        // preference is a string, and Integer.parseInt throws NumberFormatException if it isn't a
        // whole number.
        AppGlobals.textSize = Integer.parseInt(
                PreferenceManager.getDefaultSharedPreferences(this).getString("text_size", "18"));
        inputText.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppGlobals.textSize);
        outputText.setTextSize(TypedValue.COMPLEX_UNIT_SP, AppGlobals.textSize);
        // Posted rather than run, so RefreshRunnable runs after onResume returns.
        translateHandler.post(new RefreshRunnable(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
        } else if (id == R.id.menu_history || id == R.id.menu_favorites) {
            Intent intent = new Intent(this, Favoritectivity.class);
            if (id == R.id.menu_favorites) {
                intent.putExtra("Fav", "1");
            }
            startActivity(intent);
        } else {
            // Unhandled items get the superclass's answer; the handled ones fall through to return
            // true.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /** Asks before leaving, with a native ad in the dialog; the translator is hidden meanwhile. */
    @Override
    public void onBackPressed() {
        translatorLayout.setVisibility(View.GONE);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_ad, null);
        // The native ad's events go to a HomeAdListener as well.
        AppGlobals.loadNativeAd(this, new NativeAdLoadedListener(this, dialogView),
                new HomeAdListener(this));
        // Not cancelable, so back and outside touches can't close it; only the exit or cancel
        // button does.
        new AlertDialog.Builder(this).setMessage(R.string.exit_question).setView(dialogView)
                .setCancelable(false)
                .setNegativeButton(R.string.cancel, new CancelDialogListener(this))
                .setPositiveButton(R.string.exit, (dialog, which) -> finish())
                .show();
    }

    void showConsentForm() {
        // If privacy_url doesn't parse, the stack trace is printed and the form is built with a
        // null URL.
        URL privacyUrl = null;
        try {
            privacyUrl = new URL(getString(R.string.privacy_url));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        consentForm = new ConsentForm.Builder(this, privacyUrl)
                .withListener(new ConsentFormCallback(this))
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .build();
        // load() fetches the form asynchronously; ConsentFormCallback gets its load and choice
        // events.
        consentForm.load();
    }

    /** Fills the shared native ad layout ad_unified; the favourites screen uses it too. */
    static void populateNativeAd(Activity activity, UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        // Headline and body are registered and filled first; setNativeAd is called last to hand
        // the ad to the filled view.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ((TextView) adView.getBodyView()).setText(ad.getBody());
        adView.setNativeAd(ad);
    }

    /** Tries the Google endpoint; ReadScheduleHandler falls back to MyMemory. */
    static void translateText(HomeActivity activity, String text) {
        startTask(activity, new GoogleTranslateTask(activity, text));
    }

    static void fallbackTranslate(HomeActivity activity, String text) {
        startTask(activity, new MyMemoryTranslateTask(activity, text));
    }

    /**
     * Makes the progress view visible on the calling thread, so callers must be on the main
     * thread; each call starts its own thread, and an exception escaping the task goes to
     * PrintingExceptionHandler.
     */
    private static void startTask(HomeActivity activity, Runnable task) {
        activity.progressView.setVisibility(View.VISIBLE);
        Thread thread = new Thread(task);
        thread.setUncaughtExceptionHandler(new PrintingExceptionHandler());
        thread.start();
    }

    boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, or one not yet connected, counts as unavailable.
        return info != null && info.isConnected();
    }

    void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 asks for no special hide behaviour; the view only supplies the window token.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Swaps the two languages and the two texts. */
    void swapLanguages() {
        // With source 2 and target 5, the positions become 5 and 2, both are saved and their codes
        // copied into AppState, the spinners move to them and the texts trade places.
        int source = selectedSourceIndex;
        selectedSourceIndex = selectedTargetIndex;
        selectedTargetIndex = source;
        onSourceLanguageChanged(selectedSourceIndex);
        onTargetLanguageChanged(this, selectedTargetIndex);
        sourceSpinner.setSelection(selectedSourceIndex);
        targetSpinner.setSelection(selectedTargetIndex);
        // The input is copied to a String before being overwritten, so the output gets the old
        // input.
        CharSequence input = inputText.getText().toString();
        inputText.setText(outputText.getText());
        outputText.setText(input);
    }

    void updateHistory() {
        refreshHistoryList();
    }

    void onInputChanged() {
        // The clear-text button shows only while the input holds at least one character.
        clearTextButton.setVisibility(inputText.length() > 0 ? View.VISIBLE : View.GONE);
    }

    void resetInput() {
        // The input text itself stays; the clear button's visibility is recomputed from it.
        outputText.setText("");
        progressView.setVisibility(View.GONE);
        onInputChanged();
    }

    void refreshLanguageLists() {
        // Both spinners use one names array, so a position means the same language on either side.
        String[] names = getResources().getStringArray(R.array.language_names);
        SourceLanguageAdapter sourceAdapter =
                new SourceLanguageAdapter(this, this, android.R.layout.simple_spinner_item, names);
        sourceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sourceSpinner.setAdapter(sourceAdapter);
        sourceSpinner.setSelection(selectedSourceIndex);
        sourceSpinner.setOnItemSelectedListener(new SourceLanguageSelectedListener(this));

        TargetLanguageAdapter targetAdapter =
                new TargetLanguageAdapter(this, this, android.R.layout.simple_spinner_item, names);
        targetAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        targetSpinner.setAdapter(targetAdapter);
        targetSpinner.setSelection(selectedTargetIndex);
        targetSpinner.setOnItemSelectedListener(new TargetLanguageSelectedListener(this));
    }

    void onSourceLanguageChanged(int index) {
        AppState.sourceLang = keepLanguage("source", index);
    }

    static void onTargetLanguageChanged(HomeActivity activity, int index) {
        AppState.targetLang = activity.keepLanguage("target", index);
    }

    /** Keeps the chosen index and gives its language code. */
    private String keepLanguage(String key, int index) {
        // apply() writes in the background but updates the in-memory values at once; an index
        // outside language_codes makes the lookup throw ArrayIndexOutOfBoundsException.
        preferences.edit().putInt(key, index).apply();
        return getResources().getStringArray(R.array.language_codes)[index];
    }

    /** Lists every saved translation, newest first. */
    void refreshHistoryList() {
        historyStore.openReadable();
        ArrayList<String> rows = new ArrayList<>();
        // readItems closes the cursor, so only the database is closed below; each row shows as
        // "source → translation".
        for (FavoriteItem item : Favoritectivity.readItems(historyStore.queryAll())) {
            rows.add(item.getStrLang1() + " → " + item.getStrLang2());
        }
        historyStore.close();
        // A plain list of strings: history rows here get no delete buttons and no click listener.
        historyList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
