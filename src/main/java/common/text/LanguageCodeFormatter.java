/*
 * Stateless static helper for rewriting a language code's separator.
 */
package common.text;

public final class LanguageCodeFormatter {

    private LanguageCodeFormatter() {
    }

    /**
     * Joins a code's language and region parts with the separator: "zh-CN" with "_" gives "zh_CN",
     * and "en" stays "en".
     */
    public static String format(String code, String separator) {
        // Only the first two parts are kept: "zh-Hant-TW" with "_" gives "zh_Hant".
        String[] parts = code.split("[-_]");
        return parts.length > 1 ? parts[0] + separator + parts[1] : parts[0];
    }
}
