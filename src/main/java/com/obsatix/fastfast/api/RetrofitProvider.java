package com.obsatix.fastfast.api;

import d.b.c.f_2;

import h.t;
import h.x;

import java.util.concurrent.TimeUnit;

import k.n;
import k.q.a.h_2;

/**
 * This class holds the single client behind ApiClient. ApiClient creates one provider when its
 * class loads, so the build runs once per process.
 */
public class RetrofitProvider {
    private n retrofit = null;

     /**
      * The field is checked again inside the lock, so two threads that both see null build only
      * one client.
      */
     n getOrCreateRetrofit(t baseUrl) {
        if (retrofit == null) {
            synchronized (RetrofitProvider.class) {
                if (retrofit == null) {
                    x.b_2 clientBuilder = new x.b_2();
                    // Two 60-second limits are set on the client builder. A request that hangs
                    // waits up to that long before the failure callback runs.
                    clientBuilder.a(60L, TimeUnit.SECONDS);
                    clientBuilder.b(60L, TimeUnit.SECONDS);
                    retrofit = buildRetrofit(clientBuilder, baseUrl);
                }
            }
        }

        return retrofit;
    }

    /**
     * The order of the steps is base URL, then the two factories, then the client, then build. All
     * of them must be set before the final a() call.
     */
    n buildRetrofit(x.b_2 clientBuilder, t baseUrl) {
        n.b_2 retrofitBuilder = new n.b_2();
        retrofitBuilder.a(baseUrl);
        retrofitBuilder.a(k.r.a.a_2.a(new f_2()));
        retrofitBuilder.a(h_2.a());
        retrofitBuilder.a(clientBuilder.a());
        return retrofitBuilder.a();
    }
}
