/*
 * Lists the teacher names returned by MyTeacherPresenter.postCode, one row per entry. The request
 * carries only the token header. A failure or non-200 code shows a toast instead.
 */
package io.dcloud.shenglong.activity.my;

import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import io.dcloud.shenglong.R;
import io.dcloud.shenglong.base.BaseActivity;
import io.dcloud.shenglong.bean.MyTeacherBean;
import io.dcloud.shenglong.bean.RegistBean;
import io.dcloud.shenglong.presenter.Contract;
import io.dcloud.shenglong.presenter.MyPresenter.MyTeacherPresenter;
import io.dcloud.shenglong.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The teachers of the user's bought classes.
 */
public class MyTeacherActivity extends BaseActivity implements Contract.BaseView {
    private ListView list;

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("我的老师");
        list = findViewById(R.id.list);
    }

    @Override
    protected void initData() {
        Map<String, Object> headmap = new HashMap<>();
        headmap.put("Authorization", SharedPreferencesUtil.getInstance(this).getSP("token"));
        // postCode takes the header map alone; no body map is sent.
        new MyTeacherPresenter(this).postCode(headmap);
    }

    @Override
    public void onScuess(Object object) {
        // The code is checked before the MyTeacherBean cast, so error replies take the onFaile
        // path.
        if (((RegistBean) object).getCode() != 200) {
            onFaile(((RegistBean) object).getMsg());
            return;
        }
        List<String> names = new ArrayList<>();
        for (MyTeacherBean.DateBean.ListBean item : ((MyTeacherBean) object).getDate().getList()) {
            // Only the name is shown, so two entries with the same name appear as two identical
            // rows.
            names.add(item.getName());
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onFaile(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }
}
