/*
 * Gives API subclasses one shared Retrofit instance, taken from RetrofitClient when the class
 * loads.
 */
package com.selrinia.aprilIdiom.newapi;

import com.selrinia.aprilIdiom.net.RetrofitClient;

import retrofit2.Retrofit;

public class BaseApi {
    protected static final Retrofit NEWS_RETROFIT_GET = RetrofitClient.getRetrofit();
}
