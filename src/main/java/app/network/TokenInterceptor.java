package app.network;

import b.a.a.a.g.StringUtils;

import app.serial.AppContext;

import j.b0;
import j.d0;
import j.h0.f.f_2;
import j.v;

import java.io.IOException;

/**
 * 拦截请求，把access_token存入请求头中
 */
public class TokenInterceptor implements v {

    public TokenInterceptor(ApiClient apiClient) {
    }

    @Override
    public d0 a (v.a chain) throws IOException {
        f_2 chainImpl= (f_2) chain;
        b0 request = chainImpl.f_4;
        b0.a requestBuilder = new b0.a(request);
        String token = (StringUtils.isEmpty(AppContext.getInstance().getString("token")))?"":AppContext.getInstance().getString("token");
        requestBuilder.c.a("token",token);
        return chainImpl.b(requestBuilder.a(),chainImpl.b,chainImpl.c,chainImpl.d);
    }
}
