// Stand-ins for the two translation servers that the app calls and that can't be reached here:
// Google's translate_a/t endpoint and MyMemory's api/get. Each reads the text and the language codes
// from the app's real request and translates word by word from glossary.txt beside this file. They
// are plugged into Robolectric's FakeHttp by the tests and the start, never by the app's own code.
package translator.stubs;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.robolectric.shadows.httpclient.FakeHttp;
import org.robolectric.shadows.httpclient.HttpEntityStub;
import org.robolectric.shadows.httpclient.TestHttpResponse;

public final class TranslationServers {
    private static final List<String> LANGUAGES = Arrays.asList("en", "fr", "es", "de");
    private static final List<String[]> GLOSSARY = readGlossary();

    private TranslationServers() {
    }

    /** Answers the app's requests to both servers through FakeHttp. */
    public static void install() {
        FakeHttp.getFakeHttpLayer().addHttpResponseRule(new Server("/translate_a/t") {
            @Override
            String answer(Map<String, String> query) {
                return google(query.get("sl"), query.get("tl"), query.get("text"));
            }
        });
        FakeHttp.getFakeHttpLayer().addHttpResponseRule(new Server("/api/get") {
            @Override
            String answer(Map<String, String> query) {
                String[] pair = query.get("langpair").split("\\|");
                return myMemory(pair[0], pair[1], query.get("q"));
            }
        });
    }

    /**
     * The translate_a/t answer: {"sentences":[{"trans":...}]}, with the other translations in
     * "dict" when the text is one word that has several; no sentences when a word is missing.
     */
    static String google(String from, String to, String text) {
        List<String> words = new ArrayList<>();
        String[] translations = null;
        for (String word : text.trim().split("\\s+")) {
            translations = lookUp(word, from, to);
            if (translations == null) {
                return "{\"sentences\":[]}";
            }
            words.add(translations[0]);
        }
        StringBuilder json = new StringBuilder("{\"sentences\":[{\"trans\":")
                .append(quote(String.join(" ", words))).append("}]");
        if (words.size() == 1 && translations.length > 1) {
            json.append(",\"dict\":[{\"terms\":[");
            for (int i = 1; i < translations.length; i++) {
                json.append(i > 1 ? "," : "").append(quote(translations[i]));
            }
            json.append("]}]");
        }
        return json.append('}').toString();
    }

    /** The api/get answer: {"responseData":{"translatedText":...}}; unknown words stay as they are. */
    static String myMemory(String from, String to, String text) {
        List<String> words = new ArrayList<>();
        for (String word : text.split(" ")) {
            String[] translations = lookUp(word, from.split("_")[0], to.split("_")[0]);
            words.add(translations == null ? word : translations[0]);
        }
        // Only responseData.translatedText is sent, without the status and match fields that a
        // real MyMemory response also carries.
        return "{\"responseData\":{\"translatedText\":" + quote(String.join(" ", words)) + "}}";
    }

    private static String[] lookUp(String word, String from, String to) {
        int source = LANGUAGES.indexOf(from);
        int target = LANGUAGES.indexOf(to);
        if (source >= 0 && target >= 0) {
            for (String[] row : GLOSSARY) {
                for (String known : row[source].split("/")) {
                    if (known.equalsIgnoreCase(word)) {
                        return row[target].split("/");
                    }
                }
            }
        }
        return null;
    }

    /** A JSON string with every non-ASCII character escaped, so no charset is needed. */
    private static String quote(String text) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20 || c > 0x7e) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.append('"').toString();
    }

    private static List<String[]> readGlossary() {
        List<String[]> rows = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                TranslationServers.class.getResourceAsStream("glossary.txt"), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (!line.startsWith("#")) {
                    rows.add(line.split("\t"));
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    /** One server: it keeps the matched request's query for its answer. */
    private abstract static class Server implements HttpEntityStub.ResponseRule {
        private final String path;
        private String uri;

        Server(String path) {
            this.path = path;
        }

        abstract String answer(Map<String, String> query);

        @Override
        public boolean matches(HttpRequest request) {
            uri = request.getRequestLine().getUri();
            return uri.contains(path);
        }

        @Override
        public HttpResponse getResponse() {
            Map<String, String> query = new HashMap<>();
            for (String pair : uri.substring(uri.indexOf('?') + 1).split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(parts[0], URLDecoder.decode(parts.length > 1 ? parts[1] : "", StandardCharsets.UTF_8));
            }
            return new TestHttpResponse(200, answer(query));
        }
    }
}
