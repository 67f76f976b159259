package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

import okhttp3.OkHttpClient;

/**
 * Stand-in for the Fast Android Networking library, which no registry here serves: a small
 * working replacement holding only what the app calls. Requests go through OkHttp.
 */
public class AndroidNetworking {
    static OkHttpClient client;

    public static void initialize(Context context) {
        initialize(context, new OkHttpClient());
    }

    /** Lets a start or a test hand in the client, for example one that routes a host elsewhere. */
    public static void initialize(Context context, OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(client, url);
    }
}
