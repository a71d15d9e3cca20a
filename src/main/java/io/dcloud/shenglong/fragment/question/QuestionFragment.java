/*
 * Lists the signed-in user's questions by their text. initData builds an Authorization header from
 * the stored token and asks a new presenter for the list. onHiddenChanged runs initData again
 * whenever the tab is shown, so a question asked on another tab appears on return. A non-200
 * answer is shown as a toast and leaves the list as it was. A 200 answer replaces the whole
 * adapter with one plain row per question.
 */
package io.dcloud.shenglong.fragment.question;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import io.dcloud.shenglong.R;
import io.dcloud.shenglong.base.BaseFragment;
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
 * 我的提问: the user's own questions, loaded again each time the tab is shown.
 */
public class QuestionFragment extends BaseFragment implements Contract.BaseView {
    protected TextView title;
    private ListView list;
    /**
     * Rebuilt on each load, so a token stored since the last load is used.
     */
    protected Map<String, Object> headmap;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView(View view) {
        title = view.findViewById(R.id.title);
        list = view.findViewById(R.id.list);
        title.setText("我的提问");
    }

    @Override
    protected void initData() {
        headmap = new HashMap<>();
        headmap.put("Authorization", SharedPreferencesUtil.getInstance(getContext()).getSP("token"));
        // A new presenter is made for each load.
        new AskQuestionPresenter(this).Question(0, headmap);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            // Reloads only when shown; hiding the tab sends no request.
            initData();
        }
    }

    @Override
    public void onScuess(Object object) {
        // Checks the code before the cast to QuestionBean, so an error answer never reaches
        // getDate.
        if (((RegistBean) object).getCode() != 200) {
            onFaile(((RegistBean) object).getMsg());
            return;
        }
        List<String> contents = new ArrayList<>();
        for (QuestionBean.DateBean.ListBean item : ((QuestionBean) object).getDate().getList()) {
            contents.add(item.getContent());
        }
        // A new adapter on every load replaces the old rows; an empty list gives an empty view.
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, contents));
    }

    @Override
    public void onFaile(String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }
}
