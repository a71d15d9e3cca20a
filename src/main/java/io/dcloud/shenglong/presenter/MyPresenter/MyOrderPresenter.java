/*
 * Loads the two order lists that pay and noPay request for OrderFragment, one page at a time. Each
 * method builds a new paging map holding count and the page, and posts it with the caller's header
 * map to its own endpoint. The body is then parsed with Gson into PayOrderBean or NoPayOrderBean
 * and passed to orderFragment.onScuess, and errors go to onFaile. The callbacks use orderFragment
 * without a null check, so the fragment given to the constructor must be non-null.
 */
package io.dcloud.shenglong.presenter.MyPresenter;

import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.shenglong.bean.NoPayOrderBean;
import io.dcloud.shenglong.bean.PayOrderBean;
import io.dcloud.shenglong.fragment.OrderFragment;
import io.dcloud.shenglong.model.RxJavaDataImp;
import io.dcloud.shenglong.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

public class MyOrderPresenter implements Contract.BasePresenter {
    private OrderFragment orderFragment;
    private RxJavaDataImp rxJavaDataImp;
    /**
     * Replaced on each call, so the map handed to an earlier request is not changed by a later
     * one.
     */
    private Map<String, Object> paramp;
    /**
     * Page size, fixed at 15: page 1 sends count=15 and page=1.
     */
    int count = 15;

    public MyOrderPresenter(OrderFragment orderFragment) {
        this.orderFragment = orderFragment;
        rxJavaDataImp = new RxJavaDataImp();
    }

    @Override
    public void start() {

    }

    public void pay(Map<String, Object> map, int page) {
        paramp = new HashMap<>();
        paramp.put("count", count);
        paramp.put("page", page);
        // map is the header map and goes before paramp, the same postData argument order used in
        // the other presenters.
        rxJavaDataImp.postData("https://learning.example/order/o_list", map, paramp, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    String s = responseBody.string();
                    PayOrderBean payOrderBean = new Gson().fromJson(s, PayOrderBean.class);

                    orderFragment.onScuess(payOrderBean);
                } catch (IOException e) {
                    onError(e);
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                orderFragment.onFaile(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void noPay(Map<String, Object> map, int page) {
        paramp = new HashMap<>();
        paramp.put("count", count);
        paramp.put("page", page);
        // Same flow as pay, but against the order_list endpoint, with the body parsed as a
        // NoPayOrderBean.
        rxJavaDataImp.postData("https://learning.example/order/order_list", map, paramp, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    String s = responseBody.string();
                    NoPayOrderBean noPayOrderBean = new Gson().fromJson(s, NoPayOrderBean.class);
                    orderFragment.onScuess(noPayOrderBean);
                } catch (IOException e) {
                    // Body-read failures take the same onFaile route as request errors.
                    onError(e);
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                orderFragment.onFaile(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
