/*
 * Lets the user ask a question with an optional picture. The pick button opens the system picker,
 * and on a positive result the picked file is read into a multipart part and uploaded through the
 * presenter. A successful upload stores the returned url in img. Submit then sends the text and
 * that url, with the stored token as the Authorization header. A successful question clears both
 * the text and img, and every result shows the server's message as a toast. The presenter is made
 * in initData and used by both the submit handler and the picker result.
 */
package io.dcloud.shenglong.fragment.question;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import io.dcloud.shenglong.R;
import io.dcloud.shenglong.base.BaseFragment;
import io.dcloud.shenglong.bean.RegistBean;
import io.dcloud.shenglong.bean.UploadFileBean;
import io.dcloud.shenglong.model.RxJavaDataImp;
import io.dcloud.shenglong.presenter.Contract;
import io.dcloud.shenglong.presenter.MyPresenter.AskQuestionPresenter;
import io.dcloud.shenglong.util.SharedPreferencesUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 提问: a question's text and an optional picture, uploaded first and sent as its url.
 */
public class AskQuestionFragment extends BaseFragment implements Contract.BaseView {
    private EditText content;
    /**
     * Url of the uploaded picture; "" means no picture, and that value is sent as is.
     */
    private String img = "";
    private AskQuestionPresenter askQuestionPresenter;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_ask;
    }

    @Override
    protected void initView(View view) {
        content = view.findViewById(R.id.ask_content);
        // Request code 1; onActivityResult looks only at the result code, so any positive result
        // is taken as a picked image.
        view.findViewById(R.id.pick).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1));
        view.findViewById(R.id.submit).setOnClickListener(v -> {
            Map<String, Object> headmap = new HashMap<>();
            // The token saved at sign-in, or "" if none is stored; the server judges it.
            headmap.put("Authorization", SharedPreferencesUtil.getInstance(getContext()).getSP("token"));
            Map<String, Object> map = new HashMap<>();
            map.put("content", content.getText().toString());
            map.put("img", img);
            // An empty text is still sent; the server rejects it with its own message, which
            // reaches onFaile or onScuess as a toast.
            askQuestionPresenter.AddQuestion(headmap, map);
        });
    }

    @Override
    protected void initData() {
        askQuestionPresenter = new AskQuestionPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            try {
                // Reads the whole file into memory before the upload starts; a read error is shown
                // as a toast through onFaile.
                askQuestionPresenter.UploadFile(RxJavaDataImp.filePart(getContext(), data.getData()));
            } catch (IOException e) {
                onFaile(e.getMessage());
            }
        }
    }

    @Override
    public void onScuess(Object object) {
        RegistBean bean = (RegistBean) object;
        // Both requests answer code 200, so the bean's type tells the upload apart from the
        // question.
        if (bean.getCode() == 200 && object instanceof UploadFileBean) {
            img = ((UploadFileBean) object).getDate();
        } else if (bean.getCode() == 200) {
            content.setText("");
            img = "";
        }
        // Shown for every answer, including one with a non-200 code.
        Toast.makeText(getContext(), bean.getMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFaile(String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }
}
