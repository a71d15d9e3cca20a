/*
 * Serves the question-bank screens. Five request methods each send one call through RxJavaDataImp,
 * parse the JSON reply with Gson into a bean, and pass it to the view that built the presenter.
 * Eight constructors, one per view type, each set a single view field and a new RxJavaDataImp, and
 * the other view fields stay null. Callbacks test the relevant fields for null, so the creator
 * gets onScuess or onFaile only from methods that list its type. Some views appear in several
 * methods; for example, DoExerciseActivity gets a ChaperBean from chapter and a RegistBean from
 * examAdd.
 */
package io.dcloud.shenglong.presenter.QuestionPresenter;

import android.util.Log;

import com.google.gson.Gson;

import io.dcloud.shenglong.activity.bank.CheckErrorParsingActivity;
import io.dcloud.shenglong.activity.bank.CheckParsingActivity;
import io.dcloud.shenglong.activity.bank.DoExerciseActivity;
import io.dcloud.shenglong.activity.bank.GoOnExerciseActivity;
import io.dcloud.shenglong.activity.bank.ResultReportActivity;
import io.dcloud.shenglong.bean.ChaperBean;
import io.dcloud.shenglong.bean.CourseBean;
import io.dcloud.shenglong.bean.ExamWrongBean;
import io.dcloud.shenglong.bean.RegistBean;
import io.dcloud.shenglong.bean.TypeBean;
import io.dcloud.shenglong.fragment.BankQuestionFragment;
import io.dcloud.shenglong.fragment.bank.ChapterPracticeFragment;
import io.dcloud.shenglong.fragment.bank.PastExamFragment;
import io.dcloud.shenglong.model.RxJavaDataImp;
import io.dcloud.shenglong.presenter.Contract;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

public class BankListPresenter implements Contract.BasePresenter {
    /**
     * Each constructor builds one, so presenter instances never share a data source.
     */
    private RxJavaDataImp rxJavaDataImp;
    /**
     * Only the field matching the constructor used is assigned; the rest remain null and act as
     * the routing switch in every callback below.
     */
    private BankQuestionFragment bankQuestionFragment;
    private PastExamFragment pastExamFragment;
    private ChapterPracticeFragment chapterPracticeFragment;
    private CheckParsingActivity checkParsingActivity;
    private DoExerciseActivity doExerciseActivity;
    private ResultReportActivity resultReportActivity;
    private CheckErrorParsingActivity checkErrorParsingActivity;
    private GoOnExerciseActivity goOnExerciseActivity;

