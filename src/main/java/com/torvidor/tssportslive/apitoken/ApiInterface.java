/*
 * Builds the client for the token service. An OkHttp client sets a fixed User-Agent, short
 * timeouts and no response cache, and then a Gson-converting Retrofit instance implements ApiToken
 * against the base URL in Constant.
 */
package com.torvidor.tssportslive.apitoken;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiInterface {

    public static ApiToken createAPI() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(chain -> {
                    // This is a network interceptor, so the header is also set on each redirected
                    // request, and header() replaces any User-Agent already present.
                    Request request = chain.request().newBuilder().header("User-Agent", "UaSecurity").build();
                    return chain.proceed(request);
                })
                .connectTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .cache(null)
                .build();
        // Each call builds a new client and proxy. Retrofit requires the base URL to end in "/" so
        // that token.php resolves under it.
        return new Retrofit.Builder().baseUrl(Constant.apiToken).
                addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build().create(ApiToken.class);
    }
}
