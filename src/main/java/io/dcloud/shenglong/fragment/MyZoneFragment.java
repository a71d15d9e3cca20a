/*
 * Holds the profile screen's views, bound by Butter Knife, and one presenter that handles every
 * request here. initData builds the shared header map and the presenter. onResume reloads the
 * profile each time the fragment comes back, and onScuess sorts answers by type. An avatar change
 * takes two steps: the picked image is uploaded as a file, then the returned url is sent as
 * "head". A password change and the head update both end by reloading the profile.
 */
package io.dcloud.shenglong.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import io.dcloud.shenglong.R;
import io.dcloud.shenglong.activity.bank.WrongQuestionActivity;
import io.dcloud.shenglong.activity.course.ExerciseRecodeActivity;
import io.dcloud.shenglong.activity.login.LoginActivity;
import io.dcloud.shenglong.activity.my.MyOrderActivity;
import io.dcloud.shenglong.activity.my.MyQuestionsActivity;
import io.dcloud.shenglong.activity.my.MyTeacherActivity;
import io.dcloud.shenglong.activity.my.UpdateInfoActivity;
import io.dcloud.shenglong.base.BaseFragment;
import io.dcloud.shenglong.bean.MyPersonalBean;
import io.dcloud.shenglong.bean.RegistBean;
import io.dcloud.shenglong.bean.UploadFileBean;
import io.dcloud.shenglong.model.RxJavaDataImp;
import io.dcloud.shenglong.presenter.Contract;
import io.dcloud.shenglong.presenter.MyPresenter.MyPersonalPresenter;
import io.dcloud.shenglong.util.SharedPreferencesUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 我的: the profile, reloaded whenever the fragment resumes, and the rows that open the user's
 * screens.
 */
