/*
 * Gson root object that pairs the language list under "LANGUAGES" with MicroCopy entries keyed by
 * string under "MICRO_COPIES". Either stays null when its key is absent.
 */
package in.cyvozo.android.language;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Map;

public class LanguageApi {
    @SerializedName("LANGUAGES")
    private ArrayList<Language> LANGUAGES;
    @SerializedName("MICRO_COPIES")
    private Map<String, MicroCopy> MICRO_COPIES;

    public ArrayList<Language> getLANGUAGES() {
        return LANGUAGES;
    }

    public Map<String, MicroCopy> getMICRO_COPIES() {
        return MICRO_COPIES;
    }
}