    public BankListPresenter(BankQuestionFragment bankQuestionFragment) {
        this.bankQuestionFragment = bankQuestionFragment;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public BankListPresenter(ResultReportActivity resultReportActivity) {
        this.resultReportActivity = resultReportActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public BankListPresenter(ChapterPracticeFragment chapterPracticeFragment) {
        this.chapterPracticeFragment = chapterPracticeFragment;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public BankListPresenter(PastExamFragment pastExamFragment) {
        this.pastExamFragment = pastExamFragment;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public BankListPresenter(DoExerciseActivity doExerciseActivity) {
        this.doExerciseActivity = doExerciseActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public BankListPresenter(CheckParsingActivity checkParsingActivity) {
        this.checkParsingActivity = checkParsingActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public BankListPresenter(CheckErrorParsingActivity checkErrorParsingActivity) {
        this.checkErrorParsingActivity = checkErrorParsingActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    public BankListPresenter(GoOnExerciseActivity goOnExerciseActivity) {
        this.goOnExerciseActivity = goOnExerciseActivity;
        rxJavaDataImp = new RxJavaDataImp();
    }

    @Override
    public void start() {

    }


    /**
     * Fetches course data via getData, with headers before params, and delivers a CourseBean only
     * to BankQuestionFragment. A presenter made by any other constructor parses the reply and
     * calls no view.
     */
    public void questionCourse(Map<String, Object> paramp, Map<String, Object> headerMaps) {


        rxJavaDataImp.getData("http://api.example/course/s_list", headerMaps, paramp, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {

                    // Reading the body can throw IOException, which the catch below handles.
                    String string = responseBody.string();

                    CourseBean courseBean = new Gson().fromJson(string, CourseBean.class);
                    if (bankQuestionFragment != null) {
                        bankQuestionFragment.onScuess(courseBean);

                    }


                } catch (IOException e) {
                    // Hands the IOException to the onError below, so BankQuestionFragment sees a
                    // read failure like any other error.
                    onError(e);
                }


            }

            @Override
            public void onError(Throwable e) {
                // Logs the message with a suffix; a throwable without a message logs and forwards
                // null.
                Log.i("errors", e.getMessage() + "==========");

                if (bankQuestionFragment != null) {
                    bankQuestionFragment.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });


    }


    /**
     * Loads type data through getData and parses a TypeBean, which goes to PastExamFragment or
     * ChapterPracticeFragment. With any other creator the reply is parsed and then dropped.
     */
    public void TypeClass(Map<String, Object> paramp, Map<String, Object> headerMaps) {


        rxJavaDataImp.getData("http://api.example/course/lib_type", headerMaps, paramp, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {

                    String string = responseBody.string();
                    // Logs the whole raw reply before parsing, under the same tag the later
                    // methods use.
                    Log.i("zhuce", string + "-----------------");

                    TypeBean typeBean = new Gson().fromJson(string, TypeBean.class);
                    // The checks are separate ifs; one presenter holds at most one of these
                    // fragments, so only one of the two calls runs.
                    if (pastExamFragment != null) {
                        pastExamFragment.onScuess(typeBean);

                    }
                    if (chapterPracticeFragment != null) {
                        chapterPracticeFragment.onScuess(typeBean);
                    }


                } catch (IOException e) {
                    onError(e);
                }


            }

            @Override
            public void onError(Throwable e) {
                // Logs under the "error" tag, while questionCourse uses "errors".
                Log.i("error", e.getMessage() + "==========");

                if (pastExamFragment != null) {
                    pastExamFragment.onFaile(e.getMessage());
                }
                if (chapterPracticeFragment != null) {
                    chapterPracticeFragment.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });


    }

    /**
     * Posts through postData and parses a ChaperBean for CheckParsingActivity, DoExerciseActivity
     * or GoOnExerciseActivity.
     */
    public void chapter(Map<String, Object> paramp, Map<String, Object> headerMaps) {


        rxJavaDataImp.postData("http://api.example/topic/to_list", headerMaps, paramp, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {

                    String string = responseBody.string();
                    Log.i("zhuce", string + "-----------------");

                    ChaperBean chaperBean = new Gson().fromJson(string, ChaperBean.class);
                    // For a presenter built from DoExerciseActivity, the first and third checks
                    // fail and only doExerciseActivity.onScuess runs.
                    if (checkParsingActivity != null) {
                        checkParsingActivity.onScuess(chaperBean);

                    }
                    if (doExerciseActivity != null) {
                        doExerciseActivity.onScuess(chaperBean);

                    }
                    if (goOnExerciseActivity != null) {
                        goOnExerciseActivity.onScuess(chaperBean);

                    }


                } catch (IOException e) {
                    // Read failures reach the same three failure callbacks as transport errors.
                    onError(e);
                }


            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");

                if (checkParsingActivity != null) {
                    checkParsingActivity.onFaile(e.getMessage());
                }
                if (doExerciseActivity != null) {
                    doExerciseActivity.onFaile(e.getMessage());
                }
                if (goOnExerciseActivity != null) {
                    goOnExerciseActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });


    }


    /**
     * Sends through getData and answers up to four views with a RegistBean. DoExerciseActivity and
     * GoOnExerciseActivity also receive a ChaperBean from chapter, so one presenter of theirs can
     * deliver both bean types over its life.
     */
    public void examAdd(Map<String, Object> paramp, Map<String, Object> headerMaps) {


        rxJavaDataImp.getData("http://api.example/topic/exam_add", headerMaps, paramp, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {

                    String string = responseBody.string();
                    Log.i("zhuce", string + "-----------------");

                    // A RegistBean is also the reply type of the add requests in the other two
                    // presenters.
                    RegistBean registBean = new Gson().fromJson(string, RegistBean.class);
                    if (doExerciseActivity != null) {
                        doExerciseActivity.onScuess(registBean);

                    }
                    if (resultReportActivity != null) {
                        resultReportActivity.onScuess(registBean);

                    }
                    if (checkErrorParsingActivity != null) {
                        checkErrorParsingActivity.onScuess(registBean);

                    }
                    if (goOnExerciseActivity != null) {
                        goOnExerciseActivity.onScuess(registBean);

                    }


                } catch (IOException e) {
                    onError(e);
                }


            }

            @Override
            public void onError(Throwable e) {
                Log.i("error", e.getMessage() + "==========");

                // Failure goes to whichever of the four success targets is set, so each view that
                // can succeed here can also fail here.
                if (doExerciseActivity != null) {
                    doExerciseActivity.onFaile(e.getMessage());
                }
                if (resultReportActivity != null) {
                    resultReportActivity.onFaile(e.getMessage());
                }
                if (checkErrorParsingActivity != null) {
                    checkErrorParsingActivity.onFaile(e.getMessage());
                }
                if (goOnExerciseActivity != null) {
                    goOnExerciseActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });


    }


    /**
     * Posts through postData and parses an ExamWrongBean for CheckErrorParsingActivity only; that
     * activity also gets a RegistBean from examAdd.
     */
    public void examWrong(Map<String, Object> paramp, Map<String, Object> headerMaps) {


        rxJavaDataImp.postData("http://api.example/topic/exam_wrong", headerMaps, paramp, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {


                try {

                    String string = responseBody.string();
                    Log.i("zhuce", string + "-----------------");

                    ExamWrongBean examWrongBean = new Gson().fromJson(string, ExamWrongBean.class);
                    if (checkErrorParsingActivity != null) {
                        checkErrorParsingActivity.onScuess(examWrongBean);

                    }


                } catch (IOException e) {
                    // As in the other methods, a body-read IOException is reported through this
                    // observer's onError.
                    onError(e);
                }


            }

            @Override
            public void onError(Throwable e) {
                // Logs, then notifies CheckErrorParsingActivity, the one view this method serves;
                // any other creator gets nothing.
                Log.i("error", e.getMessage() + "==========");
                if (checkErrorParsingActivity != null) {
                    checkErrorParsingActivity.onFaile(e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });


    }
}
