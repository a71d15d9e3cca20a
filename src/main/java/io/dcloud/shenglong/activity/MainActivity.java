/*
 * Entry screen that routes by login state. With no stored "token" it hands off to LoginActivity
 * and closes itself. Otherwise it builds six tabs through BaseActivity.tabs, each label paired by
 * position with the fragment it shows in R.id.content.
 */
package io.dcloud.shenglong.activity;

import android.content.Intent;
import android.text.TextUtils;

import io.dcloud.shenglong.R;
import io.dcloud.shenglong.activity.login.LoginActivity;
import io.dcloud.shenglong.base.BaseActivity;
import io.dcloud.shenglong.fragment.BankQuestionFragment;
import io.dcloud.shenglong.fragment.MainFragment;
import io.dcloud.shenglong.fragment.MyZoneFragment;
import io.dcloud.shenglong.fragment.question.AllQuestionFragment;
import io.dcloud.shenglong.fragment.question.AskQuestionFragment;
import io.dcloud.shenglong.fragment.question.QuestionFragment;
import io.dcloud.shenglong.util.SharedPreferencesUtil;

/**
 * The launcher: without a stored token it opens LoginActivity, else it shows the tab bar.
 */
public class MainActivity extends BaseActivity {

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_tabs;
    }

    @Override
    protected void initView() {
        // TextUtils.isEmpty treats null and "" alike, so whichever of these getSP returns for a
        // missing token counts as logged out.
        if (TextUtils.isEmpty(SharedPreferencesUtil.getInstance(this).getSP("token"))) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            // Returning here keeps tabs from building fragments on an activity that is already
            // finishing.
            return;
        }
        // Six labels and six fragments, kept in the same order: tab n shows the nth fragment.
        tabs(new String[]{"首页", "题库", "问答", "提问", "我的提问", "我的"},
                new MainFragment(), new BankQuestionFragment(), new AllQuestionFragment(),
                new AskQuestionFragment(), new QuestionFragment(), new MyZoneFragment());
    }

    @Override
    protected void initData() {

    }
}
