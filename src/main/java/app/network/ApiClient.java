package app.network;

import f.j.c.j_2;

import app.net.converter.GsonConverterFactory2;

import j.y;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求类
 */
public class ApiClient {

    public static volatile ApiClient instance = null;

    public ApiService apiService;

    public static ApiClient getInstance() {
       if (instance==null){
           synchronized (ApiClient.class) {
               if (instance==null){
                   instance = new ApiClient();
               }
           }
       }
       return instance;
    }

    /**
     * 获取租车的远程操作实例
     */
    public ApiService createTruckApi() {
        y.b_2 httpBuilder=new y.b_2(new y());
        httpBuilder.a(new TokenInterceptor(this));
        j.i0.a logging=new j.i0.a();
        logging.b = j.i0.a.a_2.NONE;
        httpBuilder.a(logging);
        httpBuilder.b(60, TimeUnit.SECONDS);
        httpBuilder.d(60, TimeUnit.SECONDS);
        httpBuilder.e(60, TimeUnit.SECONDS);
        httpBuilder.w = true;
        y build = new y(httpBuilder);
        Retrofit.Builder builder2 = new Retrofit.Builder().client(build);
        builder2.baseUrl("http://app.backend.example/");
        builder2.addConverterFactory(new GsonConverterFactory2(new j_2()));
        builder2.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        apiService = builder2.build().create(ApiService.class);
        return apiService;
    }

    /**
     * 获取加油的远程操作实例
     */
    public ApiService createOilApi() {
        y.b_2 httpBuilder = new y.b_2(new y());
        //添加公共参数
        httpBuilder.a(new TokenInterceptor(this));
        j.i0.a logging = new j.i0.a();
        logging.b = j.i0.a.a_2.NONE;
        httpBuilder.a(logging);
        httpBuilder.b(60, TimeUnit.SECONDS);
        httpBuilder.d(60, TimeUnit.SECONDS);
        httpBuilder.e(60, TimeUnit.SECONDS);
        httpBuilder.w = true;
        y httpClient = new y(httpBuilder);
        Retrofit retrofit = new Retrofit.Builder()
                .client(httpClient)
                .baseUrl("http://oil.backend.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
        return apiService;
    }

}
