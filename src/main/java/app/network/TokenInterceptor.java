/*
 * Adds the stored token as a header named token to each request passing through, reading it afresh
 * from SPUtils storage on every call.
 */
package app.network;

import app.util.StringUtils;

import com.blankj.utilcode.util.SPUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * 拦截请求，把access_token存入请求头中
 */
public class TokenInterceptor implements Interceptor {

    public TokenInterceptor(ApiClient apiClient) {
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();
        // When StringUtils.isEmpty reports the stored value empty, an empty string is used, so the
        // header is still added.
        String token = (StringUtils.isEmpty(SPUtils.getInstance().getString("token")))?"":SPUtils.getInstance().getString("token");
        requestBuilder.addHeader("token",token);
        return chain.proceed(requestBuilder.build());
    }
}
