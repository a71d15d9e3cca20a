/*
 * Sends login parameters through RxJavaDataImp and reports the outcome to the LoginActivity given
 * to the constructor. The response body is read as text, parsed by Gson into a LoginBean and
 * passed to onScuess. An IOException while reading the body is sent to the observer's own onError,
 * the same path as request errors, which hands the message to onFaile.
 */
package io.dcloud.shenglong.presenter.LoginPresenter;

import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.shenglong.activity.login.LoginActivity;
import io.dcloud.shenglong.base.LoginBean;
import io.dcloud.shenglong.model.RxJavaDataImp;
import io.dcloud.shenglong.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class LoginPresenter implements Contract.BasePresenter {
    private final LoginActivity mLoginActivity;

    private RxJavaDataImp rxJavaDataImp;
    public LoginPresenter(LoginActivity loginActivity) {
        mLoginActivity = loginActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    @Override
    public void start() {

    }
     public void starts(Map<String, Object> paramp) {

        // paramp is sent unchanged as the request parameters, and the anonymous observer below is
        // the only place the result is handled.
        rxJavaDataImp.getData("https://learning.example/login/login", paramp, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    String s = responseBody.string();
                    LoginBean loginBean = new Gson().fromJson(s, LoginBean.class);
                    mLoginActivity.onScuess(loginBean);
                } catch (IOException e) {
                    onError(e);
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                // If the throwable has no message, the log reads null========== and onFaile
                // receives null.
                mLoginActivity.onFaile(e.getMessage());

            }

            @Override
            public void onComplete() {

            }
        });
    }

}
