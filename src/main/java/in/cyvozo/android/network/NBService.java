/*
 * Payment endpoint with two form-encoded overloads that post to the same payments path and return
 * an Order. The longer overload also sends user_id, token, simpl_zero_token and identifier. The
 * shorter one leaves those fields out of the body entirely.
 */
package in.cyvozo.android.network;

import in.cyvozo.android.model.Order;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NBService {

  /**
   * Retrofit leaves out form fields whose value is null, so a null promo_code or vpa is not sent.
   * dont_notify is a primitive and is always sent as true or false, while save_vpa can be omitted
   * by passing null.
   */
  @FormUrlEncoded
  @POST("payments")
  Call<Order> makePayment (@Field("block_code") String block_code,
                           @Field("payment_mode") String payment_mode,
                           @Field("bank_code") String bank_code,
                           @Field("name") String name,
                           @Field("email") String email,
                           @Field("mobile") String mobile,
                           @Field("user_id") String user_id,
                           @Field("token") String token,
                           @Field("dont_notify") boolean dont_notify,
                           @Field("promo_code") String promo_code,
                           @Field("simpl_zero_token") String simpl_zero_token,
                           @Field("vpa") String vpa,
                           @Field("identifier") String identifier,
                           @Field("no_redirect") String no_redirect,
                           @Field("save_vpa") Boolean saveVpa
  );

  /**
   * Same request without user_id, token, simpl_zero_token and identifier; the remaining fields
   * keep their names and order.
   */
  @FormUrlEncoded
  @POST("payments")
  Call<Order> makePayment (@Field("block_code") String block_code,
                           @Field("payment_mode") String payment_mode,
                           @Field("bank_code") String bank_code,
                           @Field("name") String name,
                           @Field("email") String email,
                           @Field("mobile") String mobile,
                           @Field("dont_notify") boolean dont_notify,
                           @Field("promo_code") String promo_code,
                           @Field("vpa") String vpa,
                           @Field("no_redirect") String no_redirect,
                           @Field("save_vpa") Boolean saveVpa
  );
}
