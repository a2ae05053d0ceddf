/*
 * Wires a dependency graph from a CyvozoAppModule and a CyvozoNetModule and uses it to fill fields
 * on activities, fragments, async tasks, interactors, remote data sources, an adapter and the
 * application. The Builder collects both modules, the private constructor runs initialize once,
 * and initialize only links module factories into providers without building any object. Each
 * public inject overload forwards to a private helper that calls the target's MembersInjector with
 * provider.get(), and that get() is when objects are first built. Providers wrapped in DoubleCheck
 * hold one instance per component, so all targets share the same Gson, Cache, OkHttpClients,
 * Retrofits and presenters.
 */
package in.cyvozo.android;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import in.cyvozo.android.adapters.PaymentOffersRVAdapter;
import in.cyvozo.android.adapters.PaymentOffersRVAdapter_MembersInjector;
import in.cyvozo.android.data.source.remote.JtRemoteCitiesDataSource;
import in.cyvozo.android.data.source.remote.JtRemoteCitiesDataSource_MembersInjector;
import in.cyvozo.android.data.source.remote.JtRemoteMovieDataSource;
import in.cyvozo.android.data.source.remote.JtRemoteMovieDataSource_MembersInjector;
import in.cyvozo.android.mvp_profile.CancelBAOrdrerInteractor;
import in.cyvozo.android.mvp_profile.CancelBAOrdrerInteractor_MembersInjector;
import in.cyvozo.android.mvp_profile.login.AccessTokenInteractor;
import in.cyvozo.android.mvp_profile.login.AccessTokenInteractor_MembersInjector;
import in.cyvozo.android.mvp_profile.login.RefreshTokenInteractor;
import in.cyvozo.android.mvp_profile.login.RefreshTokenInteractor_MembersInjector;
import in.cyvozo.android.mvp_profile.login.UserInfoInteractor;
import in.cyvozo.android.mvp_profile.login.UserInfoInteractor_MembersInjector;
import in.cyvozo.android.mvp_profile.login.walletinterfaces.WalletBalanceInteractor;
import in.cyvozo.android.mvp_profile.login.walletinterfaces.WalletBalanceInteractor_MembersInjector;
import in.cyvozo.android.mvp_upi_recharge.UPIRechargeContract;
import in.cyvozo.android.network.ApplyCouponAsyncTask;
import in.cyvozo.android.network.ApplyCouponAsyncTask_MembersInjector;
import in.cyvozo.android.network.PreorderAsyncTask;
import in.cyvozo.android.network.PreorderAsyncTask_MembersInjector;
import in.cyvozo.android.network.PreorderProbabilityAsyncTask;
import in.cyvozo.android.network.PreorderProbabilityAsyncTask_MembersInjector;
import in.cyvozo.android.network.PurchasesService;
import in.cyvozo.android.network.WalletPaymentAsyncTask;
import in.cyvozo.android.network.WalletPaymentAsyncTask_MembersInjector;
import in.cyvozo.android.network.WalletRechargeStatusAsyncTask;
import in.cyvozo.android.network.WalletRechargeStatusAsyncTask_MembersInjector;
import in.cyvozo.android.offline.OrderRepository;
import in.cyvozo.android.offline.OrderRepository_MembersInjector;
import in.cyvozo.android.payment.PaymentActivity;
import in.cyvozo.android.payment.PaymentActivity_MembersInjector;
import in.cyvozo.android.ui.ABRechargeManagerActivity;
import in.cyvozo.android.ui.ABRechargeManagerActivity_MembersInjector;
import in.cyvozo.android.ui.MovieSearchActivity;
import in.cyvozo.android.ui.MovieSearchActivity_MembersInjector;
import in.cyvozo.android.ui.NBPaymentManagerActivity;
import in.cyvozo.android.ui.NBPaymentManagerActivity_MembersInjector;
import in.cyvozo.android.ui.PaymentManagerActivity;
import in.cyvozo.android.ui.PaymentManagerActivity_MembersInjector;
import in.cyvozo.android.ui.PaymentOffersActivity;
import in.cyvozo.android.ui.PaymentOffersActivity_MembersInjector;
import in.cyvozo.android.ui.PostPaymentManagerActivity;
import in.cyvozo.android.ui.PostPaymentManagerActivity_MembersInjector;
import in.cyvozo.android.ui.WalletPaymentManagerActivity;
import in.cyvozo.android.ui.WalletPaymentManagerActivity_MembersInjector;
import in.cyvozo.android.ui.fragments.AssistedBookingFragment;
import in.cyvozo.android.ui.fragments.AssistedBookingFragment_MembersInjector;
import in.cyvozo.android.ui.fragments.CardPaymentFragment;
import in.cyvozo.android.ui.fragments.CardPaymentFragment_MembersInjector;
import in.cyvozo.android.ui.fragments.InternetBankingFragment;
import in.cyvozo.android.ui.fragments.InternetBankingFragment_MembersInjector;
import in.cyvozo.android.ui.fragments.ThirdPartyWalletPaymentFragment;
import in.cyvozo.android.ui.fragments.ThirdPartyWalletPaymentFragment_MembersInjector;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerCyvozoNetComponent implements CyvozoNetComponent {
    /**
     * One Cache built from the Application and memoized by DoubleCheck; all four OkHttpClient
     * factories (default, header, token, movie pass) receive this provider, so the four clients
     * share a single Cache object.
     */
    private Provider<Cache> provideOkHttpClienCacheProvider;

    /**
     * Gson shared by the default, header, token and movie pass Retrofit instances; the offline
     * Retrofit takes provideGsonForOfflineProvider instead.
     */
    private Provider<Gson> provideGsonProvider;

    /**
     * Default client; it backs both the default Retrofit and the offline Retrofit, so those two
     * send through the same OkHttpClient instance.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Retrofit handed to most targets, among them CardPaymentFragment, CyvozoApplication, the
     * movie and cities remote sources and PaymentActivity; it is also the only input of the
     * PurchasesService factory.
     */
    private Provider<Retrofit> provideRetrofitInstanceProvider;

    /**
     * Unscoped: each get() asks the module again for a PurchasesService from the cached default
     * Retrofit; both UPI interactor factories read from it.
     */
    private Provider<PurchasesService> providePurchaseServiceProvider;

    /**
     * Unscoped; its only reader is the shortfall presenter factory, so once that presenter is
     * cached it keeps the single interactor it received.
     */
    private Provider<UPIRechargeContract.UPIShortfallInteractor> upiShortfallInteractorProvider;

    /**
     * Cached presenter injected into ABRechargeManagerActivity; every activity instance injected
     * by this component gets the same object.
     */
    private Provider<UPIRechargeContract.UPIShortfallPresenter> provideUPIShortfallPresenterProvider;

    /**
     * Client built on the shared Cache and read only by provideRetrofitInstanceForHeaderProvider.
     */
    private Provider<OkHttpClient> provideOkHttpClientForHeaderProvider;

    /**
     * Retrofit for NBPaymentManagerActivity, PaymentManagerActivity, WalletPaymentManagerActivity,
     * ApplyCouponAsyncTask, WalletRechargeStatusAsyncTask, WalletPaymentAsyncTask,
     * WalletBalanceInteractor and the header field of CyvozoDataRemote.
     */
    private Provider<Retrofit> provideRetrofitInstanceForHeaderProvider;

    private Provider<OkHttpClient> provideTokenOkHttpClientProvider;

    /**
     * Retrofit read only by AccessTokenInteractor and RefreshTokenInteractor, built on the token
     * client and the shared Gson.
     */
    private Provider<Retrofit> provideTokenRetrofitInstanceProvider;

    private Provider<OkHttpClient> provideMoviePassOkHttpClientProvider;

    /**
     * Retrofit read only by UserInfoInteractor, built on the movie pass client and the shared
     * Gson.
     */
    private Provider<Retrofit> provideMoviePassRetrofitInstanceProvider;

    /**
     * Cached Application from CyvozoAppModule; the Cache factory is its only consumer in this
     * graph.
     */
    private Provider<Application> getApplicationProvider;

    /**
     * Unscoped view provider whose only reader is the shortfall presenter factory.
     */
    private Provider<UPIRechargeContract.UPIShortfallView> provideUPIShortfallViewProvider;

    /**
     * Separate Gson with no dependencies of its own; only the offline Retrofit uses it.
     */
    private Provider<Gson> provideGsonForOfflineProvider;

    /**
     * Offline Retrofit combines its own Gson with the default OkHttpClient; OrderRepository is its
     * sole target.
     */
    private Provider<Retrofit> provideRetrofitInstanceForOfflineProvider;

    private Provider<UPIRechargeContract.UPIRechargeInteractor> upiRechargeInteractorProvider;

    /**
     * Cached presenter shared by AssistedBookingFragment, CardPaymentFragment,
     * ThirdPartyWalletPaymentFragment and InternetBankingFragment.
     */
    private Provider<UPIRechargeContract.UPIRechargePresenter> provideUPIRechargePresenterProvider;

    /**
     * Unscoped view provider read only by the recharge presenter factory.
     */
    private Provider<UPIRechargeContract.UPIRechargeView> provideUPIRechageViewProvider;

    /**
     * Private, so instances come only from Builder.build(), which has already checked that both
     * modules are set.
     */
    private DaggerCyvozoNetComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Callers chain the two module setters on the returned Builder and then call build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters: each factory receives the field values at the moment of its create
     * call, so a provider must be assigned before a later line passes it on; moving the Cache line
     * above getApplicationProvider, for example, would hand the Cache factory a null provider. No
     * module method runs here.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Not wrapped in DoubleCheck, so each get() would ask the module for a new view, but the
        // cached shortfall presenter is its only reader.
        this.provideUPIShortfallViewProvider =
                CyvozoNetModule_ProvideUPIShortfallViewFactory.create(builder.cyvozoNetModule);
        // DoubleCheck.provider memoizes: the first get() builds the Gson and every later get() on
        // this component returns that same object.
        this.provideGsonProvider =
                DoubleCheck.provider(
                        CyvozoNetModule_ProvideGsonFactory.create(builder.cyvozoNetModule));
        this.getApplicationProvider =
                DoubleCheck.provider(
                        CyvozoAppModule_GetApplicationFactory.create(builder.cyvozoAppModule));
        // Needs the Application, which is why getApplicationProvider is assigned on the line
        // above.
        this.provideOkHttpClienCacheProvider =
                DoubleCheck.provider(
                        CyvozoNetModule_ProvideOkHttpClienCacheFactory.create(
                                builder.cyvozoNetModule, getApplicationProvider));
        this.provideOkHttpClientProvider =
                DoubleCheck.provider(
                        CyvozoNetModule_ProvideOkHttpClientFactory.create(
                                builder.cyvozoNetModule, provideOkHttpClienCacheProvider));
        // On first use, for example when a CyvozoApplication is injected, get() here pulls Gson
        // and the default OkHttpClient (and through it the Cache and Application) and then builds
        // the Retrofit; later injections reuse all of them.
        this.provideRetrofitInstanceProvider =
                DoubleCheck.provider(
                        CyvozoNetModule_ProvideRetrofitInstanceFactory.create(
                                builder.cyvozoNetModule, provideGsonProvider, provideOkHttpClientProvider));
        // Unscoped, so each get() calls the module again with the already cached Retrofit.
        this.providePurchaseServiceProvider =
                CyvozoNetModule_ProvidePurchaseServiceFactory.create(
                        builder.cyvozoNetModule, provideRetrofitInstanceProvider);
        // Unscoped like the service it reads; a new interactor per get().
        this.upiShortfallInteractorProvider =
                CyvozoNetModule_UpiShortfallInteractorFactory.create(
                        builder.cyvozoNetModule, providePurchaseServiceProvider);
        // Caching the presenter also fixes its view and interactor: they are fetched once, when
        // the first ABRechargeManagerActivity is injected, and never again for this component.
        this.provideUPIShortfallPresenterProvider =
                DoubleCheck.provider(
                        CyvozoNetModule_ProvideUPIShortfallPresenterFactory.create(
                                builder.cyvozoNetModule,
                                provideUPIShortfallViewProvider,
                                upiShortfallInteractorProvider));
        this.provideUPIRechageViewProvider =
                CyvozoNetModule_ProvideUPIRechageViewFactory.create(builder.cyvozoNetModule);
        // Same unscoped pattern as the shortfall interactor, over the same PurchasesService
        // provider.
        this.upiRechargeInteractorProvider =
                CyvozoNetModule_UpiRechargeInteractorFactory.create(
                        builder.cyvozoNetModule, providePurchaseServiceProvider);
        // Same scheme as the shortfall presenter; whichever of the four fragments is injected
        // first triggers building of the view, interactor and presenter.
        this.provideUPIRechargePresenterProvider =
                DoubleCheck.provider(
                        CyvozoNetModule_ProvideUPIRechargePresenterFactory.create(
                                builder.cyvozoNetModule,
                                provideUPIRechageViewProvider,
                                upiRechargeInteractorProvider));
        // The header, token and movie pass pairs below repeat the default pattern: a cached client
        // on the shared Cache, then a cached Retrofit on that client and the shared Gson.
        this.provideOkHttpClientForHeaderProvider =
                DoubleCheck.provider(
                        CyvozoNetModule_ProvideOkHttpClientForHeaderFactory.create(
                                builder.cyvozoNetModule, provideOkHttpClienCacheProvider));
        this.provideRetrofitInstanceForHeaderProvider =
                DoubleCheck.provider(
                        CyvozoNetModule_ProvideRetrofitInstanceForHeaderFactory.create(
                                builder.cyvozoNetModule,
                                provideGsonProvider,
                                provideOkHttpClientForHeaderProvider));
        this.provideTokenOkHttpClientProvider =
                DoubleCheck.provider(
                        CyvozoNetModule_ProvideTokenOkHttpClientFactory.create(
                                builder.cyvozoNetModule, provideOkHttpClienCacheProvider));
        this.provideTokenRetrofitInstanceProvider =
                DoubleCheck.provider(
                        CyvozoNetModule_ProvideTokenRetrofitInstanceFactory.create(
                                builder.cyvozoNetModule,
                                provideGsonProvider,
                                provideTokenOkHttpClientProvider));
        this.provideMoviePassOkHttpClientProvider =
                DoubleCheck.provider(
                        CyvozoNetModule_ProvideMoviePassOkHttpClientFactory.create(
                                builder.cyvozoNetModule, provideOkHttpClienCacheProvider));
        this.provideMoviePassRetrofitInstanceProvider =
                DoubleCheck.provider(
                        CyvozoNetModule_ProvideMoviePassRetrofitInstanceFactory.create(
                                builder.cyvozoNetModule,
                                provideGsonProvider,
                                provideMoviePassOkHttpClientProvider));
        // Independent of provideGsonProvider, so the offline Retrofit can convert JSON differently
        // from the other four.
        this.provideGsonForOfflineProvider =
                DoubleCheck.provider(
                        CyvozoNetModule_ProvideGsonForOfflineFactory.create(builder.cyvozoNetModule));
        // Must stay after both provideGsonForOfflineProvider and provideOkHttpClientProvider, the
        // two providers it combines.
        this.provideRetrofitInstanceForOfflineProvider =
                DoubleCheck.provider(
                        CyvozoNetModule_ProvideRetrofitInstanceForOfflineFactory.create(
                                builder.cyvozoNetModule,
                                provideGsonForOfflineProvider,
                                provideOkHttpClientProvider));
    }

    /**
     * Every inject overload only delegates; which Retrofit or presenter a type receives is decided
     * in its private helper.
     */
    @Override
    public void inject(ABRechargeManagerActivity aBRechargeManagerActivity) {
        injectABRechargeManagerActivity(aBRechargeManagerActivity);
    }

    @Override
    public void inject(AssistedBookingFragment assistedBookingFragment) {
        injectAssistedBookingFragment(assistedBookingFragment);
    }

    @Override
    public void inject(CardPaymentFragment cardPaymentFragment) {
        injectCardPaymentFragment(cardPaymentFragment);
    }

    @Override
    public void inject(CyvozoApplication cyvozoApplication) {
        injectCyvozoApplication(cyvozoApplication);
    }

    @Override
    public void inject(PostPaymentManagerActivity postPaymentManagerActivity) {
        injectPostPaymentManagerActivity(postPaymentManagerActivity);
    }

    @Override
    public void inject(NBPaymentManagerActivity nBPaymentManagerActivity) {
        injectNBPaymentManagerActivity(nBPaymentManagerActivity);
    }

    @Override
    public void inject(MovieSearchActivity movieSearchActivity) {
        injectMovieSearchActivity(movieSearchActivity);
    }

    @Override
    public void inject(PaymentManagerActivity paymentManagerActivity) {
        injectPaymentManagerActivity(paymentManagerActivity);
    }

    @Override
    public void inject(WalletPaymentManagerActivity walletPaymentManagerActivity) {
        injectWalletPaymentManagerActivity(walletPaymentManagerActivity);
    }

    @Override
    public void inject(ApplyCouponAsyncTask applyCouponAsyncTask) {
        injectApplyCouponAsyncTask(applyCouponAsyncTask);
    }

    @Override
    public void inject(PreorderAsyncTask preorderAsyncTask) {
        injectPreorderAsyncTask(preorderAsyncTask);
    }

    @Override
    public void inject(WalletRechargeStatusAsyncTask walletRechargeStatusAsyncTask) {
        injectWalletRechargeStatusAsyncTask(walletRechargeStatusAsyncTask);
    }

    @Override
    public void inject(PreorderProbabilityAsyncTask preorderProbabilityAsyncTask) {
        injectPreorderProbabilityAsyncTask(preorderProbabilityAsyncTask);
    }

    @Override
    public void inject(WalletPaymentAsyncTask walletPaymentAsyncTask) {
        injectWalletPaymentAsyncTask(walletPaymentAsyncTask);
    }

    @Override
    public void inject(ThirdPartyWalletPaymentFragment thirdPartyWalletPaymentFragment) {
        injectThirdPartyWalletPaymentFragment(thirdPartyWalletPaymentFragment);
    }

    @Override
    public void inject(PaymentOffersActivity paymentOffersActivity) {
        injectPaymentOffersActivity(paymentOffersActivity);
    }

    @Override
    public void inject(PaymentOffersRVAdapter paymentOffersRVAdapter) {
        injectPaymentOffersRVAdapter(paymentOffersRVAdapter);
    }

    @Override
    public void inject(AccessTokenInteractor accessTokenInteractor) {
        injectAccessTokenInteractor(accessTokenInteractor);
    }

    @Override
    public void inject(UserInfoInteractor userInfoInteractor) {
        injectUserInfoInteractor(userInfoInteractor);
    }

    @Override
    public void inject(RefreshTokenInteractor refreshTokenInteractor) {
        injectRefreshTokenInteractor(refreshTokenInteractor);
    }

    @Override
    public void inject(WalletBalanceInteractor walletBalanceInteractor) {
        injectWalletBalanceInteractor(walletBalanceInteractor);
    }

    @Override
    public void inject(CancelBAOrdrerInteractor cancelBAOrdrerInteractor) {
        injectCancelBAOrdrerInteractor(cancelBAOrdrerInteractor);
    }

    @Override
    public void inject(CyvozoDataRemote cyvozoDataRemote) {
        injectCyvozoDataRemote(cyvozoDataRemote);
    }

    @Override
    public void inject(JtRemoteMovieDataSource jtRemoteMovieDataSource) {
        injectJtRemoteMovieDataSource(jtRemoteMovieDataSource);
    }

    @Override
    public void inject(JtRemoteCitiesDataSource jtRemoteCitiesDataSource) {
        injectJtRemoteCitiesDataSource(jtRemoteCitiesDataSource);
    }


    /**
     * Sets the shortfall presenter; repeated calls hand over the same cached instance.
     */
    private ABRechargeManagerActivity injectABRechargeManagerActivity(
            ABRechargeManagerActivity instance) {
        ABRechargeManagerActivity_MembersInjector.injectUpiShortfallPresenter(
                instance, provideUPIShortfallPresenterProvider.get());
        return instance;
    }

    private AssistedBookingFragment injectAssistedBookingFragment(AssistedBookingFragment instance) {
        AssistedBookingFragment_MembersInjector.injectUpiRechargePresenter(
                instance, provideUPIRechargePresenterProvider.get());
        return instance;
    }

    /**
     * Sets two fields from separate providers, the default Retrofit and the recharge presenter;
     * the two calls do not depend on each other.
     */
    private CardPaymentFragment injectCardPaymentFragment(CardPaymentFragment instance) {
        CardPaymentFragment_MembersInjector.injectRetrofit(
                instance, provideRetrofitInstanceProvider.get());
        CardPaymentFragment_MembersInjector.injectUpiRechargePresenter(
                instance, provideUPIRechargePresenterProvider.get());
        return instance;
    }

    /**
     * CyvozoApplication gets the default Retrofit, so injecting it triggers building of the
     * default network stack if nothing did so before.
     */
    private CyvozoApplication injectCyvozoApplication(CyvozoApplication instance) {
        CyvozoApplication_MembersInjector.injectRetrofit(
                instance, provideRetrofitInstanceProvider.get());
        return instance;
    }

    /**
     * Unlike NBPaymentManagerActivity and PaymentManagerActivity, this activity receives the
     * default Retrofit, not the header one.
     */
    private PostPaymentManagerActivity injectPostPaymentManagerActivity(
            PostPaymentManagerActivity instance) {
        PostPaymentManagerActivity_MembersInjector.injectRetrofit2(
                instance, provideRetrofitInstanceProvider.get());
        return instance;
    }

    /**
     * Header Retrofit, the same instance the wallet and coupon async tasks receive.
     */
    private NBPaymentManagerActivity injectNBPaymentManagerActivity(NBPaymentManagerActivity instance) {
        NBPaymentManagerActivity_MembersInjector.injectRetrofit2(
                instance, provideRetrofitInstanceForHeaderProvider.get());
        return instance;
    }

    private MovieSearchActivity injectMovieSearchActivity(MovieSearchActivity instance) {
        MovieSearchActivity_MembersInjector.injectRetrofit2(
                instance, provideRetrofitInstanceProvider.get());
        return instance;
    }

    private PaymentManagerActivity injectPaymentManagerActivity(PaymentManagerActivity instance) {
        PaymentManagerActivity_MembersInjector.injectRetrofit2(
                instance, provideRetrofitInstanceForHeaderProvider.get());
        return instance;
    }

    private WalletPaymentManagerActivity injectWalletPaymentManagerActivity(
            WalletPaymentManagerActivity instance) {
        WalletPaymentManagerActivity_MembersInjector.injectRetrofit2(
                instance, provideRetrofitInstanceForHeaderProvider.get());
        return instance;
    }

    private ApplyCouponAsyncTask injectApplyCouponAsyncTask(ApplyCouponAsyncTask instance) {
        ApplyCouponAsyncTask_MembersInjector.injectRetrofit2(
                instance, provideRetrofitInstanceForHeaderProvider.get());
        return instance;
    }

    /**
     * Both preorder tasks receive the default Retrofit, not the header one used by the wallet
     * tasks.
     */
    private PreorderAsyncTask injectPreorderAsyncTask(PreorderAsyncTask instance) {
        PreorderAsyncTask_MembersInjector.injectRetrofit2(
                instance, provideRetrofitInstanceProvider.get());
        return instance;
    }

    private WalletRechargeStatusAsyncTask injectWalletRechargeStatusAsyncTask(
            WalletRechargeStatusAsyncTask instance) {
        WalletRechargeStatusAsyncTask_MembersInjector.injectRetrofit2(
                instance, provideRetrofitInstanceForHeaderProvider.get());
        return instance;
    }

    private PreorderProbabilityAsyncTask injectPreorderProbabilityAsyncTask(
            PreorderProbabilityAsyncTask instance) {
        PreorderProbabilityAsyncTask_MembersInjector.injectRetrofit2(
                instance, provideRetrofitInstanceProvider.get());
        return instance;
    }

    private WalletPaymentAsyncTask injectWalletPaymentAsyncTask(WalletPaymentAsyncTask instance) {
        WalletPaymentAsyncTask_MembersInjector.injectRetrofit2(
                instance, provideRetrofitInstanceForHeaderProvider.get());
        return instance;
    }

    private ThirdPartyWalletPaymentFragment injectThirdPartyWalletPaymentFragment(
            ThirdPartyWalletPaymentFragment instance) {
        ThirdPartyWalletPaymentFragment_MembersInjector.injectUpiRechargePresenter(
                instance, provideUPIRechargePresenterProvider.get());
        return instance;
    }

    private PaymentOffersActivity injectPaymentOffersActivity(PaymentOffersActivity instance) {
        PaymentOffersActivity_MembersInjector.injectRetrofit2(
                instance, provideRetrofitInstanceProvider.get());
        return instance;
    }

    private PaymentOffersRVAdapter injectPaymentOffersRVAdapter(PaymentOffersRVAdapter instance) {
        PaymentOffersRVAdapter_MembersInjector.injectRetrofit2(
                instance, provideRetrofitInstanceProvider.get());
        return instance;
    }

    /**
     * Token Retrofit, shared with RefreshTokenInteractor.
     */
    private AccessTokenInteractor injectAccessTokenInteractor(AccessTokenInteractor instance) {
        AccessTokenInteractor_MembersInjector.injectRetrofit(
                instance, provideTokenRetrofitInstanceProvider.get());
        return instance;
    }

    /**
     * Movie pass Retrofit; no other target reads it.
     */
    private UserInfoInteractor injectUserInfoInteractor(UserInfoInteractor instance) {
        UserInfoInteractor_MembersInjector.injectRetrofit(
                instance, provideMoviePassRetrofitInstanceProvider.get());
        return instance;
    }

    private RefreshTokenInteractor injectRefreshTokenInteractor(RefreshTokenInteractor instance) {
        RefreshTokenInteractor_MembersInjector.injectRetrofit(
                instance, provideTokenRetrofitInstanceProvider.get());
        return instance;
    }

    /**
     * Header Retrofit, unlike the other profile interactors, which use the token, movie pass or
     * default instances.
     */
    private WalletBalanceInteractor injectWalletBalanceInteractor(WalletBalanceInteractor instance) {
        WalletBalanceInteractor_MembersInjector.injectRetrofit2(
                instance, provideRetrofitInstanceForHeaderProvider.get());
        return instance;
    }

    private CancelBAOrdrerInteractor injectCancelBAOrdrerInteractor(CancelBAOrdrerInteractor instance) {
        CancelBAOrdrerInteractor_MembersInjector.injectRetrofit2(
                instance, provideRetrofitInstanceProvider.get());
        return instance;
    }

    /**
     * Receives two different Retrofit instances, header and default, into two fields; both are the
     * cached ones, so they are the same objects other targets hold.
     */
    private CyvozoDataRemote injectCyvozoDataRemote(CyvozoDataRemote instance) {
        CyvozoDataRemote_MembersInjector.injectHeaderRetrofit(
                instance, provideRetrofitInstanceForHeaderProvider.get());
        CyvozoDataRemote_MembersInjector.injectRetrofit2(
                instance, provideRetrofitInstanceProvider.get());
        return instance;
    }

    /**
     * The movie and cities remote sources both receive the default Retrofit.
     */
    private JtRemoteMovieDataSource injectJtRemoteMovieDataSource(JtRemoteMovieDataSource instance) {
        JtRemoteMovieDataSource_MembersInjector.injectRetrofitInstance(
                instance, provideRetrofitInstanceProvider.get());
        return instance;
    }

    private JtRemoteCitiesDataSource injectJtRemoteCitiesDataSource(JtRemoteCitiesDataSource instance) {
        JtRemoteCitiesDataSource_MembersInjector.injectRetrofitInstance(
                instance, provideRetrofitInstanceProvider.get());
        return instance;
    }

    /**
     * These three overloads follow the same delegation as the ones above.
     */
    @Override
    public void inject(InternetBankingFragment internetBankingFragment) {
        injectInternetBankingFragment(internetBankingFragment);
    }

    @Override
    public void inject(OrderRepository orderRepository) {
        injectOrderRepository(orderRepository);
    }

    @Override
    public void inject(PaymentActivity paymentActivity) {
        injectPaymentActivity(paymentActivity);
    }

    /**
     * Recharge presenter, the same cached object the other three fragments receive.
     */
    private InternetBankingFragment injectInternetBankingFragment(InternetBankingFragment instance) {
        InternetBankingFragment_MembersInjector.injectUpiRechargePresenter(
                instance, provideUPIRechargePresenterProvider.get());
        return instance;
    }

    /**
     * Only target of the offline Retrofit.
     */
    private OrderRepository injectOrderRepository(OrderRepository instance) {
        OrderRepository_MembersInjector.injectRetrofit(
                instance, provideRetrofitInstanceForOfflineProvider.get());
        return instance;
    }

    /**
     * Default Retrofit, the same instance as CardPaymentFragment and the remote data sources.
     */
    private PaymentActivity injectPaymentActivity(PaymentActivity instance) {
        PaymentActivity_MembersInjector.injectRetrofit(
                instance, provideRetrofitInstanceProvider.get());
        return instance;
    }

    /**
     * Collects the two modules; setters may be called in any order and a later call replaces an
     * earlier module.
     */
    public static final class Builder {
        private CyvozoAppModule cyvozoAppModule;

        private CyvozoNetModule cyvozoNetModule;

        private Builder() {
        }

        /**
         * Preconditions.checkNotNull rejects a null module at this call with a
         * NullPointerException, rather than deferring the failure to build().
         */
        public Builder cyvozoAppModule(CyvozoAppModule cyvozoAppModule) {
            this.cyvozoAppModule = Preconditions.checkNotNull(cyvozoAppModule);
            return this;
        }

        public Builder cyvozoNetModule(CyvozoNetModule cyvozoNetModule) {
            this.cyvozoNetModule = Preconditions.checkNotNull(cyvozoNetModule);
            return this;
        }

        /**
         * checkBuilderRequirement throws IllegalStateException for a module never set; each
         * successful build() creates a new component with its own DoubleCheck providers, so two
         * components built from the same Builder share the module objects but not the cached
         * instances.
         */
        public CyvozoNetComponent build() {
            Preconditions.checkBuilderRequirement(cyvozoAppModule, CyvozoAppModule.class);
            Preconditions.checkBuilderRequirement(cyvozoNetModule, CyvozoNetModule.class);
            return new DaggerCyvozoNetComponent(this);
        }
    }
}
