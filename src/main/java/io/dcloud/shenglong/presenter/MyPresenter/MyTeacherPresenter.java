/*
 * Fetches MyTeacherBean data for MyTeacherActivity. postCode posts the header map to the t_list
 * endpoint through RxJavaDataImp, parses the body text with Gson and passes the bean to onScuess.
 * Errors, including an IOException while reading the body, are logged and sent to onFaile. The
 * activity is used without null checks, so the constructor needs a non-null one.
 */
package io.dcloud.shenglong.presenter.MyPresenter;

import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.shenglong.activity.my.MyTeacherActivity;
import io.dcloud.shenglong.bean.MyTeacherBean;
import io.dcloud.shenglong.model.RxJavaDataImp;
import io.dcloud.shenglong.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class MyTeacherPresenter implements Contract.BasePresenter {
    private MyTeacherActivity mMyTeacherActivity;

    private RxJavaDataImp rxJavaDataImp;

    public MyTeacherPresenter(MyTeacherActivity myTeacherActivity) {
        mMyTeacherActivity = myTeacherActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    @Override
    public void start() {

    }

    /**
     * headerMaps is the only map passed to postDatas, as in MyPersonalPresenter.postCode.
     */
    public void postCode(Map<String, Object> headerMaps) {
        rxJavaDataImp.postDatas("https://learning.example/blem/t_list", headerMaps, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    // string() consumes the body in one read, and the text in s is parsed straight
                    // away.
                    String s = responseBody.string();
                    MyTeacherBean teacherBean = new Gson().fromJson(s, MyTeacherBean.class);
                    mMyTeacherActivity.onScuess(teacherBean);

                } catch (IOException e) {
                    // Calls this observer's own onError, so read failures reach the activity's
                    // onFaile.
                    onError(e);
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                mMyTeacherActivity.onFaile(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }
}
