/*
 * A Retrofit service with one GET call whose JSON body becomes a TvToken.
 */
package com.torvidor.tssportslive.apitoken;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiToken {
    String  apitoken = Constant.apiToken;
    @GET("token.php")
    Call<TvToken> getTvToken();



}
