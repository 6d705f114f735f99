/*
 * Hosts the add-record screen. Dagger injection supplies the presenter, and initData passes the
 * bookId extra to the presenter's init. The presenter answers through the View methods: it pushes
 * a pager adapter into loadVp and load states into setMultiStateView. It also reads the fragment
 * manager and the activity back through getFragmentMana and getActivity. A page reports a finished
 * entry through onSubmitCallback, which forwards it to reqInsertRecord; the load button re-runs
 * reqMyAllBook and both back buttons finish the screen.
 */
package com.velvovan.familybook.mvp.ui.activity.ierecord;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kennyc.view.MultiStateView;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.constants.ARouterPathConstant;
import com.velvovan.familybook.app.ic.OnSubmitIncomeExpendCallback;
import com.velvovan.familybook.di.component.DaggerAddIncomeExpendRecordComponent;
import com.velvovan.familybook.mvp.contract.AddIncomeExpendRecordContract;
import com.velvovan.familybook.mvp.model.entity.other_book.AddOrEditIncomeExpendBean;
import com.velvovan.familybook.mvp.presenter.AddIncomeExpendRecordPresenter;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;

/**
 * <pre>
 *     desc   : 添加收支
 *     remark :
 * </pre>
 */
@Route(path = ARouterPathConstant.ACTIVITY_URL_add_income_expend_record)
public class AddIncomeExpendRecordActivity extends BaseActivity<AddIncomeExpendRecordPresenter> implements AddIncomeExpendRecordContract.View, OnSubmitIncomeExpendCallback {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_page)
    ViewPager viewPage;
    /**
     * Changed only through setMultiStateView, which the presenter drives; like the two fields
     * above it, it is assigned by the view-binding class.
     */
    @BindView(R.id.multiply)
    MultiStateView mMultiStateView;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Building the component with the app component and this view, then injecting, assigns
        // mPresenter; each later presenter call here checks it for null first.
        DaggerAddIncomeExpendRecordComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_income_expend_record; //视图布局
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);
        if (mPresenter != null) {
            mPresenter.init(getBookId());
        }
    }

    /**
     * Returns -1 when the launching intent has no bookId extra, and that value reaches the
     * presenter's init unchanged.
     */
    private long getBookId() {
        Intent i = getIntent();
        return i.getLongExtra("bookId", -1L);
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
    public FragmentManager getFragmentMana() {
        return getSupportFragmentManager();
    }

    @OnClick(R.id.iv_toolbar_back_btn)
    public void onViewClicked() {
        killMyself();
    }

    @OnClick({R.id.btn_back, R.id.btn_load})
    public void onViewClicked(View view) {
        // Two buttons share this handler, so the clicked view's id picks the action; any other id
        // does nothing.
        switch (view.getId()) {
            case R.id.btn_back:
                killMyself();
                break;
            case R.id.btn_load:
                if (mPresenter != null) {
                    // Retries by asking the presenter's reqMyAllBook to load the books again, with
                    // this activity passed along.
                    mPresenter.reqMyAllBook(this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void loadVp(FragmentStatePagerAdapter adapter) {
        if (tabLayout != null) {
            // Linking before setAdapter lets the tab layout pick up the adapter when it is set
            // below, so the tabs come from that adapter's page titles.
            tabLayout.setupWithViewPager(viewPage);
            tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT); //去掉下摆
            tabLayout.setFocusableInTouchMode(false); // 失去焦点

            // Keeps up to two pages on each side of the current one alive, so switching between
            // nearby tabs does not rebuild their fragments.
            viewPage.setOffscreenPageLimit(2);
            viewPage.setAdapter(adapter);
        }
    }

    @Override
    public void setMultiStateView(MultiStateView.ViewState viewState) {
        if (mMultiStateView != null) {
            mMultiStateView.setViewState(viewState);
        }
    }

    @Override
    public void onSubmitCallback(AddOrEditIncomeExpendBean incomeOrExpend) {
        if (mPresenter != null) {
            // A page calls this with its completed entry; the insert request goes to the presenter
            // together with this activity.
            mPresenter.reqInsertRecord(this, incomeOrExpend);
        }
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }
}
