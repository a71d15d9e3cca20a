/*
 * Sends an add-to-collection request and reports the parsed RegistBean, or the error, to the
 * adapter or fragment that built the presenter. Each constructor sets only one of the two view
 * fields plus its own RxJavaDataImp, so the null checks in the callbacks deliver results to that
 * creator alone.
 */
package io.dcloud.shenglong.presenter.QuestionPresenter;

import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.shenglong.adapter.ChaperAdapter;
import io.dcloud.shenglong.bean.RegistBean;
import io.dcloud.shenglong.fragment.bank.PastExamFragment;
import io.dcloud.shenglong.model.RxJavaDataImp;
import io.dcloud.shenglong.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class BankCollectPresenter implements Contract.BasePresenter {
    private RxJavaDataImp rxJavaDataImp;

    private ChaperAdapter chaperAdapter;

    private PastExamFragment pastExamFragment;

    public BankCollectPresenter(ChaperAdapter chaperAdapter) {
        this.chaperAdapter=chaperAdapter;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public BankCollectPresenter(PastExamFragment pastExamFragment) {
        this.pastExamFragment=pastExamFragment;
        rxJavaDataImp = new RxJavaDataImp();
    }

    @Override
    public void start() {

    }


    /**
     * Calls getData with headers ahead of params; Gson parses the reply into a RegistBean before
     * either view sees it.
     */
    public void addCollect(Map<String, Object> paramp,Map<String, Object> headerMaps) {


        rxJavaDataImp.getData("http://api.example/topic/c_add", headerMaps,paramp, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {

                    String string = responseBody.string();

                    RegistBean registBean = new Gson().fromJson(string, RegistBean.class);
                    // The two checks are independent, not else-if, so both views would be called
                    // if both were set; since each constructor sets one, only one is.
                    if (pastExamFragment != null) {
                        pastExamFragment.onScuess(registBean);
                    }   if (chaperAdapter != null) {
                        chaperAdapter.onScuess(registBean);
                    }

                } catch (IOException e) {
                    // An IOException while reading the body goes to onError, giving the same
                    // failure path as a network error.
                    onError(e);
                }


            }

            @Override
            public void onError(Throwable e) {
                Log.i("errors",e.getMessage()+"==========");

                if (pastExamFragment!=null){
                    pastExamFragment.onFaile(e.getMessage());
                }
                if (chaperAdapter!=null){
                    chaperAdapter.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });






    }
}
