/*
 * Handles profile requests for MyZoneFragment or UpdateInfoActivity: uploading an image, loading
 * the profile, the forgotten-password request and saving profile changes. Each constructor sets
 * one of the two screen fields. UploadFile and upload report to myZoneFragment when it is set, and
 * otherwise to updateInfoActivity. postCode and forgetPws call myZoneFragment directly, so they
 * need a presenter built with the MyZoneFragment constructor, or their callbacks throw
 * NullPointerException. Each request goes through RxJavaDataImp; the body text is parsed with Gson
 * and passed to onScuess, and errors, including body-read IOExceptions, go to onFaile.
 */
package io.dcloud.shenglong.presenter.MyPresenter;

import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.shenglong.activity.my.UpdateInfoActivity;
import io.dcloud.shenglong.bean.MyPersonalBean;
import io.dcloud.shenglong.bean.RegistBean;
import io.dcloud.shenglong.bean.UploadFileBean;
import io.dcloud.shenglong.fragment.MyZoneFragment;
import io.dcloud.shenglong.model.RxJavaDataImp;
import io.dcloud.shenglong.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

public class MyPersonalPresenter implements Contract.BasePresenter {
    private MyZoneFragment myZoneFragment;
    private UpdateInfoActivity updateInfoActivity;
    private RxJavaDataImp rxJavaDataImp;

    /**
     * Leaves updateInfoActivity null, so results from every method go to this fragment.
     */
    public MyPersonalPresenter(MyZoneFragment myZoneFragment) {
        this.myZoneFragment = myZoneFragment;
        rxJavaDataImp = new RxJavaDataImp();
    }

    /**
     * Leaves myZoneFragment null, so only UploadFile and upload can reach this activity, through
     * their else-if branch.
     */
    public MyPersonalPresenter(UpdateInfoActivity updateInfoActivity) {
        this.updateInfoActivity = updateInfoActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    @Override
    public void start() {

    }


    /**
     * 上传图片
     */
    public void UploadFile(MultipartBody.Part part) {

        // The string "1" is passed to uploadFile as given, the same value AskQuestionPresenter
        // sends with its image part.
        rxJavaDataImp.uploadFile("1", part, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    String s = responseBody.string();

                    UploadFileBean uploadFileBean = new Gson().fromJson(s, UploadFileBean.class);
                    // The else-if gives myZoneFragment priority: the activity hears about the
                    // upload only when no fragment was supplied.
                    if (myZoneFragment != null) {
                        myZoneFragment.onScuess(uploadFileBean);
                    } else if (updateInfoActivity != null) {
                        updateInfoActivity.onScuess(uploadFileBean);
                    }


                } catch (IOException e) {
                    onError(e);
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                if (myZoneFragment != null) {
                    myZoneFragment.onFaile(e.getMessage());
                } else if (updateInfoActivity != null) {
                    updateInfoActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取我的个人资料
     */
    public void postCode(Map<String, Object> headerMaps) {

        // Only a header map and no params map is passed here, unlike in upload.
        rxJavaDataImp.postDatas("https://learning.example/blem/u_list", headerMaps, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    String s = responseBody.string();

                    MyPersonalBean myPersonalBean = new Gson().fromJson(s, MyPersonalBean.class);
                    // Used without a null check, so this relies on the presenter having been built
                    // with the MyZoneFragment constructor.
                    myZoneFragment.onScuess(myPersonalBean);

                } catch (IOException e) {
                    onError(e);
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                // As in onNext, myZoneFragment is used directly and must be set.
                myZoneFragment.onFaile(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 忘记密码接口
     */
    public void forgetPws(Map<String, Object> paramp) {

        // Sends the forgotten-password request as a getData call carrying only paramp, and its
        // RegistBean result goes to myZoneFragment.
        rxJavaDataImp.getData("https://learning.example/login/forget", paramp, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    String s = responseBody.string();
                    RegistBean registBean = new Gson().fromJson(s, RegistBean.class);
                    myZoneFragment.onScuess(registBean);
                } catch (IOException e) {
                    onError(e);
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                myZoneFragment.onFaile(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 更改个人资料
     */
    public void upload(Map<String, Object> paramp, Map<String, Object> headerMaps) {

        // headerMaps is passed ahead of paramp, the reverse of this method's own parameter order.
        rxJavaDataImp.postData("https://learning.example/blem/u_set", headerMaps, paramp, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    String s = responseBody.string();
                    // Writes the raw response text to the log at error level, under the tag "tag",
                    // before parsing it.
                    Log.e("tag", "onNext:head " + s);
                    RegistBean registBean = new Gson().fromJson(s, RegistBean.class);
                    if (myZoneFragment != null) {
                        myZoneFragment.onScuess(registBean);
                    } else if (updateInfoActivity != null) {
                        // Reached only when myZoneFragment is null, that is, for a presenter built
                        // for UpdateInfoActivity.
                        updateInfoActivity.onScuess(registBean);
                    }


                } catch (IOException e) {
                    onError(e);
                }

            }

            @Override
            public void onError(Throwable e) {
                // If the throwable has no message, the log shows null========== and onFaile gets
                // null.
                Log.i("error", e.getMessage() + "==========");
                if (myZoneFragment != null) {
                    myZoneFragment.onFaile(e.getMessage());
                } else if (updateInfoActivity != null) {
                    updateInfoActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }


}
