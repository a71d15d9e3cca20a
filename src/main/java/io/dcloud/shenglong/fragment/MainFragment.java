/*
 * Builds an Authorization header from the stored token and reads this app's versionName. It then
 * sends four presenter requests. Each answer comes back to onScuess and is routed by its bean type
 * to a single TextView. Because each branch writes only its own view, the order in which answers
 * arrive does not matter.
 */
package io.dcloud.shenglong.fragment;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import io.dcloud.shenglong.R;
import io.dcloud.shenglong.base.BaseFragment;
import io.dcloud.shenglong.bean.BannerListBean;
import io.dcloud.shenglong.bean.BuyClassBean;
import io.dcloud.shenglong.bean.RecommentBean;
import io.dcloud.shenglong.bean.RegistBean;
import io.dcloud.shenglong.bean.UpdateBean;
import io.dcloud.shenglong.presenter.Contract;
import io.dcloud.shenglong.presenter.MainPresenter.MainFragmentPresenter;
import io.dcloud.shenglong.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The home page: banner titles, recommended classes, the user's bought classes, and a notice when
 * the server's version is not this app's.
 */
public class MainFragment extends BaseFragment implements Contract.BaseView {
    private TextView banner;
    private TextView recomment;
    private TextView buy;
    private TextView update;
    /**
     * Installed version name; it stays null if the package lookup fails, and that null is then
     * both sent to update() and compared against the server's version.
     */
    private String versionName;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initView(View view) {
        banner = view.findViewById(R.id.banner);
        recomment = view.findViewById(R.id.recomment);
        buy = view.findViewById(R.id.buy);
        update = view.findViewById(R.id.update);
    }

    @Override
    protected void initData() {
        Map<String, Object> headmap = new HashMap<>();
        headmap.put("Authorization", SharedPreferencesUtil.getInstance(getContext()).getSP("token"));
        // The lookup has to run before presenter.update, since update is given versionName.
        try {
            versionName = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        MainFragmentPresenter presenter = new MainFragmentPresenter(this);
        presenter.bannerlist(new HashMap<>(), headmap);
        presenter.recommentClass(new HashMap<>(), headmap);
        // The bought classes request takes only the header map, with no parameter map.
        presenter.buyClass(headmap);
        presenter.update(versionName);
    }

    @Override
    public void onScuess(Object object) {
        RegistBean bean = (RegistBean) object;
        // Any non-200 answer shows its msg and leaves every view unchanged.
        if (bean.getCode() != 200) {
            onFaile(bean.getMsg());
        } else if (object instanceof BannerListBean) {
            StringBuilder text = new StringBuilder();
            for (BannerListBean.DateBean.ListBean item : ((BannerListBean) object).getDate().getList()) {
                text.append(item.getTitle()).append('\n');
            }
            // trim drops the newline the loop leaves after the last title; titles A and B give
            // "A\nB".
            banner.setText(text.toString().trim());
        } else if (object instanceof BuyClassBean) {
            buy.setText(names("我的课程", (BuyClassBean) object));
        } else if (object instanceof RecommentBean) {
            recomment.setText(names("推荐课程", (RecommentBean) object));
        } else if (object instanceof UpdateBean) {
            String version = ((UpdateBean) object).getDate().getVersion();
            // The notice appears only when the versions differ, so an equal version leaves the
            // update view as it was. If versionName is null, any version counts as new.
            if (!version.equals(versionName)) {
                update.setText("发现新版本 " + version);
            }
        }
    }

    /**
     * Puts the title on the first line and then one name per line; a title with names X and Y
     * gives three lines. The RecommentBean parameter also accepts BuyClassBean.
     */
    private String names(String title, RecommentBean bean) {
        StringBuilder text = new StringBuilder(title);
        for (RecommentBean.DateBean.ListBean item : bean.getDate().getList()) {
            text.append('\n').append(item.getName());
        }
        return text.toString();
    }

    @Override
    public void onFaile(String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }
}
