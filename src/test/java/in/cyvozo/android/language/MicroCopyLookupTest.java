package in.cyvozo.android.language;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import in.cyvozo.android.ExclusionMechanism;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The key lookup over MicroCopy, on the English copy read the way LanguageString reads it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MicroCopyLookupTest {
    private final Gson gson = new GsonBuilder()
            .addDeserializationExclusionStrategy(new ExclusionMechanism())
            .create();

    @Test
    public void aKeyFindsItsTextThroughItsFieldAndAnEmptyOrUnknownKeyGivesNothing() throws Exception {
        MicroCopy english;
        try (Reader reader = new InputStreamReader(RuntimeEnvironment.getApplication().getAssets()
                .open("whitelabel/english.json"), StandardCharsets.UTF_8)) {
            english = gson.fromJson(reader, MicroCopy.class);
        }
        // the JSON key is SAVED_GOOGLE_PAY_PROMPT; the code asks for GOOGLE_PAY_PROMPT
        assertEquals("Use a new Google Pay number", LanguageStringKtKt.get(english, "GOOGLE_PAY_PROMPT"));
        // a field that only its getter named
        assertEquals("Sign in to book", LanguageStringKtKt.get(english, "SEAT_LAYOUT_LOGIN_PROMPT"));
        // a key the lookup doesn't know
        assertEquals("", LanguageStringKtKt.get(english, "PAYMENT_STARTED"));

        MicroCopy empty = gson.fromJson("{\"NO_NETWORK\": []}", MicroCopy.class);
        assertEquals("", LanguageStringKtKt.get(empty, "NO_NETWORK"));
        assertEquals("", LanguageStringKtKt.get(empty, "CAST_LABEL"));
    }
}
