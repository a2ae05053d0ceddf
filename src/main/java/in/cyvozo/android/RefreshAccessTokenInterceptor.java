/*
 * Interceptor of the OAuth token OkHttp client: when oauth/token answers with a new access token,
 * the app's current token (Constants.accessToken) is refreshed from it at once, so the clients
 * that send the token use the new one.
 */
package in.cyvozo.android;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import in.cyvozo.android.network.AccessToken;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class RefreshAccessTokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.isSuccessful() && response.body() != null) {
            try {
                AccessToken token = new Gson().fromJson(response.peekBody(Long.MAX_VALUE).string(), AccessToken.class);
                if (token != null && !TextUtils.isEmpty(token.getAccess_token())) {
                    Constants.accessToken = token.getAccess_token();
                    Constants.tokenType = "Bearer";
                }
            } catch (JsonParseException ignored) {
                // not a token answer: leave the current token as it is
            }
        }
        return response;
    }
}
