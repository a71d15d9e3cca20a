package io.dcloud.shenglong.activity.bank;

import io.dcloud.shenglong.presenter.QuestionPresenter.BankListPresenter;

/**
 * The wrong questions of the record given as "id", shown as CheckParsingActivity shows questions.
 */
public class CheckErrorParsingActivity extends CheckParsingActivity {

    @Override
    protected void initView() {
        super.initView();
        title.setText("错题解析");
    }

    @Override
    protected void initData() {
        new BankListPresenter(this).examWrong(map, headmap);
    }
}