public class MyZoneFragment extends BaseFragment implements Contract.BaseView {
    /**
     * Tapping the avatar opens the system picker for an image.
     */
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.name)
    TextView name;
    /**
     * The displayed phone is also read back as the account key when the password is changed.
     */
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.im_teacher)
    ImageView imTeacher;
    @BindView(R.id.im_order)
    ImageView imOrder;
    @BindView(R.id.im_answer)
    ImageView imAnswer;
    @BindView(R.id.im_course)
    ImageView imCourse;
    /**
     * Tapping this block opens UpdateInfoActivity; when it closes, onResume reloads the profile.
     */
    @BindView(R.id.li_bg)
    LinearLayout liBg;
    @BindView(R.id.im_coupon)
    ImageView imCoupon;
    @BindView(R.id.text_coupon)
    TextView textCoupon;
    @BindView(R.id.coupon_next)
    ImageView couponNext;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.im_question)
    ImageView imQuestion;
    @BindView(R.id.text_question)
    TextView textQuestion;
    @BindView(R.id.question_next)
    ImageView questionNext;
    @BindView(R.id.rl_question)
    RelativeLayout rlQuestion;
    @BindView(R.id.im_feedback)
    ImageView imFeedback;
    @BindView(R.id.text_feedback)
    TextView textFeedback;
    @BindView(R.id.feedback_next)
    ImageView feedbackNext;
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    @BindView(R.id.im_change_pws)
    ImageView imChangePws;
    @BindView(R.id.text_change_pws)
    TextView textChangePws;
    @BindView(R.id.change_pws_next)
    ImageView changePwsNext;
    @BindView(R.id.rl_change_pws)
    RelativeLayout rlChangePws;
    @BindView(R.id.im_address)
    ImageView imAddress;
    @BindView(R.id.text_address)
    TextView textAddress;
    @BindView(R.id.address_next)
    ImageView addressNext;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.im_connection)
    ImageView imConnection;
    @BindView(R.id.text_connection)
    TextView textConnection;
    @BindView(R.id.connection_next)
    ImageView connectionNext;
    @BindView(R.id.rl_connection)
    RelativeLayout rlConnection;
    @BindView(R.id.im_exit_login)
    ImageView imExitLogin;
    @BindView(R.id.text_exit_login)
    TextView textExitLogin;
    @BindView(R.id.exit_login_next)
    ImageView exitLoginNext;
    @BindView(R.id.rl_exit_login)
    RelativeLayout rlExitLogin;
    @BindView(R.id.li_teacher)
    LinearLayout liTeacher;
    @BindView(R.id.li_order)
    LinearLayout liOrder;
    @BindView(R.id.li_answer)
    LinearLayout liAnswer;
    @BindView(R.id.li_course)
    LinearLayout liCourse;

    /**
     * Built once in initData, so it keeps the token stored at that moment; every request from this
     * fragment shares it.
     */
    private Map<String, Object> headmap;
    /**
     * Created in initData and used by onResume, the click handlers and onScuess; all of these need
     * initData to have run first.
     */
    private MyPersonalPresenter myPersonalPresenter;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_my_zone;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {
        headmap = new HashMap<>();
        headmap.put("Authorization", SharedPreferencesUtil.getInstance(getContext()).getSP("token"));
        myPersonalPresenter = new MyPersonalPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches name and phone on every resume, so edits made in other screens show up when
        // the user comes back.
        myPersonalPresenter.postCode(headmap);
    }

    @OnClick({R.id.head, R.id.li_bg, R.id.rl_coupon, R.id.rl_question, R.id.rl_feedback, R.id.rl_change_pws,
            R.id.rl_address, R.id.rl_connection, R.id.rl_exit_login, R.id.li_teacher, R.id.li_order, R.id.li_answer,
            R.id.li_course})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head:
                // Request code 1; the picked image comes back in onActivityResult, which reads
                // only the result code and the data uri.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
                break;
            case R.id.li_bg:
                startActivity(new Intent(getContext(), UpdateInfoActivity.class));
                break;
            case R.id.rl_question:
                startActivity(new Intent(getContext(), WrongQuestionActivity.class));
                break;
            case R.id.rl_change_pws:
                // A new EditText is created for each dialog, so any text typed earlier is not
                // kept.
                EditText password = new EditText(getContext());
                password.setHint("新密码");
                new AlertDialog.Builder(getContext()).setTitle("修改密码").setView(password)
                        .setPositiveButton("确定", (dialog, which) -> {
                            Map<String, Object> map = new HashMap<>();
                            // The phone is taken from the TextView that the profile answer filled,
                            // not from a stored value.
                            map.put("phone", phone.getText().toString());
                            map.put("password", password.getText().toString());
                            myPersonalPresenter.forgetPws(map);
                        }).show();
                break;
            case R.id.rl_exit_login:
                // Overwrites the stored token before opening login, then finishes the hosting
                // activity so Back does not return to this screen.
                SharedPreferencesUtil.getInstance(getContext()).putSP("token", "");
                startActivity(new Intent(getContext(), LoginActivity.class));
                getActivity().finish();
                break;
            case R.id.li_teacher:
                startActivity(new Intent(getContext(), MyTeacherActivity.class));
                break;
            case R.id.li_order:
                startActivity(new Intent(getContext(), MyOrderActivity.class));
                break;
            case R.id.li_answer:
                startActivity(new Intent(getContext(), MyQuestionsActivity.class));
                break;
            case R.id.li_course:
                startActivity(new Intent(getContext(), ExerciseRecodeActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick is ignored. On OK the uri is read into a file part and uploaded, and an
        // IOException while reading it is shown as a toast.
        if (resultCode == Activity.RESULT_OK) {
            try {
                myPersonalPresenter.UploadFile(RxJavaDataImp.filePart(getContext(), data.getData()));
            } catch (IOException e) {
                onFaile(e.getMessage());
            }
        }
    }

    @Override
    public void onScuess(Object object) {
        RegistBean bean = (RegistBean) object;
        // The code is checked before the type, so a failed upload or profile load only shows its
        // msg.
        if (bean.getCode() != 200) {
            onFaile(bean.getMsg());
        } else if (object instanceof MyPersonalBean) {
            MyPersonalBean.DateBean date = ((MyPersonalBean) object).getDate();
            // Only name and phone are shown; the head field is not loaded into the image here.
            name.setText(date.getName());
            phone.setText(date.getPhone());
        } else if (object instanceof UploadFileBean) {
            // Second step of the avatar change: the uploaded file's url is sent as "head" with the
            // shared header.
            Map<String, Object> map = new HashMap<>();
            map.put("head", ((UploadFileBean) object).getDate());
            myPersonalPresenter.upload(map, headmap);
        } else {
            // Any other successful answer, such as the head update or the password change sent
            // from this fragment, shows its msg and reloads the profile so the new data appears.
            Toast.makeText(getContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
            myPersonalPresenter.postCode(headmap);
        }
    }

    @Override
    public void onFaile(String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }
}
