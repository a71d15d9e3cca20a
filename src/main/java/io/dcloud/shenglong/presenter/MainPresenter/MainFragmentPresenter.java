/*
 * Loads data for MainFragment from four endpoints: buyClass, update, recommentClass and
 * bannerlist. Each method makes one request through the shared RxJavaDataImp with its own
 * anonymous Observer. The observer reads the body text, parses it with Gson into a bean class
 * specific to that method, and hands it to mainFragment.onScuess. Errors, including an IOException
 * while reading the body, end in mainFragment.onFaile. Every callback checks mainFragment for null
 * before using it, and no call depends on another having run first.
 */
package io.dcloud.shenglong.presenter.MainPresenter;

import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.shenglong.bean.BannerListBean;
import io.dcloud.shenglong.bean.BuyClassBean;
import io.dcloud.shenglong.bean.RecommentBean;
import io.dcloud.shenglong.bean.UpdateBean;
import io.dcloud.shenglong.fragment.MainFragment;
import io.dcloud.shenglong.model.RxJavaDataImp;
import io.dcloud.shenglong.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class MainFragmentPresenter implements Contract.BasePresenter {
    /**
     * Set once by the constructor. Because of the null checks in every callback, a null fragment
     * just causes results to be dropped.
     */
    private MainFragment mainFragment;

    private RxJavaDataImp rxJavaDataImp;

    public MainFragmentPresenter(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
        rxJavaDataImp = new RxJavaDataImp();
    }

    @Override
    public void start() {

    }

    public void buyClass(Map<String, Object> map) {
        // Unlike the other requests here, this one goes through getDatas, with map as its only
        // parameter map.
        rxJavaDataImp.getDatas("https://learning.example/class/c_list", map, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    // string() reads the whole body into memory, and an OkHttp body can be
                    // consumed only once, so the text is kept in s.
                    String s = responseBody.string();
                    BuyClassBean buyClassBean = new Gson().fromJson(s, BuyClassBean.class);
                    if (mainFragment != null) {
                        mainFragment.onScuess(buyClassBean);
                    }
                } catch (IOException e) {
                    // Sends a body-read failure to this observer's onError, so the fragment gets
                    // onFaile just as it would for a network error.
                    onError(e);
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                if (mainFragment != null) {
                    mainFragment.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 更新接口
     *
     * @param version
     */
    public void update(String version) {
        // This getData overload takes only the endpoint and the observer, with no parameter or
        // header map.
        rxJavaDataImp.getData("https://learning.example/login/a_get", new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    String s = responseBody.string();
                    UpdateBean updateBean = new Gson().fromJson(s, UpdateBean.class);
                    if (mainFragment != null) {
                        mainFragment.onScuess(updateBean);
                    }
                } catch (IOException e) {
                    onError(e);
                }

            }

            @Override
            public void onError(Throwable e) {
                // Logged under the tag "errors", not the "error" tag the other callbacks here use,
                // which matters when filtering the log.
                Log.i("errors", e.getMessage() + "==========");
                if (mainFragment != null) {
                    mainFragment.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 推荐课程
     *
     * @param paramp
     * @param headerMaps
     */
    public void recommentClass(Map<String, Object> paramp, Map<String, Object> headerMaps) {

        // headerMaps comes before paramp in the postData call, the reverse of this method's own
        // parameter order.
        rxJavaDataImp.postData("https://learning.example/class/cp_ject", headerMaps, paramp, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    String s = responseBody.string();
                    RecommentBean recommentBean = new Gson().fromJson(s, RecommentBean.class);
                    if (mainFragment != null) {
                        mainFragment.onScuess(recommentBean);
                    }
                } catch (IOException e) {
                    onError(e);
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                if (mainFragment != null) {
                    mainFragment.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Banner图
     */
    public void bannerlist(Map<String, Object> paramp, Map<String, Object> headerMaps) {

        // Uses the same argument order as recommentClass: the header map first, then the
        // parameters.
        rxJavaDataImp.postData("https://learning.example/blem/r_list", headerMaps, paramp, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    String s = responseBody.string();
                    // Parsing into BannerListBean gives this result its own type among the beans
                    // sent through onScuess.
                    BannerListBean bannerListBean = new Gson().fromJson(s, BannerListBean.class);
                    if (mainFragment != null) {
                        mainFragment.onScuess(bannerListBean);
                    }
                } catch (IOException e) {
                    onError(e);
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                if (mainFragment != null) {
                    mainFragment.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
