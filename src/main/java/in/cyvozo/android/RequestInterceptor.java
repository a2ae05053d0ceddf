/*
 * Interceptor of the "ForHeader" OkHttp client: while the user is logged in, each request carries
 * the user's access token in the Authorization header.
 */
package in.cyvozo.android;

import android.content.Context;
import android.text.TextUtils;

import in.cyvozo.android.network.LoginHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestInterceptor implements Interceptor {

    private final Context context;

    public RequestInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (LoginHelper.isLoggedIn(context) && !TextUtils.isEmpty(Constants.accessToken)) {
            String tokenType = TextUtils.isEmpty(Constants.tokenType) ? "Bearer" : Constants.tokenType;
            request = request.newBuilder()
                    .header("Authorization", tokenType + " " + Constants.accessToken)
                    .build();
        }
        return chain.proceed(request);
    }
}
