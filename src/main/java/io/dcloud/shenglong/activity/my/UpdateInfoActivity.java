/*
 * Edits the profile in two steps that share head. Picking an image uploads it through UploadFile,
 * and a 200 UploadFileBean reply stores its getDate value in head. Save then sends the name, plus
 * head when set, through upload, and a 200 reply to that closes the screen. Both replies land in
 * onScuess, which tells them apart by type.
 */
package io.dcloud.shenglong.activity.my;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import io.dcloud.shenglong.R;
import io.dcloud.shenglong.base.BaseActivity;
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
 * Edits the profile: a new name and, when one was picked and uploaded, a new head.
 */
public class UpdateInfoActivity extends BaseActivity implements Contract.BaseView {
    private EditText name;
    /**
     * Null until an image upload succeeds; while null, save sends the name only.
     */
    private String head;
    private Map<String, Object> headmap;
    private MyPersonalPresenter myPersonalPresenter;

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_update_info;
    }

    @Override
    protected void initView() {
        name = findViewById(R.id.name);
        findViewById(R.id.head).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1));
        findViewById(R.id.save).setOnClickListener(v -> {
            Map<String, Object> map = new HashMap<>();
            map.put("name", name.getText().toString());
            if (head != null) {
                map.put("head", head);
            }
            // If an upload has not replied yet, head is still null and save sends the name only.
            myPersonalPresenter.upload(map, headmap);
        });
    }

    @Override
    protected void initData() {
        headmap = new HashMap<>();
        headmap.put("Authorization", SharedPreferencesUtil.getInstance(this).getSP("token"));
        myPersonalPresenter = new MyPersonalPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a non-OK code and uploads nothing.
        if (resultCode == RESULT_OK) {
            try {
                // filePart declares IOException; on failure the message is shown as a toast and
                // head stays as it was.
                myPersonalPresenter.UploadFile(RxJavaDataImp.filePart(this, data.getData()));
            } catch (IOException e) {
                onFaile(e.getMessage());
            }
        }
    }

    @Override
    public void onScuess(Object object) {
        RegistBean bean = (RegistBean) object;
        // msg is shown for every reply, success or not.
        Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
        // An upload reply leaves the screen open so the user can still save; any other 200 reply
        // is the save and closes it.
        if (bean.getCode() == 200 && object instanceof UploadFileBean) {
            head = ((UploadFileBean) object).getDate();
        } else if (bean.getCode() == 200) {
            finish();
        }
    }

    @Override
    public void onFaile(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }
}
