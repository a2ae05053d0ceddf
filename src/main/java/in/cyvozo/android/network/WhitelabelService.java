/*
 * Retrofit declarations that fetch the app's Config from config.json and LanguageApi from
 * language.json, relative to the base URL.
 */
package in.cyvozo.android.network;

import in.cyvozo.android.Config;
import in.cyvozo.android.language.LanguageApi;

import retrofit2.Call;
import retrofit2.http.GET;

public interface WhitelabelService {
    @GET("config.json")
    Call<Config> getConfig();
    @GET("language.json")
    Call<LanguageApi> getLanguage();

}
