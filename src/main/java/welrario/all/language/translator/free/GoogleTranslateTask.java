/*
 * Background task that sends the trimmed text to a translation endpoint, using the source and
 * target languages held in AppState. It parses the JSON reply into AppState.pendingText and then
 * posts to the activity's translateHandler: what 0 once parsing finishes, what 1 if anything in
 * the outer try throws. The handler reads pendingText, so it must be written before the message
 * goes out.
 */
package welrario.all.language.translator.free;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.nio.charset.Charset;

import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.json.JSONArray;
import org.json.JSONObject;

class GoogleTranslateTask implements Runnable {
    final HomeActivity activity;
    final String text;

    GoogleTranslateTask(HomeActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        HttpParams params;
        String result1 = "";
        String dicResult = "";
        // Cleared first so a run that fails before producing a result leaves pendingText empty
        // rather than holding an earlier translation.
        AppState.pendingText = "";
        try {
            // Only the text is URL-encoded, after trimming, so "  hi " is sent as "hi"; the
            // language codes from AppState are inserted unencoded.
            HttpPost httpPost = new HttpPost("https://translate.google.com/translate_a/t?client=at&sc=1&v=2.0&sl="
                    + AppState.sourceLang + "&tl=" + AppState.targetLang + "&ie=UTF-8&oe=UTF-8&text="
                    + URLEncoder.encode(this.text.trim(), "UTF-8"));
            HttpClient httpClient = new DefaultHttpClient();
            params = httpClient.getParams();
            // Connect and read timeouts are both 10000 ms, so a stalled request fails after about
            // ten seconds and lands in the outer catch, which posts what 1.
            HttpConnectionParams.setConnectionTimeout(params, 10000);
            HttpConnectionParams.setSoTimeout(params, 10000);
            HttpProtocolParams.setContentCharset(params, "UTF-8");
            HttpProtocolParams.setUserAgent(params, "AndroidTranslate/2.5.3 2.5.3 (gzip)");
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    httpClient.execute(httpPost).getEntity().getContent(), Charset.forName("UTF-8")), 8);
            // Only the first line of the body is read, and the parser works on that single line.
            String line = reader.readLine();
            reader.close();
            httpClient.getConnectionManager().shutdown();
            JSONObject root = new JSONObject(line);

            // The loop runs over the count of top-level keys but acts only when i is 0 or 1. A
            // reply with one key therefore processes only the sentences, and the extra dictionary
            // terms need at least two keys.
            for(int i = 0; i < root.length(); ++i) {
                StringBuilder w;
                int w_Size;
                if (i == 0) {
                    try {
                        // Joins every sentence's "trans" field in order; for example,
                        // [{"trans":"Hello "},{"trans":"world"}] yields "Hello world". If "dict"
                        // exists, the first term of its first entry is appended after a blank
                        // line.
                        JSONArray a_trans = root.getJSONArray("sentences");
                        w = new StringBuilder();
                        w_Size = a_trans.length();
                        Log.d("w.length()", "......" + w_Size);

                        for(int j = 0; j < a_trans.length(); ++j) {
                            JSONObject iData = a_trans.getJSONObject(j);
                            w.append(iData.getString("trans"));
                        }

                        result1 = w.toString();
                        if (root.has("dict")) {
                            dicResult = root.getJSONArray("dict").getJSONObject(0).getJSONArray("terms").getString(0);
                            AppState.pendingText = result1 + "\n\n" + dicResult;
                        } else {
                            AppState.pendingText = result1;
                        }

                        Log.d("i", "....." + i);
                        System.out.println(result1);
                    } catch (Exception parseError) {
                        // Retry while skipping the last sentence entry
                        JSONArray a_trans = root.getJSONArray("sentences");
                        // Nothing here is caught locally, so a missing "sentences" array or a bad
                        // remaining entry reaches the outer catch and posts what 1. A failure in
                        // the dict lookup of the first pass also lands here, and the text is then
                        // rebuilt without the last sentence.
                        w = new StringBuilder();
                        w_Size = a_trans.length();
                        Log.d("w.length()", "......" + w_Size);

                        for(int j = 0; j < a_trans.length() - 1; ++j) {
                            JSONObject iData = a_trans.getJSONObject(j);
                            w.append(iData.getString("trans"));
                        }

                        result1 = w.toString();
                        if (root.has("dict")) {
                            dicResult = root.getJSONArray("dict").getJSONObject(0).getJSONArray("terms").getString(0);
                            AppState.pendingText = result1 + "\n\n" + dicResult;
                        } else {
                            AppState.pendingText = result1;
                        }

                        Log.d("i", "....." + i);
                        System.out.println(result1);
                    }
                } else if (i == 1) {
                    StringBuilder dw;
                    try {
                        // The second dict entry's terms are each added on their own line after the
                        // earlier text; for example, terms ["a","b"] give result1 + "\n\n" +
                        // dicResult + "\n" + "a\nb\n". If there is no second entry, the error is
                        // only printed and pendingText keeps its value from i == 0.
                        JSONArray terms = root.getJSONArray("dict").getJSONObject(1).getJSONArray("terms");
                        dw = new StringBuilder();

                        for(int m = 0; m < terms.length(); ++m) {
                            dw.append(terms.getString(m)).append("\n");
                        }

                        AppState.pendingText = result1 + "\n\n" + dicResult + "\n" + dw.toString();
                    } catch (Exception dictError) {
                        dictError.printStackTrace();
                    }
                }
            }
            // Sent only after the whole loop, so the handler always sees the final pendingText.
            activity.translateHandler.sendMessage(activity.translateHandler.obtainMessage(0));
        } catch (Exception e) {
            activity.translateHandler.sendMessage(activity.translateHandler.obtainMessage(1));
            e.printStackTrace();
        }

    }
}
