/*
 * Runs an exercise one question at a time. initData fetches the questions through chapter, and the
 * reply stores the list and shows the question at first(). 下一题 steps index forward through show,
 * and 交卷 sends examAdd, whose reply opens ResultReportActivity with the same id. Both replies
 * reach onScuess, which tells them apart by type. first and page are the hooks a subclass
 * overrides to pick the start question and the page fragment.
 */
package io.dcloud.shenglong.activity.bank;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import io.dcloud.shenglong.R;
import io.dcloud.shenglong.base.BaseActivity;
import io.dcloud.shenglong.bean.ChaperBean;
import io.dcloud.shenglong.bean.RegistBean;
import io.dcloud.shenglong.fragment.bank.QuestionItemFragment;
import io.dcloud.shenglong.presenter.Contract;
import io.dcloud.shenglong.presenter.QuestionPresenter.BankListPresenter;
import io.dcloud.shenglong.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Does the chapter or paper given as "id": one question at a time, 下一题 moves on, 交卷 hands in
 * and opens the report.
 */
public class DoExerciseActivity extends BaseActivity implements Contract.BaseView {
    /**
     * Null until the chapter reply arrives; show treats null as no questions.
     */
    protected List<ChaperBean.DateBean.ListBean> list;
    /**
     * Position of the question on screen; it changes only after show accepts a position.
     */
    private int index;
    private Map<String, Object> headmap;
    private Map<String, Object> map;
    private BankListPresenter bankListPresenter;

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_do_exercise;
    }

    @Override
    protected void initView() {
        // index is read at click time, e.g. on index 2 a click asks show for 3.
        findViewById(R.id.next).setOnClickListener(v -> show(index + 1));
        // bankListPresenter is set in initData, which BaseActivity calls after initView, so it
        // exists before any click can run.
        findViewById(R.id.submit).setOnClickListener(v -> bankListPresenter.examAdd(map, headmap));
    }

    @Override
    protected void initData() {
        headmap = new HashMap<>();
        headmap.put("Authorization", SharedPreferencesUtil.getInstance(this).getSP("token"));
        map = new HashMap<>();
        map.put("id", getIntent().getIntExtra("id", 0));
        bankListPresenter = new BankListPresenter(this);
        bankListPresenter.chapter(map, headmap);
    }

    /**
     * The index of the question to start at.
     */
    protected int first() {
        return 0;
    }

    protected QuestionItemFragment page() {
        return new QuestionItemFragment();
    }

    private void show(int i) {
        // Past the end, or before the list has loaded, the current page stays and a toast says it
        // is the last question.
        if (list == null || i >= list.size()) {
            Toast.makeText(this, "已经是最后一题", Toast.LENGTH_SHORT).show();
            return;
        }
        index = i;
        QuestionItemFragment fragment = page();
        Bundle bundle = new Bundle();
        // Each page receives its question as the Serializable "question" argument.
        bundle.putSerializable("question", list.get(i));
        fragment.setArguments(bundle);
        // replace drops the previous page, so only one question fragment sits in R.id.content.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }

    @Override
    public void onScuess(Object object) {
        RegistBean bean = (RegistBean) object;
        if (bean.getCode() != 200) {
            onFaile(bean.getMsg());
        } else if (object instanceof ChaperBean) {
            list = ((ChaperBean) object).getDate().getList();
            show(first());
        } else {
            // map's "id" is the Integer stored in initData, unboxed by the cast.
            startActivity(new Intent(this, ResultReportActivity.class).putExtra("id", (int) map.get("id")));
            finish();
        }
    }

    @Override
    public void onFaile(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }
}
