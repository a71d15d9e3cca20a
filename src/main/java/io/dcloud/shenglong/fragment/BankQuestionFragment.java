/*
 * Fetches the course list once in initData, with the stored token as Authorization header.
 * onScuess then builds one RadioButton per course, with the course id as its tag. Every check
 * swaps both child containers for fragments built from that id. A non-200 answer, like a failure,
 * ends in a toast.
 */
package io.dcloud.shenglong.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import io.dcloud.shenglong.R;
import io.dcloud.shenglong.base.BaseFragment;
import io.dcloud.shenglong.bean.CourseBean;
import io.dcloud.shenglong.bean.RegistBean;
import io.dcloud.shenglong.fragment.bank.ChapterPracticeFragment;
import io.dcloud.shenglong.fragment.bank.PastExamFragment;
import io.dcloud.shenglong.presenter.Contract;
import io.dcloud.shenglong.presenter.QuestionPresenter.BankListPresenter;
import io.dcloud.shenglong.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 题库: one tab per course; picking a course shows its chapters and its past papers.
 */
public class BankQuestionFragment extends BaseFragment implements Contract.BaseView {
    private RadioGroup courses;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_bank;
    }

    @Override
    protected void initView(View view) {
        courses = view.findViewById(R.id.courses);
        courses.setOnCheckedChangeListener((group, checkedId) -> {
            // The tag set in onScuess is a boxed course id; the cast unboxes it, so a tab added
            // without a tag would throw here.
            int id = (int) group.findViewById(checkedId).getTag();
            // One transaction swaps both containers, so chapters and papers always show the same
            // course; replace drops the previous tab's fragments.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.chapter, ChapterPracticeFragment.newIntence(id))
                    .replace(R.id.past, PastExamFragment.newIntence(id))
                    .commit();
        });
    }

    @Override
    protected void initData() {
        Map<String, Object> headmap = new HashMap<>();
        headmap.put("Authorization", SharedPreferencesUtil.getInstance(getContext()).getSP("token"));
        new BankListPresenter(this).questionCourse(new HashMap<>(), headmap);
    }

    @Override
    public void onScuess(Object object) {
        // A non-200 answer shows its msg and date is never read.
        if (((RegistBean) object).getCode() != 200) {
            onFaile(((RegistBean) object).getMsg());
            return;
        }
        for (CourseBean.DateBean.ListBean course : ((CourseBean) object).getDate().getList()) {
            RadioButton tab = new RadioButton(getContext());
            tab.setText(course.getName());
            // Each tab gets a unique generated id so the RadioGroup can tell its buttons apart;
            // the listener finds the checked button by this id.
            tab.setId(View.generateViewId());
            tab.setTag(course.getId());
            courses.addView(tab);
        }
    }

    @Override
    public void onFaile(String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }
}
