/*
 * Runs Home with TranslationServers installed, like a user session, instead of asserting anything.
 * It picks the source and target languages from -Dfrom and -Dto, translates -Dtext through the
 * same helper the tests use, and prints the languages, both texts and the history list. It then
 * draws the window into target/home.png. The native graphics mode is what gives the drawing real
 * pixels.
 */
package welrario.all.language.translator.free;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import translator.stubs.TranslationServers;

/**
 * The app's start (not a test; surefire runs it only by name): HomeActivity under Robolectric with
 * the stand-ins. It picks the languages, types the text, presses Translate, prints what the screen
 * shows and draws it to target/home.png.
 * mvn -q test -Dtest=StartApp -Dtext="hello world" -Dfrom=en -Dto=fr
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        TranslationServers.install();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // Spinner positions follow R.array.language_codes, so a code's index in this list is its
        // spinner position.
        List<String> codes = Arrays.asList(home.getResources().getStringArray(R.array.language_codes));
        String from = System.getProperty("from", "en");
        String to = System.getProperty("to", "fr");
        // Unknown codes are rejected here; otherwise indexOf would give -1 as a spinner position.
        if (!codes.contains(from) || !codes.contains(to)) {
            throw new IllegalArgumentException("-Dfrom and -Dto take one of " + codes);
        }
        Spinner source = home.findViewById(R.id.spSource);
        Spinner target = home.findViewById(R.id.spTarget);
        source.setSelection(codes.indexOf(from));
        target.setSelection(codes.indexOf(to));
        // Idling runs the spinners' selection listeners so the chosen pair is in place before
        // translating.
        shadowOf(Looper.getMainLooper()).idle();

        // Defaults to "hello world" when -Dtext is not given.
        HomeActivityTest.translate(home, System.getProperty("text", "hello world"));
        // The history list is read again when Home resumes, as when the user comes back to it.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Languages: " + source.getSelectedItem() + " -> " + target.getSelectedItem());
        System.out.println("Input:     " + home.inputText.getText());
        System.out.println("Output:    " + home.outputText.getText());
        ListView history = home.findViewById(R.id.lvHistory);
        for (int i = 0; i < history.getAdapter().getCount(); i++) {
            // Each history item is printed through its toString.
            System.out.println("History:   " + history.getAdapter().getItem(i));
        }

        View screen = home.getWindow().getDecorView();
        // Relies on the decor view having been laid out by setup, since createBitmap throws on a
        // zero width or height.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture:   target/home.png");
    }
}
