// Waits here, outside the test sources, until language/LanguageString.kt compiles (it needs Injection and the
// data/network layer); then it moves to src/test/java. Checked green against stand-ins of Injection/JtCitiesDataSource.
package in.cyvozo.android.language;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.ArrayMap;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app shows its text in the user's language. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LanguageStringTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void showsTheEnglishTextOfAKeyWithItsPlaceholdersFilled() {
        LanguageString languageString = new LanguageString(app);
        ArrayMap<String, String> time = new ArrayMap<>();
        time.put("minutes", "04");
        time.put("seconds", "09");

        assertEquals("Confirm your seats within 04:09",
                languageString.getLangString("VALIDATION_MESSAGE_CONFIRM_TIME", time));
    }

    @Test
    public void looksInTheUserLanguageThenTheDefaultThenTheBuiltInEnglish() {
        LanguageString languageString = new LanguageString(app);
        Lang hindi = lang("Hindi", "{\"PAYMENT_SUCCESS\": [\"Bhugtan safal\"], \"NO_NETWORK\": []}");
        Lang english = lang("English", "{\"NO_NETWORK\": [\"You are offline\"]}");
        languageString.setUserLanguage("Hindi");

        languageString.setLanguages(new ArrayList<>(Arrays.asList(hindi, english)));
        assertEquals("Bhugtan safal", languageString.getLangString("PAYMENT_SUCCESS"));
        assertEquals("You are offline", languageString.getLangString("NO_NETWORK"));

        languageString.setLanguages(new ArrayList<>(Arrays.asList(hindi)));
        assertEquals("No network connection. Please check your internet and try again.",
                languageString.getLangString("NO_NETWORK"));
    }

    private static Lang lang(String name, String microCopyJson) {
        return new Lang(name, "", "", "", "", new Gson().fromJson(microCopyJson, MicroCopy.class));
    }
}
