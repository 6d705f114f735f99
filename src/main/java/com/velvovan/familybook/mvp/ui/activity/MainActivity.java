/*
 * Hosts the main tabs. The presenter builds the pager adapter and hands it back through loadVp,
 * and the bottom-row text tabs and the pager are kept in step in both directions. A tab tap moves
 * the pager without animation. Every page change, whether it comes from a tap or a swipe, recolors
 * the tabs through selectTab. The activity also relays refresh requests and its restart and
 * destroy events to whichever attached fragments implement the matching listener interfaces, so it
 * never needs their concrete types.
 */
package com.velvovan.familybook.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.constants.ARouterPathConstant;
import com.velvovan.familybook.app.ic.OnMainLifeCycleListener;
import com.velvovan.familybook.app.ic.OnNotifyFragmentRefreshDataCallback;
import com.velvovan.familybook.di.component.DaggerMainComponent;
import com.velvovan.familybook.mvp.contract.MainContract;
import com.velvovan.familybook.mvp.presenter.MainPresenter;

/**
 * The four tabs (detail, chart, budget, me) in a pager under a bottom row, with the add-record
 * button in the middle of the row.
 */
@Route(path = ARouterPathConstant.ACTIVITY_URL_MAIN)
public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View {
    /**
     * Tab view ids in pager order. Index i here must match page i of the adapter, because both the
     * click handlers and selectTab map array index straight to page position.
     */
    private static final int[] TAB_IDS = {R.id.tv_tab_detailed, R.id.tv_tab_chart, R.id.tv_tab_budget, R.id.tv_tab_user_center};

    /**
     * Assigned in initData. loadVp calls setAdapter on it, so loadVp must not arrive before
     * initData has run.
     */
    private ViewPager mVp;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);
        mVp = findViewById(R.id.vp_main);
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int position = i;
            // The index is copied into a final local so each lambda captures its own position.
            // Passing false skips the scroll animation, and the pager's listener then recolors the
            // tabs.
            findViewById(TAB_IDS[i]).setOnClickListener(v -> mVp.setCurrentItem(position, false));
        }
        mVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swipes and tab taps both end up here, so tab state has a single update path.
                selectTab(position);
            }
        });
        // The page listener only fires on a change, so page 0 is highlighted by hand at start.
        selectTab(0);
        findViewById(R.id.tv_add_record_btn).setOnClickListener(v -> {
            if (mPresenter != null)
                mPresenter.toAddRecord();
        });
        if (mPresenter != null) {
            // Presenter work starts only after the pager and tabs are wired, so an adapter
            // delivered through loadVp finds mVp already set.
            mPresenter.init();
            mPresenter.getAdvStatus();
        }
    }

    private void selectTab(int position) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            // Each tab is looked up again on every call. For position 2, tab 2 is selected and
            // colored cl_31D19E, and the other three are unselected and colored cl_999. A position
            // outside 0..3 leaves all four unselected.
            TextView tab = findViewById(TAB_IDS[i]);
            tab.setSelected(i == position);
            tab.setTextColor(ContextCompat.getColor(this, i == position ? R.color.cl_31D19E : R.color.cl_999));
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void notifyFragmentRefreshData() {
        // The fragment manager returns every attached fragment, not only the visible page.
        // Fragments without the callback interface are skipped.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof OnNotifyFragmentRefreshDataCallback)
                ((OnNotifyFragmentRefreshDataCallback) f).onRefreshData();
        }
    }

    @Override
    public void loadVp(FragmentStatePagerAdapter adapter) {
        mVp.setAdapter(adapter);
    }

    /**
     * Exposes the same support fragment manager that the refresh and lifecycle loops iterate over.
     */
    @Override
    public FragmentManager getFragmentMana() {
        return getSupportFragmentManager();
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // super runs first, then each listening fragment is told of the restart.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof OnMainLifeCycleListener)
                ((OnMainLifeCycleListener) f).onMainRestart();
        }
    }

    @Override
    protected void onDestroy() {
        // Fragments are notified before super.onDestroy, so they hear of it before the base class
        // tears the activity down.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof OnMainLifeCycleListener)
                ((OnMainLifeCycleListener) f).onMainDestroy();
        }
        super.onDestroy();
    }
}
