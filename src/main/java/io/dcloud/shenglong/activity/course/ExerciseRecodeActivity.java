/*
 * Reuses WrongQuestionActivity's record list and request under the title 练习记录. Its next() override
 * sends a tapped record to GoOnExerciseActivity.
 */
package io.dcloud.shenglong.activity.course;

import io.dcloud.shenglong.activity.bank.GoOnExerciseActivity;
import io.dcloud.shenglong.activity.bank.WrongQuestionActivity;
import io.dcloud.shenglong.presenter.QuestionPresenter.BankAddPresenter;
import io.dcloud.shenglong.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 练习记录: the user's exercise records, listed as in WrongQuestionActivity; a row goes on with its
 * exercise.
 */
public class ExerciseRecodeActivity extends WrongQuestionActivity {

    @Override
    protected void initView() {
        // super.initView must run first because it finds the title view that the next line sets.
        super.initView();
        title.setText("练习记录");
    }

    @Override
    protected void initData() {
        Map<String, Object> headmap = new HashMap<>();
        headmap.put("Authorization", SharedPreferencesUtil.getInstance(this).getSP("token"));
        new BankAddPresenter(this).examlist(new HashMap<>(), headmap);
    }

    @Override
    protected Class<?> next() {
        return GoOnExerciseActivity.class;
    }
}
