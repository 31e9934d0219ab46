/*
 * Builds and caches two Retrofit proxies of ApiService, one for the truck API and one for the oil
 * API, behind a lazily created singleton. getApi and getOilApi read their base URL from a system
 * property on every call. They rebuild the proxy when that URL differs from the one it was built
 * with, so a changed property takes effect on the next call, while proxies handed out earlier keep
 * their old host. Both clients attach TokenInterceptor, and only the truck client also moves the
 * version check to another origin.
 */
package app.network;

import com.google.gson.Gson;

import app.net.converter.GsonConverterFactory2;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求类
 */
public class ApiClient {

    /** System property holding the truck API's base URL. */
    public static final String API_URL_PROPERTY = "qlccar.api.url";
    /** System property holding the oil API's base URL. */
    public static final String OIL_URL_PROPERTY = "qlccar.oil.url";
    /** System property holding the origin of the version check (ApiService.getAppUpdate). */
    public static final String VERSION_URL_PROPERTY = "qlccar.version.url";
    /** Path of the version check; it is served from its own origin, not from the API's. */
    public static final String VERSION_PATH = "api/Version/Get";

    /**
     * Volatile so that getInstance publishes a fully constructed object to threads that skip the
     * lock.
     */
    public static volatile ApiClient instance = null;

    public ApiService apiService;
    public ApiService oilApiService;
    /** Base URLs the cached services were built with; a changed setting builds them anew. */
    public String apiBaseUrl;
    public String oilBaseUrl;

    public static ApiClient getInstance() {
       if (instance==null){
           synchronized (ApiClient.class) {
               // The second null check inside the lock stops two threads that both passed the
               // first check from each creating an instance.
               if (instance==null){
                   instance = new ApiClient();
               }
           }
       }
       return instance;
    }

    /**
     * 租车的远程操作实例
     */
    public synchronized ApiService getApi() {
        String baseUrl = System.getProperty(API_URL_PROPERTY, "http://app.backend.example/");
        // Rebuilds when nothing is cached yet or the property now names another URL; synchronized
        // so two threads cannot both see a stale cache and build twice.
        if (apiService == null || !baseUrl.equals(apiBaseUrl)) {
            apiService = createTruckApi(baseUrl);
            apiBaseUrl = baseUrl;
        }
        return apiService;
    }

    /**
     * 加油的远程操作实例
     */
    public synchronized ApiService getOilApi() {
        String baseUrl = System.getProperty(OIL_URL_PROPERTY, "http://oil.backend.example/");
        if (oilApiService == null || !baseUrl.equals(oilBaseUrl)) {
            oilApiService = createOilApi(baseUrl);
            oilBaseUrl = baseUrl;
        }
        return oilApiService;
    }

    /**
     * 获取租车的远程操作实例
     */
    public ApiService createTruckApi(String baseUrl) {
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        // Application interceptors run in the order added: the token header first, then the
        // version reroute, then logging, which is set to Level.NONE so nothing is logged.
        httpBuilder.addInterceptor(new TokenInterceptor(this));
        httpBuilder.addInterceptor(new VersionHostInterceptor());
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        httpBuilder.addInterceptor(logging);
        httpBuilder.connectTimeout(60, TimeUnit.SECONDS);
        httpBuilder.readTimeout(60, TimeUnit.SECONDS);
        httpBuilder.writeTimeout(60, TimeUnit.SECONDS);
        httpBuilder.retryOnConnectionFailure(true);
        OkHttpClient build = httpBuilder.build();
        Retrofit.Builder builder2 = new Retrofit.Builder().client(build);
        // Retrofit rejects a base URL whose path does not end in a slash, so the property and its
        // default must keep the trailing slash.
        builder2.baseUrl(baseUrl);
        // The truck client decodes with GsonConverterFactory2 over a new Gson, while the oil
        // client uses Retrofit's stock Gson converter.
        builder2.addConverterFactory(new GsonConverterFactory2(new Gson()));
        builder2.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return builder2.build().create(ApiService.class);
    }

    /**
     * 获取加油的远程操作实例
     */
    public ApiService createOilApi(String baseUrl) {
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        //添加公共参数
        httpBuilder.addInterceptor(new TokenInterceptor(this));
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        httpBuilder.addInterceptor(logging);
        httpBuilder.connectTimeout(60, TimeUnit.SECONDS);
        httpBuilder.readTimeout(60, TimeUnit.SECONDS);
        httpBuilder.writeTimeout(60, TimeUnit.SECONDS);
        httpBuilder.retryOnConnectionFailure(true);
        OkHttpClient httpClient = httpBuilder.build();
        Retrofit retrofit = new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(ApiService.class);
    }

    /**
     * 版本检查走单独的服务器: its origin comes from {@link #VERSION_URL_PROPERTY}, the path and
     * query stay as ApiService declares them.
     */
    public static class VersionHostInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Matches only when the whole encoded path is exactly /api/Version/Get, which holds
            // only if the base URL has no path of its own; under a base path /v1/ the request is
            // /v1/api/Version/Get and passes through unchanged.
            if (!request.url().encodedPath().equals("/" + VERSION_PATH)) {
                return chain.proceed(request);
            }
            // Only scheme, host and port are taken from this URL, so path and query stay:
            // api/Version/Get?ver=1 sent to an origin with scheme https, host o and port 8443
            // keeps ?ver=1 on that host. A malformed property makes HttpUrl.get throw
            // IllegalArgumentException.
            HttpUrl origin = HttpUrl.get(System.getProperty(VERSION_URL_PROPERTY, "http://203.0.113.10:8002/"));
            HttpUrl url = request.url().newBuilder()
                    .scheme(origin.scheme())
                    .host(origin.host())
                    .port(origin.port())
                    .build();
            return chain.proceed(request.newBuilder().url(url).build());
        }
    }

}
