/*
 * Resolves UI text for the user's chosen language, falling back to English. The language list is
 * filled through a cities-repository callback started in the constructor. Whenever that list holds
 * no matching name, an English Lang is built from a bundled asset instead. The chosen language
 * name is kept in private shared preferences.
 */
package `in`.cyvozo.android.language

import android.content.Context
import android.util.ArrayMap
import com.google.gson.ExclusionStrategy
import com.google.gson.GsonBuilder
import `in`.cyvozo.android.ExclusionMechanism
import `in`.cyvozo.android.Injection
import `in`.cyvozo.android.data.JtCitiesDataSource

class LanguageString(private val cyvozoApplication: Context) {
    var languages:ArrayList<Lang> = arrayListOf()

    init {
        loadLanguages()
    }

    private fun loadLanguages() {
        Injection.provideCitiesRepository(cyvozoApplication).getLanguages(
            object: JtCitiesDataSource.LoadLanguagesCallback {
                override fun onLanguagesNotAvailable() {
                    return
                }

                // Replaces the whole list; each lookup reads this field afresh.
                override fun onLanguagesLoaded(languages: ArrayList<Lang>) {
                    this@LanguageString.languages = languages
                }
            }
        )
    }
    @JvmOverloads
    fun getLangString(key:String, placeHolder: ArrayMap<String, String?> = ArrayMap()):String {


        // Lookup logic.
        // User Language -> Default Language -> English

        var string: String = getUserLanguage().microCopy[key];
        // An empty string from the user's language is retried in English.
        if (string.length <= 0) {
            string = getDefaultLanguage().microCopy[key];
        }
        // Each {{key}} is replaced by its value, with null becoming empty: with count mapped to 3,
        // "You have {{count}} items" becomes "You have 3 items".
        for (entry in placeHolder) {
            string = string.replace("{{"+entry.key+"}}", entry.value.orEmpty())
        }
        return string;
    }

    fun getLanguage(key:String):Lang {
        // Matches on the display name, not a code; no match returns a new English Lang whose text
        // is parsed from the asset on every call.
        return languages.firstOrNull{ it.name == key } ?: return Lang(
            "English",
            "en",
            "eng",
            "Noto Sans",
            "https://fonts.googleapis.com/css?family=Noto+Sans:400,600",
            getLocalEnglishMicroCopy()
        )
    }

    private fun getLocalEnglishMicroCopy():MicroCopy {
        val jsonString = loadJSONFromAsset(
            cyvozoApplication,
            "whitelabel/english.json"
        )
        val exclusionStrategy: ExclusionStrategy = ExclusionMechanism()
        val gson = GsonBuilder()
            .addDeserializationExclusionStrategy(exclusionStrategy)
            .addSerializationExclusionStrategy(exclusionStrategy)
            .create()
        return gson.fromJson<MicroCopy>(
            jsonString,
            MicroCopy::class.java
        )
    }

    fun setUserLanguage(lang:String):Boolean {
        val sharedPreferences = cyvozoApplication.getSharedPreferences("language_shared_pref", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("user_language", lang)
        // apply writes to disk in the background; true is returned whatever the outcome.
        editor.apply()
        return true;
    }

    fun getUserLanguage():Lang {
        // Defaults to "English" when nothing has been stored yet.
        return getLanguage(cyvozoApplication.getSharedPreferences("language_shared_pref", Context.MODE_PRIVATE)
            .getString("user_language", "English") ?: "");
    }

    private fun getDefaultLanguage():Lang {
        return getLanguage("English");
    }


     /**
      * use closes the reader after reading the whole asset as text; a missing asset makes open
      * throw.
      */
     private fun loadJSONFromAsset(context: Context, jsonFileName:String):String {
         return context.assets.open(jsonFileName).bufferedReader().use{it.readText()}
    }
}
