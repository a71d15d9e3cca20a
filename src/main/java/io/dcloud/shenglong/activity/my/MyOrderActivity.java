/*
 * Shows two order tabs through BaseActivity.tabs, each an OrderFragment made with "0" or "1";
 * labels and fragments pair by position.
 */
package io.dcloud.shenglong.activity.my;

import io.dcloud.shenglong.R;
import io.dcloud.shenglong.base.BaseActivity;
import io.dcloud.shenglong.fragment.OrderFragment;

/**
 * The user's orders: 待支付 and 已支付 tabs.
 */
public class MyOrderActivity extends BaseActivity {

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_tabs;
    }

    @Override
    protected void initView() {
        tabs(new String[]{"待支付", "已支付"}, OrderFragment.newIntence("0"), OrderFragment.newIntence("1"));
    }

    @Override
    protected void initData() {

    }
}
