/*
 * Fetches the user's questions through AskQuestionPresenter.Question with the token header and
 * lists each question's content as one text row. Failures and non-200 codes show a toast instead.
 */
package io.dcloud.shenglong.activity.my;

import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import io.dcloud.shenglong.R;
import io.dcloud.shenglong.base.BaseActivity;
import io.dcloud.shenglong.bean.QuestionBean;
import io.dcloud.shenglong.bean.RegistBean;
import io.dcloud.shenglong.presenter.Contract;
import io.dcloud.shenglong.presenter.MyPresenter.AskQuestionPresenter;
import io.dcloud.shenglong.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's own questions, opened from 我的.
 */
public class MyQuestionsActivity extends BaseActivity implements Contract.BaseView {
    private ListView list;

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("我的提问");
        list = findViewById(R.id.list);
    }

    @Override
    protected void initData() {
        Map<String, Object> headmap = new HashMap<>();
        headmap.put("Authorization", SharedPreferencesUtil.getInstance(this).getSP("token"));
        new AskQuestionPresenter(this).Question(0, headmap);
    }

    @Override
    public void onScuess(Object object) {
        // The reply is checked as a RegistBean before the QuestionBean cast, so an error reply
        // never reaches getDate.
        if (((RegistBean) object).getCode() != 200) {
            onFaile(((RegistBean) object).getMsg());
            return;
        }
        List<String> contents = new ArrayList<>();
        for (QuestionBean.DateBean.ListBean item : ((QuestionBean) object).getDate().getList()) {
            contents.add(item.getContent());
        }
        // Each successful reply sets a new adapter, replacing any earlier list.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, contents));
    }

    @Override
    public void onFaile(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }
}
