/*
 * Background task that translates the stored text through a public HTTP translation API, using
 * AppState's source and target codes reformatted with "_" by LanguageCodeFormatter. On a 200
 * reply, responseData.translatedText is written to AppState.pendingText before what 0 is posted to
 * the activity's resultHandler. Any other status, or any exception, posts what 1.
 */
package welrario.all.language.translator.free;

import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import common.text.LanguageCodeFormatter;

class MyMemoryTranslateTask implements Runnable {
    final HomeActivity activity;
    final String text;

    MyMemoryTranslateTask(HomeActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        try {
            String fromCode = LanguageCodeFormatter.format(AppState.sourceLang, "_");
            String toCode = LanguageCodeFormatter.format(AppState.targetLang, "_");

            String encodedText = URLEncoder.encode(text, "UTF-8");
            // The pair is built as "from|to" and encoded as a whole, so the bar is sent as %7C.
            String encodedPair = URLEncoder.encode(fromCode + "|" + toCode, "UTF-8");

            String url = "http://mymemory.translated.net/api/get?q=" + encodedText + "&langpair=" + encodedPair;

            HttpClient httpclient = new DefaultHttpClient();
            HttpGet httpGet = new HttpGet(url);
            HttpResponse httpResponse = httpclient.execute(httpGet);

            // pendingText is written only on success, so on failure it keeps whatever an earlier
            // task left there.
            if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                String responseText = EntityUtils.toString(httpResponse.getEntity());
                JSONObject jsonObject = new JSONObject(responseText);
                AppState.pendingText = jsonObject.getJSONObject("responseData").getString("translatedText");
                activity.resultHandler.sendMessage(activity.resultHandler.obtainMessage(0));
            } else {
                activity.resultHandler.sendMessage(activity.resultHandler.obtainMessage(1));
            }
            httpclient.getConnectionManager().shutdown();
        } catch (Exception e) {
            activity.resultHandler.sendMessage(activity.resultHandler.obtainMessage(1));
            e.printStackTrace();
        }
    }
}
