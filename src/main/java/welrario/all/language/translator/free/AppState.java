/*
 * Static mutable holder shared across screens; HomeActivity overwrites both codes whenever it
 * keeps a spinner choice.
 */
package welrario.all.language.translator.free;

/**
 * The current language pair and the text that the last translation task produced.
 */
final class AppState {
    static String pendingText = "";
    static String sourceLang = "en";
    static String targetLang = "fr";

    private AppState() {
    }
}
