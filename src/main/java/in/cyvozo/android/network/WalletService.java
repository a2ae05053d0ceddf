/*
 * Retrofit declarations for wallet endpoints: balance lookup, creating a wallet payment, checking
 * its status, storing a zero-click payment token and applying a coupon. WalletPaymentAsyncTask and
 * WalletRechargeStatusAsyncTask build their calls from this interface.
 */
package in.cyvozo.android.network;

import in.cyvozo.android.model.Wallet;
import in.cyvozo.android.model.WalletPayment;
import in.cyvozo.android.model.WalletPaymentStatus;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface WalletService {
    /**
     * The access token is part of the URL path rather than a query parameter.
     */
    @GET("wallet/balance/{access_token}")
    Call<Wallet> getBalance(
            @Path("access_token") String accessToken,
            @Query("channel") String salesChannel,
            @Query("platform") String salesPlatform
    );

    /**
     * The leading slash resolves the path from the host root rather than from any path in the base
     * URL. Null string fields such as promo_code, vpa or simpl_zero_token are left out of the
     * form.
     */
    @FormUrlEncoded
    @POST("/wallet/payments")
    Call<WalletPayment> makePayment(
            @Field("user_id") String userId,
            @Field("block_code") String blockCode,
            @Field("payment_mode") String paymentMode,
            @Field("bank_code") String bankCode,
            @Field("promo_code") String promoCode,
            @Field("amount") int amount,
            @Field("vpa") String vpa,
            @Field("save_vpa") boolean saveVPA,
            @Field("token") String token,
            @Field("simpl_zero_token") String simplToken,
            @Field("identifier") String identifier,
            @Query("channel") String channel,
            @Query("platform") String platform
    );

    @FormUrlEncoded
    @POST("wallet/payment")
    Call<WalletPaymentStatus> paymentStatus(
            @Field("order_id") String id,
            @Field("noredirect") String noredirect,
            @Query("channel") String salesChannel,
            @Query("platform") String salesPlatform
    );

    /**
     * Stores paymentToken for an identifier and mode. The reply is untyped because callers only
     * check its status.
     */
    @FormUrlEncoded
    @POST("users/token/add")
    Call<Object> sendZeroToken(
            @Field("identifier") String identifier,
            @Field("mode") String mode,
            @Field("token") String access_token,
            @Field("payment_token") String paymentToken,
            @Query("channel") String channel,
            @Query("platform") String platform
    );

    /**
     * Sends only the code and user fields, with no channel, platform or token.
     */
    @FormUrlEncoded
    @POST("v1/coupons/apply")
    Call<Object> applyCoupon(
        @Field("code") String code,
        @Field("user") String user
    );
}
