/*
 * Lists the past papers of one course. The course id comes from the arguments set in newIntence. A
 * tap opens DoExerciseActivity with the paper's id, and a long press sends a collect request
 * through BankCollectPresenter. Both presenters report back to this same view, so onScuess
 * receives the list answer and the collect answers alike.
 */
package io.dcloud.shenglong.fragment.bank;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import io.dcloud.shenglong.R;
import io.dcloud.shenglong.activity.bank.DoExerciseActivity;
import io.dcloud.shenglong.base.BaseFragment;
import io.dcloud.shenglong.bean.RegistBean;
import io.dcloud.shenglong.bean.TypeBean;
import io.dcloud.shenglong.presenter.Contract;
import io.dcloud.shenglong.presenter.QuestionPresenter.BankCollectPresenter;
import io.dcloud.shenglong.presenter.QuestionPresenter.BankListPresenter;
import io.dcloud.shenglong.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The past papers (type 2) of the course given as "id": a tap opens the paper, a long press
 * collects it.
 */
public class PastExamFragment extends BaseFragment implements Contract.BaseView {
    private ListView list;
    /**
     * Kept as a field because the long-press listener sends it again later, when a paper is
     * collected.
     */
    private Map<String, Object> headmap;

    public static PastExamFragment newIntence(int id) {
        PastExamFragment fragment = new PastExamFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getFragmentLayoutId() {
        // Reuses a list layout that has a title; initView sets its text.
        return R.layout.activity_list;
    }

    @Override
    protected void initView(View view) {
        ((TextView) view.findViewById(R.id.title)).setText("历年真题");
        list = view.findViewById(R.id.list);
    }

    @Override
    protected void initData() {
        headmap = new HashMap<>();
        headmap.put("Authorization", SharedPreferencesUtil.getInstance(getContext()).getSP("token"));
        Map<String, Object> map = new HashMap<>();
        map.put("id", getArguments().getInt("id"));
        map.put("type", 2);
        new BankListPresenter(this).TypeClass(map, headmap);
    }

    @Override
    public void onScuess(Object object) {
        RegistBean bean = (RegistBean) object;
        // This check also catches collect answers: a successful collect is not a TypeBean, so it
        // shows its msg and leaves the list as it is.
        if (bean.getCode() != 200 || !(object instanceof TypeBean)) {
            Toast.makeText(getContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
            return;
        }
        // The same list backs both listeners; names are added in the same order, so a row's
        // position is also its index in papers.
        List<TypeBean.DateBean.ListBean> papers = ((TypeBean) object).getDate().getList();
        List<String> names = new ArrayList<>();
        for (TypeBean.DateBean.ListBean paper : papers) {
            names.add(paper.getName());
        }
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(getContext(), DoExerciseActivity.class).putExtra("id", papers.get(position).getId())));
        list.setOnItemLongClickListener((parent, view, position, id) -> {
            Map<String, Object> map = new HashMap<>();
            map.put("id", papers.get(position).getId());
            new BankCollectPresenter(this).addCollect(map, headmap);
            // Returning true consumes the long press, so the tap listener does not also fire.
            return true;
        });
    }

    @Override
    public void onFaile(String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }
}
