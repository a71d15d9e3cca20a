package io.dcloud.shenglong.fragment.bank;

import io.dcloud.shenglong.presenter.QuestionPresenter.BankAddPresenter;

/**
 * A question of an exercise that goes on, shown as in QuestionItemFragment; its answers go
 * through a presenter built with this fragment.
 */
public class GoOnQuestionFragment extends QuestionItemFragment {

    @Override
    protected BankAddPresenter presenter() {
        return new BankAddPresenter(this);
    }
}
