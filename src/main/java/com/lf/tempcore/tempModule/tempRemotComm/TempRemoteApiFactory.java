/*
 * Builds Retrofit service proxies against BaseUriConfig's base address and runs calls through a
 * three-method callback. createRemoteApi builds a fresh Retrofit with a Gson converter on every
 * call and posts each callback onto the main thread. executeMethod enqueues a call and maps its
 * outcome: onSucceed then onCompleted for a successful response, and only onError for an HTTP
 * error status or a transport failure.
 */
package com.lf.tempcore.tempModule.tempRemotComm;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import red.materials.building.chengdu.com.buildingmaterialsred.config.BaseUriConfig;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TempRemoteApiFactory {

    /**
     * A new Retrofit is built per call, so the base address is read again each time and a changed
     * address applies to the next created api.
     */
    public static <T> T createRemoteApi(Class<T> api) {
        return new Retrofit.Builder()
                .baseUrl(BaseUriConfig.baseUri())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        // Callbacks are posted to the main looper so listeners may update views
                        // directly.
                        new Handler(Looper.getMainLooper()).post(command);
                    }
                })
                .build()
                .create(api);
    }

    public static <T> void executeMethod(Call<T> call, final OnCallBack<T> callBack) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // onCompleted follows only a success; on the two error paths the caller must end
                // its own progress state inside onError.
                if (response.isSuccessful()) {
                    callBack.onSucceed(response.body());
                    callBack.onCompleted();
                } else {
                    // A status outside 2xx is wrapped in HttpException so the error mapping can
                    // read its code.
                    callBack.onError(new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                callBack.onError(t);
            }
        });
    }

    public interface OnCallBack<T> {
        void onSucceed(T data);

        void onCompleted();

        void onError(Throwable e);
    }
}
