/*
 * Reuses QuestionFragment's view setup with a different title. It then asks for everyone's
 * questions, storing the header in the inherited headmap that the parent's code uses.
 */
package io.dcloud.shenglong.fragment.question;

import android.view.View;

import io.dcloud.shenglong.presenter.MyPresenter.AskQuestionPresenter;
import io.dcloud.shenglong.util.SharedPreferencesUtil;

import java.util.HashMap;

/**
 * 问答: everyone's questions, listed as QuestionFragment lists the user's own.
 */
public class AllQuestionFragment extends QuestionFragment {

    @Override
    protected void initView(View view) {
        // The parent's view setup runs first; only the title text differs.
        super.initView(view);
        title.setText("问答");
    }

    @Override
    protected void initData() {
        headmap = new HashMap<>();
        headmap.put("Authorization", SharedPreferencesUtil.getInstance(getContext()).getSP("token"));
        new AskQuestionPresenter(this).allQuestion(0, headmap);
    }
}
