/*
 * Builds and caches the Retrofit instance that ApiClient uses, with an OkHttp client that waits up
 * to 60 seconds to connect and to read, and a Gson converter for request bodies.
 */
package com.obsatix.fastfast.api;

import com.google.gson.Gson;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitProvider {
    private Retrofit retrofit = null;

     /**
      * Returns the cached instance once it is built and ignores baseUrl on later calls; a second
      * call with a different URL still returns the first instance.
      */
     Retrofit getOrCreateRetrofit(HttpUrl baseUrl) {
        if (retrofit == null) {
            synchronized (RetrofitProvider.class) {
                if (retrofit == null) {
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    // A connect or read that exceeds 60 seconds fails the call, which reaches the
                    // listener through ApiClient's onFailure and handleFailure.
                    clientBuilder.connectTimeout(60L, TimeUnit.SECONDS);
                    clientBuilder.readTimeout(60L, TimeUnit.SECONDS);
                    retrofit = buildRetrofit(clientBuilder, baseUrl);
                }
            }
        }

        return retrofit;
    }

    /**
     * The order of the steps is base URL, then the two factories, then the client, then build. All
     * of them must be set before the final build() call.
     */
    Retrofit buildRetrofit(OkHttpClient.Builder clientBuilder, HttpUrl baseUrl) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(baseUrl);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(new Gson()));
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofitBuilder.client(clientBuilder.build());
        return retrofitBuilder.build();
    }
}
