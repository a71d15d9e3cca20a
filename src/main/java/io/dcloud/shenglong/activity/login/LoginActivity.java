/*
 * Signs the user in. The login button sends phone and password to LoginPresenter. On a 200 reply
 * the token is stored under "token" and MainActivity replaces this screen; other codes and
 * failures show a toast. The privacy link opens WebViewActivity.
 */
package io.dcloud.shenglong.activity.login;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import io.dcloud.shenglong.R;
import io.dcloud.shenglong.activity.MainActivity;
import io.dcloud.shenglong.activity.WebViewActivity;
import io.dcloud.shenglong.base.BaseActivity;
import io.dcloud.shenglong.base.LoginBean;
import io.dcloud.shenglong.presenter.Contract;
import io.dcloud.shenglong.presenter.LoginPresenter.LoginPresenter;
import io.dcloud.shenglong.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity implements Contract.BaseView {
    /**
     * Created in initData, which BaseActivity runs right after initView, before any click can
     * reach the listener.
     */
    private LoginPresenter loginPresenter;

    @Override
    public int getActivityLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        EditText phone = findViewById(R.id.phone);
        EditText password = findViewById(R.id.password);
        findViewById(R.id.login).setOnClickListener(v -> {
            Map<String, Object> map = new HashMap<>();
            // Field text is read when the button is pressed, not when the listener is made.
            map.put("phone", phone.getText().toString());
            map.put("password", password.getText().toString());
            loginPresenter.starts(map);
        });
        findViewById(R.id.privacy).setOnClickListener(v -> startActivity(new Intent(this, WebViewActivity.class)));
    }

    @Override
    protected void initData() {
        loginPresenter = new LoginPresenter(this);
    }

    @Override
    public void onScuess(Object object) {
        LoginBean bean = (LoginBean) object;
        if (bean.getCode() == 200) {
            // Stored under the same key MainActivity checks, so the new MainActivity finds a token
            // and builds its tabs.
            SharedPreferencesUtil.getInstance(this).putSP("token", bean.getDate().getToken());
            startActivity(new Intent(this, MainActivity.class));
            // finish removes the login screen from the back stack.
            finish();
        } else {
            Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFaile(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }
}
