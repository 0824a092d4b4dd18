/*
 * Retrofit callback base that maps raw results onto four hooks. onRequestFinish runs first on both
 * paths. A transport failure then goes to onNetworkFailure. A delivered reply is routed by its
 * body code: 303 closes the app, 106001 rebuilds the game URL, success goes to onRequestSuccess
 * and anything else to onRequestError.
 */
package com.selrinia.aprilIdiom.net;

import com.selrinia.aprilIdiom.application.MyApplication;
import com.selrinia.aprilIdiom.dto.BaseDTO;
import com.selrinia.aprilIdiom.module.main.MainActivity;
import com.selrinia.aprilIdiom.util.ActivityHolder;
import com.selrinia.aprilIdiom.util.NetworkUtils;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ResponseCallback<T extends BaseDTO> implements Callback<T> {

    public abstract  void onRequestSuccess(T response) throws JSONException;

    public void onRequestError(BaseDTO response){}

    public void onNetworkFailure(Exception e){}

    public void onRequestFinish(){}

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (t!=null){
            t.printStackTrace();
        }
        // The throwable is wrapped, so onNetworkFailure gets a non-null Exception even when t is
        // null.
        try {
            onRequestFinish();
            onNetworkFailure(new Exception(t));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        onRequestFinish();
        try {
            // Code 303 finishes the current activity and ends the process, so no further hook
            // runs.
            if(response.body()!=null&&response.body().code==303){
                ActivityHolder.currentActivity.finish();
                System.exit(0);
            }else if (response.isSuccessful()){
                T body = response.body();
                if (body==null){
                    onRequestError(null);
                }else if(body.code==106001){
                    MainActivity.getInstance().buildGameUrl();
                }else if (body.isSucceeded()){
                    onRequestSuccess(body);
                }else {
                    onRequestError(body);
                }
            }else {
                // A failed HTTP status rebuilds the game URL when it is 102 or a proxy is
                // reported, then reports a network failure with a null exception.
                if (response.code() == 102
                        || NetworkUtils.isProxy(MyApplication.getCurrentApplication().getApplicationContext())) {
                    MainActivity.getInstance().buildGameUrl();
                }
                onNetworkFailure(null);
            }
        }catch (Exception e){
            e.printStackTrace();
            // Exceptions thrown by any hook, including onRequestSuccess, are reported as network
            // failures.
            onNetworkFailure(e);
        }
    }
}
