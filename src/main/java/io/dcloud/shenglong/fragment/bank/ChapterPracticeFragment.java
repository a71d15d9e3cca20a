/*
 * Lists the chapters of one course. The course id arrives through the argument Bundle set in
 * newIntence, and initData sends it with type 1 and the Authorization header. The answer fills the
 * RecyclerView through a ChaperAdapter, and a non-200 answer shows its msg instead.
 */
package io.dcloud.shenglong.fragment.bank;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.dcloud.shenglong.R;
import io.dcloud.shenglong.adapter.ChaperAdapter;
import io.dcloud.shenglong.base.BaseFragment;
import io.dcloud.shenglong.bean.RegistBean;
import io.dcloud.shenglong.bean.TypeBean;
import io.dcloud.shenglong.presenter.Contract;
import io.dcloud.shenglong.presenter.QuestionPresenter.BankListPresenter;
import io.dcloud.shenglong.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The chapters (type 1) of the course given as "id".
 */
public class ChapterPracticeFragment extends BaseFragment implements Contract.BaseView {
    private RecyclerView recyclerView;

    /**
     * Passes the course id through the arguments Bundle, which the fragment keeps when it is
     * recreated. Building the fragment with its plain constructor would leave getArguments null in
     * initData.
     */
    public static ChapterPracticeFragment newIntence(int id) {
        ChapterPracticeFragment fragment = new ChapterPracticeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_chapter;
    }

    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.recycler);
        // The layout manager is set here so that the adapter set later in onScuess can lay out its
        // rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void initData() {
        Map<String, Object> headmap = new HashMap<>();
        headmap.put("Authorization", SharedPreferencesUtil.getInstance(getContext()).getSP("token"));
        Map<String, Object> map = new HashMap<>();
        // Reads back the id stored by newIntence, so this only works for fragments built through
        // that method.
        map.put("id", getArguments().getInt("id"));
        map.put("type", 1);
        new BankListPresenter(this).TypeClass(map, headmap);
    }

    @Override
    public void onScuess(Object object) {
        if (((RegistBean) object).getCode() != 200) {
            onFaile(((RegistBean) object).getMsg());
            return;
        }
        // Every successful answer replaces the whole adapter with the new list.
        recyclerView.setAdapter(new ChaperAdapter(getContext(), ((TypeBean) object).getDate().getList()));
    }

    @Override
    public void onFaile(String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }
}
