/*
 * Holds a client and URL; getAsJSONObject posts the parsed reply, or an ANError, to the main
 * looper.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Part of the networking stand-in (see AndroidNetworking): a GET run by OkHttp off the main
 * thread, whose JSON reply or failure is handed to the listener on the main thread.
 */
public class ANRequest {
    private final OkHttpClient client;
    private final String url;

    ANRequest(OkHttpClient client, String url) {
        this.client = client;
        this.url = url;
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(new ANError("connectionError", e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        fail(new ANError("responseFromServerError " + r.code(), null));
                        return;
                    }
                    JSONObject json = new JSONObject(r.body().string());
                    main.post(() -> listener.onResponse(json));
                } catch (IOException e) {
                    onFailure(call, e);
                } catch (JSONException e) {
                    fail(new ANError("parseError", e));
                }
            }

            private void fail(ANError error) {
                main.post(() -> listener.onError(error));
            }
        });
    }

    public static class GetRequestBuilder {
        private final OkHttpClient client;
        private final String url;

        public GetRequestBuilder(OkHttpClient client, String url) {
            this.client = client;
            this.url = url;
        }

        /**
         * This stub ignores the priority, whereas the library uses it to order queued requests.
         */
        public GetRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(client, url);
        }
    }
}
