/*
 * Shows one question from its Serializable argument and builds a RadioButton for each option.
 * Checking an option sends the question id and the option's letter through presenter(). The
 * server's msg is then shown in the result view. Subclasses can replace presenter() to change
 * which presenter receives the answer.
 */
package io.dcloud.shenglong.fragment.bank;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import io.dcloud.shenglong.R;
import io.dcloud.shenglong.base.BaseFragment;
import io.dcloud.shenglong.bean.ChaperBean;
import io.dcloud.shenglong.bean.RegistBean;
import io.dcloud.shenglong.presenter.Contract;
import io.dcloud.shenglong.presenter.QuestionPresenter.BankAddPresenter;
import io.dcloud.shenglong.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * One question (the "question" argument) and its options; choosing option i sends the answer
 * letter A + i and shows the server's verdict.
 */
public class QuestionItemFragment extends BaseFragment implements Contract.BaseView {
    private TextView result;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_question_item;
    }

    @Override
    protected void initView(View view) {
        // The fragment needs a "question" argument holding a chapter question row; without one,
        // this line throws.
        ChaperBean.DateBean.ListBean question = (ChaperBean.DateBean.ListBean) getArguments().getSerializable("question");
        ((TextView) view.findViewById(R.id.title)).setText(question.getTitle());
        result = view.findViewById(R.id.result);
        RadioGroup options = view.findViewById(R.id.options);
        for (int i = 0; i < question.getOptions().size(); i++) {
            RadioButton option = new RadioButton(getContext());
            option.setText(question.getOptions().get(i));
            // Ids start at 1, so option i gets id i+1 and the listener subtracts 1 to find it
            // again.
            option.setId(i + 1);
            options.addView(option);
        }
        options.setOnCheckedChangeListener((group, checkedId) -> {
            Map<String, Object> headmap = new HashMap<>();
            headmap.put("Authorization", SharedPreferencesUtil.getInstance(getContext()).getSP("token"));
            Map<String, Object> map = new HashMap<>();
            map.put("id", question.getId());
            // The id is turned into a letter: checkedId 3 gives 'A' + 2, which is "C".
            map.put("answer", String.valueOf((char) ('A' + checkedId - 1)));
            // presenter() is called on every check, so a subclass's override decides who sends the
            // answer, and each answer gets a new presenter.
            presenter().addCourse(map, headmap);
        });
    }

    @Override
    protected void initData() {

    }

    protected BankAddPresenter presenter() {
        return new BankAddPresenter(this);
    }

    @Override
    public void onScuess(Object object) {
        // Shows msg whatever the code is, so the same view shows the server's verdict or its error
        // text.
        result.setText(((RegistBean) object).getMsg());
    }

    @Override
    public void onFaile(String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }
}
