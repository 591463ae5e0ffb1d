/*
 * Supplies the Retrofit-backed API client used across the app. The Retrofit object is built lazily
 * on the first getService call, with long timeouts and a redirect interceptor, and cached in a
 * static field. Its base URL comes from the "groupbaz.baseUrl" system property, or a default when
 * that property is unset.
 */
package com.in.groupbaz.apiservice;

import com.in.groupbaz.utils.RedirectInterceptor;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitInstance {

    /**
     * Read once, when the class loads, so changing the property afterwards has no effect.
     */
    private static  String BASE_URL = System.getProperty("groupbaz.baseUrl", "https://app-api.example/");
    private static  String MILMILA_BASE_URL = "https://market-partner.example/";
    private static Retrofit retrofitInstance;
    private static Retrofit milmilaRetrofitInstance;
    private static Retrofit gstRetrofitInstance;

    /**
     * A new OkHttpClient is built on every call, but only the client built on the first call is
     * wired into the cached Retrofit. Each call returns a fresh service proxy from that Retrofit.
     */
    public static GroupbazServices getService(){
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(180, TimeUnit.SECONDS)
                .connectTimeout(180, TimeUnit.SECONDS)
                .addInterceptor(new RedirectInterceptor())
                .build();

        // Only the first call reaches this builder; later calls reuse the stored instance.
        if (retrofitInstance == null){
            retrofitInstance = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(okHttpClient)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofitInstance.create(GroupbazServices.class);
    }

}
