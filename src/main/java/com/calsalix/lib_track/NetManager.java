/*
 * Builds the Retrofit instance used for tracking calls and creates service proxies from it.
 * Retrofit is built lazily, on the first createService call.
 */
package com.calsalix.lib_track;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetManager {
    /**
     * 连接超时
     */
    public static final long CONNECT_TIME = 30;
    /**
     * 读取超时
     */
    public static final long READ_TIME = 30;

    private Retrofit mRetrofit;


    /**
     * 创建默认的OkHttpClient
     */
    public OkHttpClient createDefaultOkhttp(){
       // Each call returns a new client that has the header interceptor, 30-second connect and
       // read timeouts, and automatic retry on connection failure.
       return new OkHttpClient().newBuilder()
                .addInterceptor(new HeaderIntercept())
                .connectTimeout(CONNECT_TIME, TimeUnit.SECONDS)
                .readTimeout(READ_TIME, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
    }

    public  void createRetrofit(){
        // The base URL can be overridden with the track.base.url system property. The service
        // paths begin with a slash, so Retrofit resolves them from the host root, and only the
        // scheme, host and port of the base URL take effect.
        mRetrofit= new Retrofit.Builder()
                .client(createDefaultOkhttp())
                .baseUrl(System.getProperty("track.base.url", "http://203.0.113.10:9007/api/dataplatform/"))//设置基础的URL
                // Asked first, so an empty body gives null before Gson would claim it.
                .addConverterFactory(new NullOnEmptyConverterFactory())//解决空数据的问题
                .addConverterFactory(GsonConverterFactory.create())//设置数据解析器
                .build();
    }

    public  AdService createService(Class<AdService> adServiceClass) {
        // Building happens at most once per NetManager. Later calls reuse the same Retrofit and
        // client.
        if(mRetrofit==null){
            createRetrofit();
        }
       return mRetrofit.create(adServiceClass);
    }

}
