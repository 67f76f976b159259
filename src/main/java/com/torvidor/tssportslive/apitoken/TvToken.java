/*
 * Gson fills token from the matching field of the response.
 */
package com.torvidor.tssportslive.apitoken;

public class TvToken {
    public String token;
}
