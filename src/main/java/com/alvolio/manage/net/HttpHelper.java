/*
 * Builds Retrofit instances on OkHttp with fastjson conversion and RxJava2 call adapters.
 * Host-based instances are cached per host type in two arrays, one for normal calls with 20-second
 * timeouts and one for uploads with 60-second timeouts, filled lazily under the class lock.
 * clearHost empties both so the next call rebuilds from BaseHost.getHost. getCustom builds a fresh
 * instance on every call, optionally adding an APPCODE Authorization header.
 */
package com.alvolio.manage.net;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit 的创建与缓存: 每个 HostType 一个实例, 地址取自 BaseHost.getHost
 */
public class HttpHelper {
    private static final int DEFAULT_TIMEOUT = 20;//秒
    private static final int FILE_TIMEOUT = 60;//上传文件

    /**
     * Indexed by host type; a value outside 0 to TYPE_COUNT - 1 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static Retrofit[] sRetrofits = new Retrofit[HostType.TYPE_COUNT];
    private static Retrofit[] sFileRetrofits = new Retrofit[HostType.TYPE_COUNT];

    /**
     * 普通请求
     */
    public static synchronized Retrofit getDefault(int hostType) {
        if (sRetrofits[hostType] == null) {
            sRetrofits[hostType] = create(BaseHost.getHost(hostType), getClient(DEFAULT_TIMEOUT, null));
        }
        return sRetrofits[hostType];
    }

    /**
     * 上传文件, 超时更长; fileType 目前只有图片 (HttpUtil.FILETYPE_IMAGE)
     */
    public static synchronized Retrofit getFileHelper(int hostType, int fileType) {
        // fileType plays no part in the cache key, so all file types share one instance per host.
        if (sFileRetrofits[hostType] == null) {
            sFileRetrofits[hostType] = create(BaseHost.getHost(hostType), getClient(FILE_TIMEOUT, null));
        }
        return sFileRetrofits[hostType];
    }

    /**
     * 外部服务(如图片识别), 不缓存
     */
    public static Retrofit getCustom(String baseUrl) {
        return create(baseUrl, getClient(DEFAULT_TIMEOUT, null));
    }

    /**
     * 外部服务, 请求头带上 AppCode 认证
     */
    public static Retrofit getCustom(String baseUrl, final String appCode) {
        // This interceptor is added before the logger, so the logged request already carries the
        // Authorization header.
        return create(baseUrl, getClient(DEFAULT_TIMEOUT, new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request().newBuilder()
                        .header("Authorization", "APPCODE " + appCode)
                        .build();
                return chain.proceed(request);
            }
        }));
    }

    /**
     * 服务器地址改变时清除缓存, 之后的请求按新地址重建
     */
    public static synchronized void clearHost() {
        // Holds the same lock as the getters, so no getter can run while the arrays are being
        // cleared.
        for (int i = 0; i < HostType.TYPE_COUNT; i++) {
            sRetrofits[i] = null;
            sFileRetrofits[i] = null;
        }
    }

    private static OkHttpClient getClient(int timeout, Interceptor interceptor) {
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        // BODY level logs headers and full bodies of every request and response.
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS);
        if (interceptor != null) {
            builder.addInterceptor(interceptor);
        }
        builder.addInterceptor(logInterceptor);
        return builder.build();
    }

    private static Retrofit create(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(Retrofit2ConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
