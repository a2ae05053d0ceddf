/*
 * Builds the app's networking objects: two Gson setups, a disk cache, several OkHttp clients,
 * Retrofit instances bound to baseUrl, the PurchasesService, and presenters and interactors for
 * UPI recharge and shortfall. Data flows from the cache into a client, from a client and a Gson
 * into a Retrofit, and from a Retrofit into the PurchasesService. Every client gets the same base
 * setup from setupOkHttpClientProperties, and three variants each append one more interceptor.
 * Each constructor sets only some of the fields, and the rest stay null.
 */
package in.cyvozo.android;

import android.app.Application;
import android.content.Context;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import in.cyvozo.android.mvp_upi_recharge.UPIRechargeContract;
import in.cyvozo.android.mvp_upi_recharge.UPIRechargeInteractorImpl;
import in.cyvozo.android.mvp_upi_recharge.UPIRechargePresenterImpl;
import in.cyvozo.android.network.OnConnectionTimeoutListener;
import in.cyvozo.android.network.PurchasesService;
import in.cyvozo.android.offline.RealmString;
import in.cyvozo.android.offline.RealmStringRealmListConverter;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class CyvozoNetModule {

    /**
     * Every Retrofit builder here appends one slash to this root.
     */
    private String baseUrl;

    /**
     * Set only by the Context constructor and read only by provideOkHttpClientForHeader; it is
     * null with any other constructor.
     */
    private Context context;

    /**
     * Set only by the listener constructor; when it is null, onOnIntercept skips the notice but
     * still resends the request.
     */
    private OnConnectionTimeoutListener onConnectionTimeout;

    public CyvozoNetModule(Context context,String baseUrl){

        this.context=context;
        this.baseUrl=baseUrl;
    }

    /**
     * The two views given here are what provideUPIRechageView and provideUPIShortfallView return;
     * with any other constructor both return null.
     */
    public CyvozoNetModule(String baseUrl, UPIRechargeContract.UPIRechargeView upiRechargeView, UPIRechargeContract.UPIShortfallView upiShortfallView) {
        this.baseUrl = baseUrl;
        this.upiRechargeView = upiRechargeView;
        this.upiShortfallView = upiShortfallView;
    }

    private UPIRechargeContract.UPIRechargeView upiRechargeView;
    private UPIRechargeContract.UPIShortfallView upiShortfallView;


    public CyvozoNetModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    UPIRechargeContract.UPIRechargeView provideUPIRechageView(){
        return this.upiRechargeView;
    }

    UPIRechargeContract.UPIShortfallView provideUPIShortfallView(){
        return this.upiShortfallView;
    }

    /**
     * The recharge and shortfall presenters are the same class, UPIRechargePresenterImpl, and both
     * interactors are UPIRechargeInteractorImpl; they differ only by the view, interactor or
     * service passed in.
     */
    UPIRechargeContract.UPIShortfallPresenter provideUPIShortfallPresenter(UPIRechargeContract.UPIShortfallView view, UPIRechargeContract.UPIShortfallInteractor interactor){
        return new UPIRechargePresenterImpl(view,interactor);
    }

    UPIRechargeContract.UPIShortfallInteractor upiShortfallInteractor(PurchasesService purchasesService){
        return new UPIRechargeInteractorImpl(purchasesService);
    }

    UPIRechargeContract.UPIRechargePresenter provideUPIRechargePresenter(UPIRechargeContract.UPIRechargeView view, UPIRechargeContract.UPIRechargeInteractor interactor){
        return new UPIRechargePresenterImpl(view,interactor);
    }

    /**
     * Retrofit builds the service implementation from the interface, so its calls use the base
     * URL, converter and client of the Retrofit passed in.
     */
    PurchasesService providePurchaseService(Retrofit retrofit){
        return retrofit.create(PurchasesService.class);
    }

    UPIRechargeContract.UPIRechargeInteractor upiRechargeInteractor(PurchasesService purchasesService){
        return new UPIRechargeInteractorImpl(purchasesService);
    }


    public CyvozoNetModule(String baseUrl, OnConnectionTimeoutListener onConnectionTimeout) {
        this.baseUrl = baseUrl;
        this.onConnectionTimeout = onConnectionTimeout;
    }



    Cache provideOkHttpClienCache(Application application) {
        // 2 * 1024 * 1024 = 2,097,152 bytes, the size cap of the disk cache kept in the app's
        // cache directory.
        int cacheSize = (2 * 1024 * 1024);
        return new Cache(application.getCacheDir(), cacheSize);
    }

    Gson provideGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        // Maps a Java field such as accountBalance to the JSON key account_balance in both
        // directions; setLenient above lets loosely formed JSON parse.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);

        ExclusionMechanism exclusionMechanism = new ExclusionMechanism();

        gsonBuilder.setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                // Skips only fields declared on RealmObject itself, so subclass fields still map
                // while base-class state stays out of the JSON.
                return f.getDeclaringClass().equals(RealmObject.class);
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        });

        // Gson skips a field when any registered strategy says so, so ExclusionMechanism adds to
        // the RealmObject rule rather than replacing it.
        gsonBuilder.addDeserializationExclusionStrategy(exclusionMechanism).addSerializationExclusionStrategy(exclusionMechanism);

        return gsonBuilder.create();

    }

    OkHttpClient provideOkHttpClient(Cache cache) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        setupOkHttpClientProperties(builder, cache);
        return builder.build();
    }

    OkHttpClient provideOkHttpClientForHeader(Cache cache) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        setupOkHttpClientProperties(builder, cache);
        // RequestInterceptor is given the context field, which is null unless the Context
        // constructor was used.
        builder.addInterceptor(new RequestInterceptor(context));
        return builder.build();
    }

    OkHttpClient provideTokenOkHttpClient(Cache cache) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        setupOkHttpClientProperties(builder, cache);
        builder.addInterceptor(new RefreshAccessTokenInterceptor());
        return builder.build();
    }

    OkHttpClient provideMoviePassOkHttpClient(Cache cache) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        setupOkHttpClientProperties(builder, cache);
        builder.addInterceptor(new MoviePassInterceptor());
        return builder.build();
    }

    Retrofit provideRetrofitInstance(Gson gson, OkHttpClient okHttpClient) {
        // Retrofit refuses a base URL without a trailing slash, hence the appended one; the
        // header, token and MoviePass builders below match this one and differ only in the client
        // they receive.
        return new Retrofit.Builder()
                .baseUrl(baseUrl + "/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
    }

    Retrofit provideRetrofitInstanceForHeader(Gson gson, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl + "/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
    }

    Retrofit provideTokenRetrofitInstance(Gson gson, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl + "/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
    }

    Retrofit provideMoviePassRetrofitInstance(Gson gson, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl + "/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
    }

    /**
     * Buffers each response body in memory and hands on a copy. Other IOExceptions propagate
     * unchanged, but a SocketTimeoutException or OutOfMemoryError here is caught, reported to
     * onConnectionTimeout if that is set, and followed by a resend.
     */
    private Response onOnIntercept(Interceptor.Chain chain) throws IOException {
        try {
            Response originalResponse = chain.proceed(chain.request());
            ResponseBody body = originalResponse.body();
            // string() reads the whole body and closes it, so the response is rebuilt with a new
            // body holding the same text and content type for later readers.
            String json = body.string();
            Response newResponse = originalResponse.newBuilder().body(ResponseBody.create(originalResponse.body().contentType(), json)).build();
            return newResponse;
        } catch (SocketTimeoutException e) {
            if (onConnectionTimeout != null) {
                onConnectionTimeout.onConnectionTimeout();
            }
        } catch (OutOfMemoryError e) {
            if (onConnectionTimeout != null) {
                onConnectionTimeout.onConnectionTimeout();
            }
        }
        // Reached only after a caught failure: the request goes through the chain again, its
        // response comes back unbuffered, and any exception now reaches the caller.
        return chain.proceed(chain.request());
    }

    private void setupOkHttpClientProperties(OkHttpClient.Builder builder, Cache cache) {
        if ("in.cyvozo.android".endsWith("staging")) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);
            builder.addInterceptor(logging);
        } else if ("in.cyvozo.android".endsWith("prod")) {

        }

        builder.interceptors().add(chain -> onOnIntercept(chain));
        // Connecting may take up to 25 s and each read or write up to 10 s; going past these
        // throws the SocketTimeoutException that onOnIntercept catches.
        builder.connectTimeout(25000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(10000, TimeUnit.MILLISECONDS);
        builder.readTimeout(10000, TimeUnit.MILLISECONDS);
        builder.cache(cache);
    }


    //Offline Realm

    Gson provideGsonForOffline() {
        GsonBuilder gsonBuilder = new GsonBuilder();

        // The anonymous TypeToken keeps the generic type, so the converter is used for
        // RealmList<RealmString> values; unlike provideGson, this Gson has no naming policy or
        // exclusions.
        gsonBuilder.registerTypeAdapter(
                new TypeToken<RealmList<RealmString>>() {
                }.getType(),
                new RealmStringRealmListConverter());
        return gsonBuilder.create();
    }

    Retrofit provideRetrofitInstanceForOffline(Gson gson, OkHttpClient okHttpClient) {
        // Only this builder adds the RxJava 2 call adapter, which lets services made from it
        // return RxJava 2 types such as Observable or Single.
        return new Retrofit.Builder()
                .baseUrl(baseUrl + "/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
    }

}
