/*
 * Holds the base URL that ApiInterface passes to Retrofit.
 */
package com.torvidor.tssportslive.apitoken;

public class Constant {

    public static String apiToken="https://203.0.113.10/tokenapi/";
}
