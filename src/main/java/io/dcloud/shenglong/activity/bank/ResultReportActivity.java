/*
 * Shows a report for one exercise id. initData sends that id through BankListPresenter.examAdd and
 * puts the reply's msg into summary. The two buttons open the full parsing or the wrong-question
 * parsing for the same id.
 */
package io.dcloud.shenglong.activity.bank;

import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import io.dcloud.shenglong.R;
import io.dcloud.shenglong.base.BaseActivity;
import io.dcloud.shenglong.bean.RegistBean;
import io.dcloud.shenglong.presenter.Contract;
import io.dcloud.shenglong.presenter.QuestionPresenter.BankListPresenter;
import io.dcloud.shenglong.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The report of the exercise given as "id": its summary, and the way to its answers.
 */
public class ResultReportActivity extends BaseActivity implements Contract.BaseView {
    private TextView summary;

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_result;
    }

    @Override
    protected void initView() {
        summary = findViewById(R.id.summary);
        // Read once here so both click lambdas capture the same id; a missing extra gives 0.
        int id = getIntent().getIntExtra("id", 0);
        findViewById(R.id.parsing).setOnClickListener(v ->
                startActivity(new Intent(this, CheckParsingActivity.class).putExtra("id", id)));
        findViewById(R.id.wrong).setOnClickListener(v ->
                startActivity(new Intent(this, CheckErrorParsingActivity.class).putExtra("id", id)));
    }

    @Override
    protected void initData() {
        Map<String, Object> headmap = new HashMap<>();
        headmap.put("Authorization", SharedPreferencesUtil.getInstance(this).getSP("token"));
        Map<String, Object> map = new HashMap<>();
        map.put("id", getIntent().getIntExtra("id", 0));
        new BankListPresenter(this).examAdd(map, headmap);
    }

    @Override
    public void onScuess(Object object) {
        // Only msg is shown and the code is not checked, so a non-200 reply's msg is displayed the
        // same way.
        summary.setText(((RegistBean) object).getMsg());
    }

    @Override
    public void onFaile(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }
}
