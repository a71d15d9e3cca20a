/*
 * Base for screens. onCreate sets the layout from getActivityLayoutId and binds ButterKnife
 * fields. It then calls initView before initData, so subclasses find views first and start
 * requests second. onDestroy releases the binding. tabs builds a RadioGroup tab bar that swaps
 * fragments in R.id.content.
 */
package io.dcloud.shenglong.base;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.dcloud.shenglong.R;

/**
 * Sets the layout, binds its views, then calls initView and initData.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getActivityLayoutId());
        // Binding must follow setContentView, since the views have to exist to be found.
        unbinder = ButterKnife.bind(this);
        initView();
        // initData runs after initView, so fields set in initView are ready for requests and
        // listeners.
        initData();
    }

    public abstract int getActivityLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * One tab in R.id.tabs for each name; checking a tab shows its fragment in R.id.content and
     * hides the others. The first tab is checked.
     */
    protected void tabs(String[] names, Fragment... fragments) {
        RadioGroup tabs = findViewById(R.id.tabs);
        for (int i = 0; i < names.length; i++) {
            RadioButton tab = new RadioButton(this);
            tab.setText(names[i]);
            // Ids start at 1 and map back to fragments[checkedId - 1]; e.g. the third tab has id 3
            // and shows fragments[2]. fragments must hold at least as many entries as names.
            tab.setId(i + 1);
            tabs.addView(tab);
        }
        tabs.setOnCheckedChangeListener((group, checkedId) -> {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Every added fragment is hidden first, so only the chosen one is visible after the
            // commit.
            for (Fragment fragment : fragments) {
                if (fragment.isAdded()) {
                    transaction.hide(fragment);
                }
            }
            Fragment fragment = fragments[checkedId - 1];
            // A fragment is added once and after that only shown or hidden, so its view and state
            // survive tab switches.
            if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                transaction.add(R.id.content, fragment);
            }
            // commitNow applies the change at once, so isAdded is current for the next switch.
            transaction.commitNow();
        });
        // Checking tab 1 fires the listener, which adds the first fragment.
        tabs.check(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
