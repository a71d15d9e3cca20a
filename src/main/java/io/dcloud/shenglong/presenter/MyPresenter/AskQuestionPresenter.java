/*
 * Handles question requests for four screens: adding a question, uploading an image, listing all
 * questions, and the question list used by QuestionFragment or MyQuestionsActivity. Each
 * constructor stores exactly one screen and leaves the other screen fields null. Every callback
 * checks for null, so results reach only the screen the presenter was built for. Each request goes
 * through RxJavaDataImp with an anonymous Observer, which reads the body text, parses it with Gson
 * and calls onScuess. Errors, including body-read IOExceptions, are logged and passed to onFaile.
 * The two list methods share the count and blist fields for their paging parameters.
 */
package io.dcloud.shenglong.presenter.MyPresenter;

import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.shenglong.activity.my.MyQuestionsActivity;
import io.dcloud.shenglong.bean.AllQuestionBean;
import io.dcloud.shenglong.bean.QuestionBean;
import io.dcloud.shenglong.bean.RegistBean;
import io.dcloud.shenglong.bean.UploadFileBean;
import io.dcloud.shenglong.fragment.question.AllQuestionFragment;
import io.dcloud.shenglong.fragment.question.AskQuestionFragment;
import io.dcloud.shenglong.fragment.question.QuestionFragment;
import io.dcloud.shenglong.model.RxJavaDataImp;
import io.dcloud.shenglong.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

public class AskQuestionPresenter implements Contract.BasePresenter {
    private AskQuestionFragment askQuestionFragment;
    private QuestionFragment questionFragment;
    private RxJavaDataImp rxJavaDataImp;
    /**
     * Page size, sent as "count" by both list requests; nothing in this class changes it.
     */
    private int count = 15;
    /**
     * Each list call builds a new map rather than reusing the old one, so a later call does not
     * change the map handed to an earlier request.
     */
    private HashMap<String, Object> blist;
    private AllQuestionFragment allQuestionFragment;
    private MyQuestionsActivity myQuestionsActivity;

    /**
     * With this constructor only Question delivers results, and it delivers them to
     * myQuestionsActivity.
     */
    public AskQuestionPresenter(MyQuestionsActivity myQuestionsActivity) {
        this.myQuestionsActivity = myQuestionsActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    /**
     * Only allQuestion reports to this fragment; the other methods find their screen fields null
     * and drop their results.
     */
    public AskQuestionPresenter(AllQuestionFragment allQuestionFragment) {
        this.allQuestionFragment = allQuestionFragment;
        rxJavaDataImp = new RxJavaDataImp();
    }

    /**
     * Serves AddQuestion and UploadFile, which both report to askQuestionFragment.
     */
    public AskQuestionPresenter(AskQuestionFragment askQuestionFragment) {
        this.askQuestionFragment = askQuestionFragment;
        rxJavaDataImp = new RxJavaDataImp();
    }

    /**
     * Serves Question, which reports to questionFragment.
     */
    public AskQuestionPresenter(QuestionFragment questionFragment) {
        this.questionFragment = questionFragment;
        rxJavaDataImp = new RxJavaDataImp();
    }

    @Override
    public void start() {

    }

    /**
     * 添加问题
     */
    public void AddQuestion(Map<String, Object> headerMaps, Map<String, Object> paramp) {

        // headerMaps is passed before paramp, and the response is parsed as a RegistBean.
        rxJavaDataImp.postData("https://learning.example/blem/b_add", headerMaps, paramp, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    String s = responseBody.string();
                    RegistBean registBean = new Gson().fromJson(s, RegistBean.class);
                    if (askQuestionFragment != null) {
                        askQuestionFragment.onScuess(registBean);
                    }

                } catch (IOException e) {
                    onError(e);
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                if (askQuestionFragment != null) {
                    askQuestionFragment.onFaile(e.getMessage());
                }
            }


            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * 上传图片
     */
    public void UploadFile(MultipartBody.Part part) {

        // The string "1" is passed to uploadFile as given, together with the multipart part.
        rxJavaDataImp.uploadFile("1", part, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    String s = responseBody.string();

                    // Reaches the same askQuestionFragment.onScuess as AddQuestion's RegistBean;
                    // the two results differ only by bean type.
                    UploadFileBean uploadFileBean = new Gson().fromJson(s, UploadFileBean.class);
                    if (askQuestionFragment != null) {
                        askQuestionFragment.onScuess(uploadFileBean);
                    }


                } catch (IOException e) {
                    onError(e);
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                if (askQuestionFragment != null) {
                    askQuestionFragment.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 所有问题
     *
     * @param page
     * @param headerMaps
     */
    public void allQuestion(int page, Map<String, Object> headerMaps) {
        // For page 2 the map holds count=15 and page=2. It is sent through getData with
        // headerMaps, while Question posts a map of the same shape.
        blist = new HashMap<>();
        blist.put("count", count);
        blist.put("page", page);
        rxJavaDataImp.getData("https://learning.example/blem/b_mlistall", headerMaps, blist, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    String s = responseBody.string();
                    AllQuestionBean allQuestionBean = new Gson().fromJson(s, AllQuestionBean.class);
                    if (allQuestionFragment != null) {
                        allQuestionFragment.onScuess(allQuestionBean);
                    }

                } catch (IOException e) {
                    onError(e);
                }

            }

            @Override
            public void onError(Throwable e) {
                // If getMessage() returns null, the log line reads null========== and onFaile
                // receives null.
                Log.i("error", e.getMessage() + "==========");
                if (allQuestionFragment != null) {
                    allQuestionFragment.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 问题
     *
     * @param page
     * @param headerMaps
     */
    public void Question(int page, Map<String, Object> headerMaps) {
        blist = new HashMap<>();
        blist.put("count", count);
        blist.put("page", page);

        // Sent with postData rather than getData as in allQuestion, with headerMaps first and the
        // paging map second.
        rxJavaDataImp.postData("https://learning.example/blem/b_mlist", headerMaps, blist, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    String s = responseBody.string();
                    QuestionBean questionBean = new Gson().fromJson(s, QuestionBean.class);
                    // The two screens are checked separately rather than with else-if, so a
                    // presenter with both set would notify both; each constructor sets only one.
                    if (questionFragment != null) {

                        questionFragment.onScuess(questionBean);
                    }
                    if (myQuestionsActivity != null) {
                        myQuestionsActivity.onScuess(questionBean);
                    }

                } catch (IOException e) {
                    // A body-read failure reaches onError, which notifies whichever of
                    // questionFragment and myQuestionsActivity is set.
                    onError(e);
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");
                if (questionFragment != null) {
                    questionFragment.onFaile(e.getMessage());
                }
                if (myQuestionsActivity != null) {
                    myQuestionsActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });

    }


}
