/*
 * Checks text lookup by key: placeholders filled from a map, and the fallback from the user's
 * language to English and then to built-in English text. It also checks that the languages served
 * through StandIn are loaded.
 */
package in.cyvozo.android.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.ArrayMap;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.cyvozo.android.StartApp;
import server.StandIn;

/** The app shows its text in the user's language. */
@RunWith(RobolectricTestRunner.class)
public class LanguageStringTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void showsTheEnglishTextOfAKeyWithItsPlaceholdersFilled() {
        LanguageString languageString = new LanguageString(app);
        ArrayMap<String, String> time = new ArrayMap<>();
        time.put("minutes", "04");
        // The values are filled in as given, so "04" and "09" give 04:09.
        time.put("seconds", "09");

        assertEquals("Confirm your seats within 04:09",
                languageString.getLangString("VALIDATION_MESSAGE_CONFIRM_TIME", time));
    }

    @Test
    public void looksInTheUserLanguageThenTheDefaultThenTheBuiltInEnglish() {
        LanguageString languageString = new LanguageString(app);
        // Hindi's empty list for NO_NETWORK counts as no text, so the lookup must fall back for
        // that key.
        Lang hindi = lang("Hindi", "{\"PAYMENT_SUCCESS\": [\"Bhugtan safal\"], \"NO_NETWORK\": []}");
        Lang english = lang("English", "{\"NO_NETWORK\": [\"You are offline\"]}");
        // The user language is set before the languages are given.
        languageString.setUserLanguage("Hindi");

        languageString.setLanguages(new ArrayList<>(Arrays.asList(hindi, english)));
        assertEquals("Bhugtan safal", languageString.getLangString("PAYMENT_SUCCESS"));
        assertEquals("You are offline", languageString.getLangString("NO_NETWORK"));

        // Without English, NO_NETWORK falls back to the built-in English text.
        languageString.setLanguages(new ArrayList<>(Arrays.asList(hindi)));
        assertEquals("No network connection. Please check your internet and try again.",
                languageString.getLangString("NO_NETWORK"));
    }

    @Test
    public void takesTheLanguagesAndTextsTheWhiteLabelHostServes() throws Exception {
        // Started only here, because the other two tests need no server.
        StandIn.start();
        LanguageString languageString = new LanguageString(app);
        // assertTrue fails if the language list is still empty when waitFor gives up.
        assertTrue(StartApp.waitFor(() -> !languageString.getLanguages().isEmpty(), 10000));
        assertEquals("English", languageString.getLanguages().get(0).getName());
        assertEquals("Bookings", LanguageStringKtKt.get(languageString.getLanguages().get(0).getMicroCopy(), "HOME_PAGE_BOOKINGS_TAB"));
    }

    private static Lang lang(String name, String microCopyJson) {
        return new Lang(name, "", "", "", "", new Gson().fromJson(microCopyJson, MicroCopy.class));
    }
}
