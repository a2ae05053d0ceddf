/*
 * OAuth token and user-info endpoints. Both token methods post form-encoded fields to the same
 * oauth/token path and differ only in which grant fields they send.
 */
package in.cyvozo.android.network;

import in.cyvozo.android.model.User;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface MoviePassService {

  /**
   * Sends a refresh token with the caller's grant type and returns a new AccessToken.
   */
  @FormUrlEncoded
  @POST("oauth/token")
  Call<AccessToken> exchangeRefreshToken (@Field("grant_type") String mGrantType,
                                          @Field("refresh_token") String mRefreshToken,
                                          @Field("scope") String scope,
                                          @Field("client_id") String mClientID,
                                          @Field("redirect_uri") String mRedirectURI);

  /**
   * Exchanges an authorization code for an AccessToken; the caller supplies the grant type.
   */
  @FormUrlEncoded
  @POST("oauth/token")
  Call<AccessToken> postCode (@Field("grant_type") String mGrantType,
                              @Field("client_id") String mClientID,
                              @Field("scope") String scope,
                              @Field("code") String authCode,
                              @Field("redirect_uri") String mRedirectURI);

  @GET("api/userinfo")
  Call<User> getUserInfo();

}
