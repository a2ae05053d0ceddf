/*
 * Bootstraps the app process. onCreate sets up crash reporting, a security provider, shared
 * preferences, Realm, payment SDKs and the local database, then loads a Config and builds one
 * Dagger network component per backend base URL. The config comes from the cached "config"
 * preference or, failing that, a bundled asset. It is then refreshed asynchronously from the
 * server through the injected Retrofit, and a successful refresh replaces Constants.config and
 * overwrites the cache for the next launch. Other code reaches the backends through the getters,
 * which return the components built in onCreate, and a connection timeout reported to this
 * listener triggers another config fetch.
 */
package in.cyvozo.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.valdano.intent.sdk.api.PhonePe;
import com.lansaro.android.zeroClickSdk.Simpl;

import in.cyvozo.android.db.JTDataBase;
import in.cyvozo.android.language.LanguageString;
import in.cyvozo.android.network.OnConnectionTimeoutListener;
import in.cyvozo.android.network.WhitelabelService;
import in.cyvozo.android.util.AndroidUtils;
import in.cyvozo.android.util.ErrorUtils;
import in.cyvozo.android.util.JTResourceUtil;
import in.cyvozo.android.util.LogUtils;

import io.fabric.sdk.android.Fabric;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CyvozoApplication extends MultiDexApplication implements OnConnectionTimeoutListener {
    private static final String TAG = CyvozoApplication.class.getSimpleName();

    static {
        // Runs once when the class loads, before any activity inflates layouts, so AppCompat can
        // use vector drawables referenced from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Static handle to the application context; it stays null until onCreate assigns it.
     */
    public static Context context;
    /**
     * Built as the last step of onCreate, so it is still null while the config and components are
     * being set up.
     */
    public static LanguageString languageString;
    public static boolean isCityCheckShown = false;
    private CyvozoNetComponent cyvozoNetComponent;
    private CyvozoNetComponent purchaseNetComponent;
    private CyvozoNetComponent purchaseHeaderNetComponent;
    private CyvozoNetComponent moviepassTokenNetComponent;
    private CyvozoNetComponent moviepassNetComponent;
    private CyvozoNetComponent movieBuffNetComponent;
    private CyvozoNetComponent cityNetComponent;
    private CyvozoNetComponent jtOrderNetComponent;
    private CyvozoNetComponent jtGiftCardNetComponent;
    private CyvozoNetComponent jtSearchNetComponent;
    private CyvozoNetComponent configCyvozoNetComponent;
    private CyvozoNetComponent movieBuffRatingComponent;

    /**
     * Filled by injection from configCyvozoNetComponent during onCreate; fetchConfig dereferences
     * it, so no fetch may start before that injection.
     */
    @VisibleForTesting Retrofit retrofit;
    private SharedPreferences sharedPref;
    /**
     * Raw config JSON chosen by setUpConfig and consumed by loadConfig.
     */
    private String json = "";

    @Override
    public void onCreate() {
        super.onCreate();
        // The guard skips a second Fabric setup when it is already initialised.
        if (!Fabric.isInitialized()) {
            Fabric.with(this, new Crashlytics());
        }
        context = getApplicationContext();
        // Runs before any network component is built, so their connections use the updated
        // provider.
        initializeSSLContext(this);
        // Must come before loadConfig, which reads the cached config from these preferences.
        sharedPref = getSharedPreferences(this.getString(R.string.pref_key), Context.MODE_PRIVATE);
        Realm.init(this);
        Simpl.init(this);
        PhonePe.init(this);
        JTDataBase.Companion.getInstance(this);
        // Realm.init above must run first. Schema version 0 with deleteRealmIfMigrationNeeded
        // means a schema change wipes the stored Realm data instead of migrating it.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .name(io.realm.Realm.DEFAULT_REALM_NAME)
                .schemaVersion(0)
                .deleteRealmIfMigrationNeeded()
                .build());

        JTResourceUtil.init(this);
        // Must run before the components below, which read Constants.config for the distribution
        // domain and the moviepass host.
        Constants.setConfig(loadConfig());


        // Built first because this is the component that injects this object's retrofit field,
        // which fetchConfig then uses against the config's distribution domain.
        configCyvozoNetComponent = DaggerCyvozoNetComponent.builder()
                .cyvozoAppModule(new CyvozoAppModule(this))
                .cyvozoNetModule(new CyvozoNetModule("https://" + Constants.config.getCfDistributionDomain(), this))
                .build();

        ((CyvozoApplication) getApplicationContext()).getConfigCyvozoNetComponent().inject(this);
        // The fetch is attempted only when a network is connected; enqueue returns at once, so
        // onCreate carries on without waiting for the server config.
        if (AndroidUtils.isNetworkConnected(this.getApplicationContext())) {
            fetchConfig();
        }
        Constants.loadedMovies = false;
        // Each component gets its own CyvozoAppModule and CyvozoNetModule, so every backend has a
        // separate object graph built around its base URL. The differing argument orders below
        // select different CyvozoNetModule constructors.
        cyvozoNetComponent = DaggerCyvozoNetComponent.builder()
                .cyvozoAppModule(new CyvozoAppModule(this))
                .cyvozoNetModule(new CyvozoNetModule(Constants.JT_API_URL))
                .build();

        cityNetComponent = DaggerCyvozoNetComponent.builder()
                .cyvozoAppModule(new CyvozoAppModule(this))
                .cyvozoNetModule(new CyvozoNetModule("https://cities.example/v1"))
                .build();

        movieBuffNetComponent = DaggerCyvozoNetComponent.builder()
                .cyvozoAppModule(new CyvozoAppModule(this))
                .cyvozoNetModule(new CyvozoNetModule(" https://www.moviebuff.com"))
                .build();

        purchaseNetComponent = DaggerCyvozoNetComponent.builder()
                .cyvozoAppModule(new CyvozoAppModule(this))
                .cyvozoNetModule(new CyvozoNetModule(Constants.PURCHASE_URL, this))
                .build();

        purchaseHeaderNetComponent = DaggerCyvozoNetComponent.builder()
                .cyvozoAppModule(new CyvozoAppModule(this))
                .cyvozoNetModule(new CyvozoNetModule(this, Constants.PURCHASE_URL))
                .build();

        // This base URL is read from the config loaded earlier in onCreate, so it reflects the
        // cached or bundled config at startup.
        moviepassTokenNetComponent = DaggerCyvozoNetComponent.builder()
                .cyvozoAppModule(new CyvozoAppModule(this))
                .cyvozoNetModule(new CyvozoNetModule(Constants.config.getMoviepassHost()))
                .build();

        moviepassNetComponent = DaggerCyvozoNetComponent.builder()
                .cyvozoAppModule(new CyvozoAppModule(this))
                .cyvozoNetModule(new CyvozoNetModule(Constants.MOVIEPASS_API_URL))
                .build();

        jtOrderNetComponent = DaggerCyvozoNetComponent.builder()
                .cyvozoAppModule(new CyvozoAppModule(this))
                .cyvozoNetModule(new CyvozoNetModule(Constants.ORDER_HISTORY_API_URL))
                .build();

        jtGiftCardNetComponent = DaggerCyvozoNetComponent.builder()
                .cyvozoAppModule(new CyvozoAppModule(this))
                .cyvozoNetModule(new CyvozoNetModule(this, Constants.ORDER_HISTORY_API_URL))
                .build();

        jtSearchNetComponent = DaggerCyvozoNetComponent.builder()
                .cyvozoAppModule(new CyvozoAppModule(this))
                .cyvozoNetModule(new CyvozoNetModule("https://apps.moviebuff.com/api/v2"))
                .build();

        movieBuffRatingComponent = DaggerCyvozoNetComponent.builder()
                .cyvozoAppModule(new CyvozoAppModule(this))
                .cyvozoNetModule(new CyvozoNetModule("https://movies.ratings.example/api/v1"))
                .build();
        languageString = new LanguageString(this);
    }

    /**
     * Static, so it can be called with any Context; only its application context is handed to Play
     * services.
     */
    public static void initializeSSLContext(Context mContext) {
        try {
            SSLContext.getInstance("TLSv1.2");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        try {
            // Asks Google Play services to install or update the security provider. Both
            // exceptions are printed and swallowed, so startup continues without the update.
            ProviderInstaller.installIfNeeded(mContext.getApplicationContext());
        } catch (GooglePlayServicesRepairableException
                | GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }
    }


    /**
     * Parses the JSON chosen by setUpConfig with a Gson that applies ExclusionMechanism in both
     * directions, then attaches the derived colors; it returns null when the JSON is malformed.
     */
    private Config loadConfig() {
        setUpConfig();
        try {
            ExclusionMechanism exclusionMechanism = new ExclusionMechanism();
            Gson gson = new GsonBuilder()
                    .addDeserializationExclusionStrategy(exclusionMechanism)
                    .addSerializationExclusionStrategy(exclusionMechanism)
                    .create();
            Config config = gson.fromJson(json, Config.class);
            // ConfigColor receives the whole parsed config, so colors are attached only after
            // every other field is filled.
            config.setColors(new ConfigColor(config));
            return config;
        } catch (JsonSyntaxException e) {
            LogUtils.LOGE(TAG, "JsonSyntaxException : " + e);
            return null;
        }
    }

    private void setUpConfig() {
        // A config cached by a successful fetchConfig takes priority over the bundled asset. For
        // example, a first launch has no "config" key and reads whitelabel/config.json, while
        // later launches read the stored server copy.
        if (sharedPref.contains("config")) {
            json = sharedPref.getString("config", "");
        } else {
            String flavor = BuildConfig.APPLICATION_ID.endsWith("staging") ? "stag" : "prod";
            json = loadJSONFromAsset("whitelabel/config.json");
        }
    }

    /**
     * Reads the asset into a buffer sized by available() in a single read and decodes it as UTF-8.
     * It returns null when opening or reading fails, and the finally block closes the stream on
     * both paths.
     */
    private String loadJSONFromAsset(String fileName) {
        String json = null;
        InputStream is = null;
        try {
            is = getAssets().open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            Log.e("JT", ex.getLocalizedMessage());
            return null;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ex) {
                    Log.e(TAG, "Error Closing a file");
                    ex.getMessage();
                    ex.printStackTrace();
                }
            }
        }
        return json;
    }

    private void fetchConfig() {
        // Needs the retrofit field injected in onCreate; it is called from onCreate and again on
        // each connection timeout.
        retrofit.create(WhitelabelService.class)
                .getConfig()
                .enqueue(new Callback<Config>() {
                    @Override
                    public void onResponse(@NonNull Call<Config> call,
                                           @NonNull Response<Config> response) {
                        if (response.isSuccessful()) {
                            ExclusionMechanism exclusionMechanism = new ExclusionMechanism();
                            Gson gson = new GsonBuilder()
                                    .addDeserializationExclusionStrategy(exclusionMechanism)
                                    .addSerializationExclusionStrategy(exclusionMechanism)
                                    .create();
                            Config body = response.body();
                            // The body is serialised and parsed back with the same exclusion Gson,
                            // so fields excluded by ExclusionMechanism are dropped from both the
                            // applied config and the cached JSON.
                            String json = gson.toJson(body);
                            if (body != null) {
                                Config config = gson.fromJson(json, Config.class);
                                config.setColors(new ConfigColor(config));
                                // Replaces the config that was loaded at startup from the cache or
                                // the asset.
                                Constants.setConfig(config);

                                // Only cache a real config; an empty body would store "null"
                                SharedPreferences.Editor editor = sharedPref.edit();
                                editor.putString("config", json);
                                // commit writes synchronously, so the cache is on disk when the
                                // callback returns and setUpConfig finds it on the next launch.
                                editor.commit();
                            }

                        } else {

                            // A non-2xx response goes to ErrorUtils and leaves the current config
                            // and cache unchanged.
                            ErrorUtils.handleRetrofitError(response, TAG, "getConfig");
                        }
                    }

                    // A network failure keeps the current config; a later attempt comes from
                    // onConnectionTimeout or the next launch.
                    @Override
                    public void onFailure(@NonNull Call<Config> call, @NonNull Throwable t) {
                    }
                });

    }

    /**
     * Each getter returns the component built in onCreate for one base URL; all of them are null
     * until onCreate has run.
     */
    public CyvozoNetComponent getConfigCyvozoNetComponent() {
        return configCyvozoNetComponent;
    }

    public CyvozoNetComponent getCyvozoNetComponent() {
        return cyvozoNetComponent;
    }

    public CyvozoNetComponent getMovieBuffNetComponent() {
        return movieBuffNetComponent;
    }

    public CyvozoNetComponent getPurchaseNetComponent() {
        return purchaseNetComponent;
    }

    public CyvozoNetComponent getPurchaseHeaderNetComponent() {
        return purchaseHeaderNetComponent;
    }

    public CyvozoNetComponent getMoviepassTokenNetComponent() {
        return moviepassTokenNetComponent;
    }

    public CyvozoNetComponent getMoviepassNetComponent() {
        return moviepassNetComponent;
    }

    public CyvozoNetComponent getJtOrderNetComponent() {
        return jtOrderNetComponent;
    }

    public CyvozoNetComponent getJtGiftCardNetComponent() {
        return jtGiftCardNetComponent;
    }

    public CyvozoNetComponent getJtSearchNetComponent() {
        return jtSearchNetComponent;
    }

    public CyvozoNetComponent getMovieBuffRatingComponent() {
        return movieBuffRatingComponent;
    }

    @Override
    public void onConnectionTimeout() {
        fetchConfig();
    }
}
