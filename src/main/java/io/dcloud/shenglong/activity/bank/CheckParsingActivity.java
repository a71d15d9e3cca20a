/*
 * Fetches one exercise's questions through BankListPresenter.chapter and lists each one as a plain
 * text row. initView builds the request maps that initData sends: a token header and the "id"
 * extra. Subclasses reuse these protected fields and the title and change only the request.
 */
package io.dcloud.shenglong.activity.bank;

import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import io.dcloud.shenglong.R;
import io.dcloud.shenglong.base.BaseActivity;
import io.dcloud.shenglong.bean.ChaperBean;
import io.dcloud.shenglong.bean.RegistBean;
import io.dcloud.shenglong.presenter.Contract;
import io.dcloud.shenglong.presenter.QuestionPresenter.BankListPresenter;
import io.dcloud.shenglong.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every question of the exercise given as "id" with the right answer, the user's and the analysis.
 */
public class CheckParsingActivity extends BaseActivity implements Contract.BaseView {
    protected TextView title;
    private ListView list;
    /**
     * Header map sent with each request: the stored token under "Authorization".
     */
    protected Map<String, Object> headmap;
    protected Map<String, Object> map;

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        title = findViewById(R.id.title);
        title.setText("查看解析");
        list = findViewById(R.id.list);
        headmap = new HashMap<>();
        headmap.put("Authorization", SharedPreferencesUtil.getInstance(this).getSP("token"));
        map = new HashMap<>();
        // A missing extra gives id 0, which is still sent.
        map.put("id", getIntent().getIntExtra("id", 0));
    }

    @Override
    protected void initData() {
        new BankListPresenter(this).chapter(map, headmap);
    }

    @Override
    public void onScuess(Object object) {
        // The reply is read as a RegistBean first, so the code check runs before the ChaperBean
        // cast below; a non-200 code shows msg instead of the list.
        if (((RegistBean) object).getCode() != 200) {
            onFaile(((RegistBean) object).getMsg());
            return;
        }
        List<String> lines = new ArrayList<>();
        for (ChaperBean.DateBean.ListBean item : ((ChaperBean) object).getDate().getList()) {
            // Each row has three lines, e.g. the title, then 正确答案：B  你的答案：A, then 解析：… ; a null
            // mine prints 未作答.
            lines.add(item.getTitle() + "\n正确答案：" + item.getAnswer() + "  你的答案："
                    + (item.getMine() == null ? "未作答" : item.getMine()) + "\n解析：" + item.getAnalysis());
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
    }

    @Override
    public void onFaile(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }
}
