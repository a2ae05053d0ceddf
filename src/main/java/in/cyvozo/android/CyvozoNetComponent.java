/*
 * Contract the component fulfils: each inject fills the given object's Retrofit or presenter
 * fields from CyvozoAppModule and CyvozoNetModule (DaggerCyvozoNetComponent implements it).
 */
package in.cyvozo.android;

import in.cyvozo.android.adapters.PaymentOffersRVAdapter;
import in.cyvozo.android.data.source.remote.JtRemoteCitiesDataSource;
import in.cyvozo.android.data.source.remote.JtRemoteMovieDataSource;
import in.cyvozo.android.mvp_profile.CancelBAOrdrerInteractor;
import in.cyvozo.android.mvp_profile.login.AccessTokenInteractor;
import in.cyvozo.android.mvp_profile.login.RefreshTokenInteractor;
import in.cyvozo.android.mvp_profile.login.UserInfoInteractor;
import in.cyvozo.android.mvp_profile.login.walletinterfaces.WalletBalanceInteractor;
import in.cyvozo.android.network.ApplyCouponAsyncTask;
import in.cyvozo.android.network.PreorderAsyncTask;
import in.cyvozo.android.network.PreorderProbabilityAsyncTask;
import in.cyvozo.android.network.WalletPaymentAsyncTask;
import in.cyvozo.android.network.WalletRechargeStatusAsyncTask;
import in.cyvozo.android.offline.OrderRepository;
import in.cyvozo.android.payment.PaymentActivity;
import in.cyvozo.android.ui.ABRechargeManagerActivity;
import in.cyvozo.android.ui.MovieSearchActivity;
import in.cyvozo.android.ui.NBPaymentManagerActivity;
import in.cyvozo.android.ui.PaymentManagerActivity;
import in.cyvozo.android.ui.PaymentOffersActivity;
import in.cyvozo.android.ui.PostPaymentManagerActivity;
import in.cyvozo.android.ui.WalletPaymentManagerActivity;
import in.cyvozo.android.ui.fragments.AssistedBookingFragment;
import in.cyvozo.android.ui.fragments.CardPaymentFragment;
import in.cyvozo.android.ui.fragments.InternetBankingFragment;
import in.cyvozo.android.ui.fragments.ThirdPartyWalletPaymentFragment;

public interface CyvozoNetComponent {
    void inject(ABRechargeManagerActivity aBRechargeManagerActivity);

    void inject(AssistedBookingFragment assistedBookingFragment);

    void inject(CardPaymentFragment cardPaymentFragment);

    /**
     * Injecting the application itself fills the fields it needs from the same modules as every
     * other overload here.
     */
    void inject(CyvozoApplication cyvozoApplication);

    void inject(PostPaymentManagerActivity postPaymentManagerActivity);

    void inject(NBPaymentManagerActivity nBPaymentManagerActivity);

    void inject(MovieSearchActivity movieSearchActivity);

    void inject(PaymentManagerActivity paymentManagerActivity);

    void inject(WalletPaymentManagerActivity walletPaymentManagerActivity);

    void inject(ApplyCouponAsyncTask applyCouponAsyncTask);

    void inject(PreorderAsyncTask preorderAsyncTask);

    void inject(WalletRechargeStatusAsyncTask walletRechargeStatusAsyncTask);

    void inject(PreorderProbabilityAsyncTask preorderProbabilityAsyncTask);

    void inject(WalletPaymentAsyncTask walletPaymentAsyncTask);

    void inject(ThirdPartyWalletPaymentFragment thirdPartyWalletPaymentFragment);

    void inject(PaymentOffersActivity paymentOffersActivity);

    void inject(PaymentOffersRVAdapter paymentOffersRVAdapter);

    void inject(AccessTokenInteractor accessTokenInteractor);

    void inject(UserInfoInteractor userInfoInteractor);

    void inject(RefreshTokenInteractor refreshTokenInteractor);

    void inject(WalletBalanceInteractor walletBalanceInteractor);

    void inject(CancelBAOrdrerInteractor cancelBAOrdrerInteractor);

    /**
     * CyvozoDataRemote.getSessionDataPax calls this; it overwrites both unqualified Retrofit
     * fields with this component's Retrofit binding, replacing whatever the purchase or moviebuff
     * component set before.
     */
    void inject(CyvozoDataRemote cyvozoDataRemote);

    void inject(JtRemoteMovieDataSource jtRemoteMovieDataSource);

    void inject(JtRemoteCitiesDataSource jtRemoteCitiesDataSource);

    void inject(InternetBankingFragment internetBankingFragment);

    /**
     * Like each overload here it returns nothing and changes only the given object's injected
     * fields.
     */
    void inject(OrderRepository orderRepository);

    void inject(PaymentActivity paymentActivity);
}
