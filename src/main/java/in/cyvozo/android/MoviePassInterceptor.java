/*
 * Interceptor of the MoviePass OkHttp client: the user-info call is authorised by the access
 * token the OAuth exchange gave, sent as a bearer token.
 */
package in.cyvozo.android;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class MoviePassInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!TextUtils.isEmpty(Constants.accessToken)) {
            String tokenType = TextUtils.isEmpty(Constants.tokenType) ? "Bearer" : Constants.tokenType;
            request = request.newBuilder()
                    .header("Authorization", tokenType + " " + Constants.accessToken)
                    .build();
        }
        return chain.proceed(request);
    }
}
