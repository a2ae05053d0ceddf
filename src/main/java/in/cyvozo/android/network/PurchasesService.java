/*
 * Retrofit declarations for the booking and payment API: seat availability, seat blocking and
 * block status, orders, payments, offers, saved cards, VPAs, payment tokens and assisted
 * preorders. Each method only builds a Call, which the caller enqueues or executes. Most methods
 * pass the sales channel and platform as query parameters. Methods marked @FormUrlEncoded send
 * their @Field arguments as a form body. blockSeats sends a BlockSeats object as the body, and
 * POSTs with neither annotation put every argument in the URL. The nested classes describe the
 * JSON shapes of replies that have no model class of their own.
 */
package in.cyvozo.android.network;

import com.google.gson.annotations.SerializedName;

import in.cyvozo.android.model.AuthorisePaymentTokenResponse;
import in.cyvozo.android.model.BlockSeats;
import in.cyvozo.android.model.Card;
import in.cyvozo.android.model.Order;
import in.cyvozo.android.model.SimplAOData;
import in.cyvozo.android.model.TransactionEligiblityResponse;
import in.cyvozo.android.model.UserVPAData;
import in.cyvozo.android.model.VerifyVPAResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PurchasesService {

    /**
     * Reads the seat map of one session. The reply's availableSeats, id and blockedSeats keys fill
     * SeatAvailability below.
     */
    @GET("availability")
    Call<SeatAvailability> getSeatAvailability(
            @Query("session_id") String session_id,
            @Query("channel") String channel,
            @Query("platform") String platform
    );

    /**
     * The BlockSeats argument is serialized as the request body by the Retrofit instance's
     * converter, while session_id and token go in the query string. The reply is parsed back into
     * BlockSeats.
     */
    @POST("availability")
    Call<BlockSeats> blockSeats(
            @Body BlockSeats data,
            @Query("session_id") String session_id,
            @Query("token") String token,
            @Query("channel") String channel,
            @Query("platform") String platform
    );

    /**
     * Polls a block by its block_code and uses the same BlockSeats reply type as blockSeats.
     */
    @GET("status")
    Call<BlockSeats> getStatus(
            @Query("block_code") String block_code,
            @Query("session_id") String session_id,
            @Query("channel") String channel,
            @Query("platform") String platform
    );

    /**
     * Looks up an order by booking code together with a contact value, while getOrder looks it up
     * by block_code.
     */
    @GET("orders/retrieve")
    Call<Order> retrieveBooking(
            @Query("booking_code") String booking_code,
            @Query("contact") String contact,
            @Query("channel") String channel,
            @Query("platform") String platform
    );

    @GET("orders")
    Call<Order> getOrder(
            @Query("block_code") String block_code,
            @Query("channel") String channel,
            @Query("platform") String platform
    );

    /**
     * First makePayment overload. The argument named session_id fills the block_code field, and
     * optOut is sent as dont_notify with the text true or false. Retrofit leaves out form fields
     * whose value is null, so a null promo_code or token is not sent at all. The leading slash
     * resolves the path from the host root rather than from any path in the base URL.
     */
    @FormUrlEncoded
    @POST("/payments")
    Call<Order> makePayment(
            @Field("block_code") String session_id,
            @Field("payment_mode") String mode,
            @Field("name") String name,
            @Field("email") String email,
            @Field("mobile") String mobile,
            @Field("user_id") String userId,
            @Field("token") String token,
            @Field("dont_notify") boolean optOut,
            @Field("promo_code") String promo_code,
            @Query("channel") String channel,
            @Query("platform") String platform
    );

    /**
     * Each list is sent as repeated fields under its bracketed name. For example, movies [A, B]
     * becomes movies[]=A&movies[]=B, and an empty list adds nothing. version is a query parameter
     * alongside platform and channel, and no other method in this interface sends it.
     */
    @FormUrlEncoded
    @POST("/preorder")
    Call<Object> createPreOrder(
            @Field("cities[]") ArrayList<String> city,
            @Field("theatres[]") ArrayList<String> theatre,
            @Field("visualExperiences[]") ArrayList<String> visual_experience,
            @Field("accessibilityExperiences[]") ArrayList<String> accessibilty_experience,
            @Field("audioExperiences[]") ArrayList<String> audio_experience,
            @Field("movies[]") ArrayList<String> movie,
            @Field("dates[]") ArrayList<String> date,
            @Field("days[]") ArrayList<String> day,
            @Field("firsts[]") ArrayList<String> first,
            @Field("times[]") ArrayList<String> time,
            @Field("count") Integer count,
            @Field("max") String max,
            @Field("level") String level,
            @Field("advance") boolean advance,
            @Field("inclusions[]") ArrayList<String> inclusions,
            @Field("exclusions[]") ArrayList<String> exclusions,
            @Field("token") String token,
            @Field("email") String email,
            @Field("mobile") String mobile,
            @Field("notify") boolean notify,
            @Field("mode") String mode,
            @Field("vpa") String vpa,
            @Field("identifier") String identifier,
            @Field("estimate") String estimate,
            @Query("platform") String platform,
            @Query("channel") String channel,
            @Query("version") String version
    );

    /**
     * The argument named session_id fills the block_code field, together with the user token.
     */
    @FormUrlEncoded
    @POST("/reset")
    Call<Order> hitReset(
            @Field("block_code") String session_id,
            @Field("token") String token,
            @Query("channel") String channel,
            @Query("platform") String platform
    );

    /**
     * The card token is substituted into the URL path. The reply's deleted flag ends up in
     * CardDeleteResponse.
     */
    @POST("cards/{card_token}/delete")
    Call<CardDeleteResponse> deleteCard(
            @Path("card_token") String cardID,
            @Query("token") String token,
            @Query("channel") String channel,
            @Query("platform") String platform
    );

    /**
     * Has no form or body annotation, so mode, channel, token and platform all go in the query
     * string.
     */
    @POST("ao/customer/orders/cancel")
    Call<Object> cancelAllAO(
            @Query("mode") String mode,
            @Query("channel") String channel,
            @Query("token") String token,
            @Query("platform") String platform
    );

    /**
     * The argument named session_id is sent as the id form field.
     */
    @FormUrlEncoded
    @POST("preorder/cancel")
    Call<Object> cancelAssistedOrder(
            @Field("id") String session_id,
            @Field("token") String token,
            @Query("channel") String channel,
            @Query("platform") String platform
    );

    @POST("users/vpas/{vpa}/delete")
    Call<Object> deleteVpa(
            @Path("vpa") String vpa,
            @Query("token") String token,
            @Query("channel") String channel,
            @Query("platform") String platform
    );

    @GET("ao/customer/orders")
    Call<SimplAOData> getAssistedOrdersCount(
            @Query("mode") String mode,
            @Query("channel") String channel,
            @Query("token") String token,
            @Query("platform") String platform
    );

    @GET("users/validate")
    Call<UserVPAData> validateVPA(
            @Query("identifier") String identifier,
            @Query("mode") String mode,
            @Query("channel") String channel,
            @Query("platform") String platform
    );

    /**
     * Sends the amount as text along with mode, identifier and token, but sends no channel or
     * platform. Its leading slash resolves from the host root.
     */
    @GET("/users/balance")
    Call<TransactionEligiblityResponse> checkAmountEligiblity(
            @Query("identifier") String identifier,
            @Query("mode") String mode,
            @Query("token") String token,
            @Query("amount") String amount
    );

    @GET("cards/{user}")
    Call<CardResponse> getSavedCards(
            @Path("user") String user_id,
            @Query("token") String access_token,
            @Query("channel") String channel,
            @Query("platform") String platform
    );
    /**
     * The reply is a list of untyped elements, so the caller must read each element's fields
     * itself.
     */
    @GET("/users/vpas")
    Call<List<Object>> getVPA(
            @Query("token") String access_token,
            @Query("channel") String channel,
            @Query("platform") String platform
    );
    /**
     * The argument vpa_id is sent as the ref field and access_token as token.
     */
    @FormUrlEncoded
    @POST("users/vpa/verify")
    Call<VerifyVPAResponse> verifyVPA(
            @Field("vpa") String vpa,
            @Field("token") String access_token,
            @Field("ref") String vpa_id,
            @Query("channel") String channel,
            @Query("platform") String platform
    );
    /**
     * Checks a stored payment token selected by mode and identifier. It sends no channel or
     * platform.
     */
    @GET("users/token/check")
    Call<AuthorisePaymentTokenResponse> authorisePaymentToken(
            @Query("mode") String mode,
            @Query("identifier") String identifier,
            @Query("token") String access_token
    );

    /**
     * Selects the token by the same mode and identifier pair as authorisePaymentToken, with every
     * value in the query string.
     */
    @POST("users/token/delete")
    Call<Object> unlink(
            @Query("mode") String mode,
            @Query("identifier") String identifier,
            @Query("token") String access_token,
            @Query("channel") String channel,
            @Query("platform") String platform
    );

    /**
     * Channel and platform travel here as the form fields sales_channel and sales_platform instead
     * of query parameters. The seat count is sent as text.
     */
    @FormUrlEncoded
    @POST("apply-offer")
    Call<Order> applyOffer(
            @Field("offer_id") String offer_id,
            @Field("session_id") String session_id,
            @Field("bank_code") String bank_code,
            @Field("bin") String bin,
            @Field("payment_method") String payment_method,
            @Field("sales_channel") String sales_channel,
            @Field("sales_platform") String sales_platform,
            @Field("block_code") String block_code,
            @Field("token") String token,
            @Field("num_seats") String num_seats,
            @Field("promo_code") String promo_code
    );

    /**
     * Each seat becomes a repeated seats[] field. channel is a form field, while platform stays in
     * the query.
     */
    @FormUrlEncoded
    @POST("orders")
    Call<Order> createOrder(
            @Field("seats[]") ArrayList<String> seats,
            @Field("session") String session,
            @Field("block_code") String block_code,
            @Field("channel") String channel,
            @Field("user_id") String user_id,
            @Field("token") String token,
            @Query("platform") String platform
    );

    @GET("list-offers")
    Call<OfferID> getValidOffers(
            @Query("user_id") String user_id,
            @Query("block_code") String block_code,
            @Query("channel") String channel,
            @Query("platform") String platform
    );
    /**
     * Second makePayment overload, without user_id and token. Java picks it by its nine
     * parameters, and the argument named tracking fills dont_notify.
     */
    @FormUrlEncoded
    @POST("/payments")
    Call<Order> makePayment(
            @Field("block_code") String block_code,
            @Field("payment_mode") String mode,
            @Field("name") String name,
            @Field("email") String email,
            @Field("mobile") String mobile,
            @Field("dont_notify") boolean tracking,
            @Field("promo_code") String promo_code,
            @Query("channel") String channel,
            @Query("platform") String platform
    );

    class SeatAvailability {
        @SerializedName("availableSeats")
        public List<String> availables;
        @SerializedName("id")
        public String session_id;
        @SerializedName("blockedSeats")
        public List<String>  blocks;
    }

    /**
     * cards stays null if the reply has no cards key.
     */
    class CardResponse {
        @SerializedName("cards")
        public ArrayList<Card> cards;
    }
    /**
     * deleted keeps its default false when the reply has no deleted key.
     */
    class CardDeleteResponse {
        @SerializedName("deleted")
        public boolean deleted;
    }
}
