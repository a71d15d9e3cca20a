/*
 * Sends two question-bank requests through an RxJavaDataImp and hands the Gson-parsed reply to
 * whichever screen created the presenter. Each constructor stores one view and builds its own
 * RxJavaDataImp, so only that view's field can be non-null. The callbacks null-check the view
 * fields, so a result reaches only the creator. addCourse answers QuestionItemFragment or
 * GoOnQuestionFragment with a RegistBean, and examlist answers ExerciseRecodeActivity or
 * WrongQuestionActivity with an ExamListBean.
 */
package io.dcloud.shenglong.presenter.QuestionPresenter;

import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.shenglong.activity.bank.WrongQuestionActivity;
import io.dcloud.shenglong.activity.course.ExerciseRecodeActivity;
import io.dcloud.shenglong.bean.ExamListBean;
import io.dcloud.shenglong.bean.RegistBean;
import io.dcloud.shenglong.fragment.bank.GoOnQuestionFragment;
import io.dcloud.shenglong.fragment.bank.QuestionItemFragment;
import io.dcloud.shenglong.model.RxJavaDataImp;
import io.dcloud.shenglong.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class BankAddPresenter implements Contract.BasePresenter {
    /**
     * Each constructor creates a new one, so every presenter instance has its own data source.
     */
    private RxJavaDataImp rxJavaDataImp;

    /**
     * Only the view field set by the chosen constructor is ever assigned; the other three stay
     * null and decide where callbacks go.
     */
    private QuestionItemFragment questionItemFragment;

    private GoOnQuestionFragment goOnQuestionFragment;

    private ExerciseRecodeActivity exerciseRecodeActivity;

    private WrongQuestionActivity wrongQuestionActivity;

    public BankAddPresenter(QuestionItemFragment questionItemFragment) {
        this.questionItemFragment=questionItemFragment;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public BankAddPresenter(ExerciseRecodeActivity exerciseRecodeActivity) {
        this.exerciseRecodeActivity=exerciseRecodeActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public BankAddPresenter(WrongQuestionActivity wrongQuestionActivity) {
        this.wrongQuestionActivity=wrongQuestionActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public BankAddPresenter(GoOnQuestionFragment goOnQuestionFragment) {
        this.goOnQuestionFragment=goOnQuestionFragment;
        rxJavaDataImp = new RxJavaDataImp();
    }

    @Override
    public void start() {

    }


    /**
     * Passes headerMaps before paramp to getData, the reverse of this method's own parameter
     * order. A presenter built for ExerciseRecodeActivity or WrongQuestionActivity gets no
     * callback from this method, because neither view is checked here.
     */
    public void addCourse(Map<String, Object> paramp,Map<String, Object> headerMaps) {


        rxJavaDataImp.getData("http://api.example/topic/t_add", headerMaps,paramp, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {

                    // Reads the whole body into one String; an OkHttp body can be consumed only
                    // once, so the text is kept for parsing.
                    String string = responseBody.string();

                    RegistBean registBean = new Gson().fromJson(string, RegistBean.class);
                    if (questionItemFragment != null) {
                        questionItemFragment.onScuess(registBean);
                    }

                    if (goOnQuestionFragment != null) {
                        goOnQuestionFragment.onScuess(registBean);
                    }


                } catch (IOException e) {
                    // Routes a body-read failure through this observer's own onError, so the view
                    // sees it as an ordinary failure.
                    onError(e);
                }


            }

            @Override
            public void onError(Throwable e) {
                // If the throwable has no message, getMessage() is null, the log shows
                // "null==========" and the views receive null.
                Log.i("errors",e.getMessage()+"==========");

                if (questionItemFragment!=null){
                    questionItemFragment.onFaile(e.getMessage());
                }

                if (goOnQuestionFragment!=null){
                    goOnQuestionFragment.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });






    }


    /**
     * Same shape as addCourse but sent through postData and parsed as ExamListBean. For example, a
     * presenter built from WrongQuestionActivity skips the first check and calls
     * wrongQuestionActivity.onScuess.
     */
    public void examlist(Map<String, Object> paramp,Map<String, Object> headerMaps) {


        rxJavaDataImp.postData("http://api.example/topic/exam_list", headerMaps,paramp, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {

                    String string = responseBody.string();

                    ExamListBean examListBean = new Gson().fromJson(string, ExamListBean.class);
                    if (exerciseRecodeActivity != null) {
                        exerciseRecodeActivity.onScuess(examListBean);
                    }
                    if (wrongQuestionActivity != null) {
                        wrongQuestionActivity.onScuess(examListBean);
                    }


                } catch (IOException e) {
                    onError(e);
                }


            }

            @Override
            public void onError(Throwable e) {
                Log.i("errors",e.getMessage()+"==========");

                if (exerciseRecodeActivity!=null){
                    exerciseRecodeActivity.onFaile(e.getMessage());
                }
                if (wrongQuestionActivity!=null){
                    wrongQuestionActivity.onFaile(e.getMessage());
                }
          }

            @Override
            public void onComplete() {

            }
        });






    }
}
