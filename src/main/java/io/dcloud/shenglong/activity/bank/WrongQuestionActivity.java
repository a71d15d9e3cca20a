/*
 * Lists the user's exercise records from BankAddPresenter.examlist, one text row per record, and
 * opens next() with the tapped record's id. Subclasses change the title in initView and the target
 * screen through next().
 */
package io.dcloud.shenglong.activity.bank;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import io.dcloud.shenglong.R;
import io.dcloud.shenglong.base.BaseActivity;
import io.dcloud.shenglong.bean.ExamListBean;
import io.dcloud.shenglong.bean.RegistBean;
import io.dcloud.shenglong.presenter.Contract;
import io.dcloud.shenglong.presenter.QuestionPresenter.BankAddPresenter;
import io.dcloud.shenglong.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 错题本: the user's exercise records; a row opens its wrong questions.
 */
public class WrongQuestionActivity extends BaseActivity implements Contract.BaseView {
    /**
     * Protected so subclasses can retitle the screen after super.initView sets it.
     */
    protected TextView title;
    private ListView list;

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        title = findViewById(R.id.title);
        title.setText("错题本");
        list = findViewById(R.id.list);
    }

    @Override
    protected void initData() {
        Map<String, Object> headmap = new HashMap<>();
        headmap.put("Authorization", SharedPreferencesUtil.getInstance(this).getSP("token"));
        // The body map is empty, so the token header is the only input this request carries.
        new BankAddPresenter(this).examlist(new HashMap<>(), headmap);
    }

    /**
     * The screen a row opens with its record's id.
     */
    protected Class<?> next() {
        return CheckErrorParsingActivity.class;
    }

    @Override
    public void onScuess(Object object) {
        if (((RegistBean) object).getCode() != 200) {
            onFaile(((RegistBean) object).getMsg());
            return;
        }
        // The click lambda below keeps records, so a row's position maps straight back to the
        // record it was built from.
        List<ExamListBean.DateBean.ListBean> records = ((ExamListBean) object).getDate().getList();
        List<String> lines = new ArrayList<>();
        for (ExamListBean.DateBean.ListBean record : records) {
            // A row reads name, then 答对 right/total, e.g. 答对 7/10.
            lines.add(record.getName() + "  答对 " + record.getRight() + "/" + record.getTotal());
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
        // next() is called at click time, so a subclass override decides the target screen.
        list.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, next()).putExtra("id", records.get(position).getId())));
    }

    @Override
    public void onFaile(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }
}
