/*
 * Shows a budget summary screen: total and spent amounts with a progress bar, the budget period
 * dates, the average, minimum and maximum daily spending, and a list of spending types.
 * setupFragmentComponent builds a Dagger component that injects the presenter, and the presenter
 * sends data back through setBudgetInfo, setExpendInfo and loadExpendTypes. The fragment calls the
 * presenter's init whenever it resumes or becomes visible again, either through a ViewPager
 * visibility hint or through show and hide in a fragment transaction. The view fields are filled
 * by BudgetFragment_ViewBinding and set to null by its unbind, so each setter checks one field
 * before writing.
 */
package com.velvovan.familybook.mvp.ui.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.ic.OnMainLifeCycleListener;
import com.velvovan.familybook.app.ic.OnNotifyFragmentRefreshDataCallback;
import com.velvovan.familybook.di.component.DaggerBudgetComponent;
import com.velvovan.familybook.mvp.contract.BudgetContract;
import com.velvovan.familybook.mvp.presenter.BudgetPresenter;
import com.velvovan.familybook.mvp.ui.widget.CustomProgressBar;

import java.text.DecimalFormat;

/**
 * 预算
 */
public class BudgetFragment extends BaseFragment<BudgetPresenter> implements BudgetContract.View, OnMainLifeCycleListener, OnNotifyFragmentRefreshDataCallback {


    @BindView(R.id.tv_expend_number)
    TextView tvExpendNumber;

    @BindView(R.id.tv_total_number)
    TextView tvTotalNumber;

    @BindView(R.id.pb_expend)
    CustomProgressBar pbExpend;

    @BindView(R.id.tv_budget_create_date)
    TextView tvBudgetCreateDate;

    @BindView(R.id.tv_budget_end_date)
    TextView tvBudgetEndDate;

    @BindView(R.id.tv_average_expend_number)
    TextView tvAverageExpendNumber;

    @BindView(R.id.tv_min_expend_day_number)
    TextView tvMinExpendDayNumber;

    @BindView(R.id.tv_max_expend_day_number)
    TextView tvMaxExpendDayNumber;

    @BindView(R.id.rv_expend_type)
    RecyclerView rvExpendType;


    public static BudgetFragment newInstance() {
        return new BudgetFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection fills mPresenter through BudgetFragment_MembersInjector, so it must happen
        // before any lifecycle call that uses mPresenter.
        DaggerBudgetComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_budget, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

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

    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void loadExpendTypes(RecyclerView.Adapter adapter) {
        // This checks for null so that a call arriving after the views are unbound does nothing.
        // Each call installs a new vertical LinearLayoutManager. setHasFixedSize tells the list
        // that adapter changes will not resize the RecyclerView itself.
        if (rvExpendType != null) {

            rvExpendType.setAdapter(adapter);
            rvExpendType.setHasFixedSize(true);
            rvExpendType.setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }

    @Override
    public void setExpendInfo(float averageDay, float minDay, float maxDay) {
        // Only the average view is checked, because the binding class sets and clears all three
        // views together. String.valueOf prints floats as they are, so 12.5f shows as "12.5" and
        // 3f shows as "3.0", unlike the two-decimal format in setBudgetInfo.
        if (tvAverageExpendNumber != null) {
            tvAverageExpendNumber.setText(String.valueOf(averageDay));
            tvMaxExpendDayNumber.setText(String.valueOf(maxDay));
            tvMinExpendDayNumber.setText(String.valueOf(minDay));
        }
    }

    @Override
    public void setBudgetInfo(float totalBudget, float expendBudget, String createDate, String endDate) {
        if (tvExpendNumber != null) {
            // The pattern "#.00" always gives two decimals and no leading zero. For example,
            // 1234.5f becomes "1234.50" and 0.5f becomes ".50". DecimalFormat rounds half-even by
            // default.
            DecimalFormat df = new DecimalFormat("#.00");
            String expendStr = df.format(expendBudget);
            String budgetStr = df.format(totalBudget);
            tvTotalNumber.setText(budgetStr);
            tvExpendNumber.setText(expendStr);
            tvBudgetCreateDate.setText(createDate);
            tvBudgetEndDate.setText(endDate);
            // The maximum is set before the progress, so the progress is measured against the new
            // total. refreshView is then called to redraw the bar.
            pbExpend.setMaxValue(totalBudget);
            pbExpend.setProgress(expendBudget);
            pbExpend.refreshView();
        }
    }

    @Override
    public void onRefreshData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning to this screen always asks the presenter for fresh
        // data.
        if (mPresenter != null)
            mPresenter.init();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The fragment is only reported as hidden when it was actually on screen. onIsVisible acts
        // only on true, so this call starts no reload.
        if (getUserVisibleHint() && !isHidden()) {
            onIsVisible(false);
        }
    }

    /**
     * The flag is read before super stores the new value, so visibleChange is true only when the hint
     * really changes.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        //setUserVisibleHint是vp切换viewpager的时候才会触发的函数
        //先于onCreate执行一次，之后每次onPasue之后执行一次。(第一次调用时，getUserVisibleHint()为false，布尔不同，所以执行)
        //为了兼容vp下，使用此判断。
        boolean visibleChange = isVisibleToUser != getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        // isResumed keeps a hint that arrives before resume from starting init early. onResume
        // already covers that first load.
        if (isResumed() && visibleChange) {//此判断必须包含，因为vp一建立就会调用该函数，而resuem可能还没执行会出错。
            onIsVisible(getUserVisibleHint());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again through a transaction reloads its data, and hiding it passes
        // false.
        onIsVisible(!hidden);
    }

    /**
     * Only a transition to visible triggers work. It does the same presenter init that onResume
     * does.
     */
    private void onIsVisible(boolean isVisible) {
        if (isVisible) {
            if (mPresenter != null)
                mPresenter.init();
        }
    }


}
