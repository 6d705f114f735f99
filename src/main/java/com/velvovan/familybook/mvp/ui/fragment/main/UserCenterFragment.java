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

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.constants.ARouterPathConstant;
import com.velvovan.familybook.app.handler.ArouterHandler;
import com.velvovan.familybook.app.handler.CurUserHandler;
import com.velvovan.familybook.di.component.DaggerUserCenterComponent;
import com.velvovan.familybook.mvp.contract.UserCenterContract;
import com.velvovan.familybook.mvp.model.entity.CurUserInfo;
import com.velvovan.familybook.mvp.model.entity.resp.BookMonthIncomeExpendInfoBean;
import com.velvovan.familybook.mvp.presenter.UserCenterPresenter;

import java.util.Locale;

/**
 * 我的: the user, the books with the selected book's month totals, logout and logoff, and the links
 * to the other screens. Reloads on every resume, so a login elsewhere shows on return.
 */
public class UserCenterFragment extends BaseFragment<UserCenterPresenter> implements UserCenterContract.View {
    private TextView tvUserName;
    private TextView tvAccount;
    private TextView tvNullBook;
    private RecyclerView rvBooks;
    private TextView tvIncome;
    private TextView tvSpend;
    private TextView tvSurplus;

    public static UserCenterFragment newInstance() {
        return new UserCenterFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerUserCenterComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_user_center, container, false);
        tvUserName = v.findViewById(R.id.tv_user_name);
        tvAccount = v.findViewById(R.id.tv_account);
        tvNullBook = v.findViewById(R.id.tv_null_book);
        rvBooks = v.findViewById(R.id.rv_books);
        rvBooks.setLayoutManager(new LinearLayoutManager(getContext()));
        tvIncome = v.findViewById(R.id.tv_month_income);
        tvSpend = v.findViewById(R.id.tv_month_spend);
        tvSurplus = v.findViewById(R.id.tv_month_surplus);
        // A tap on the name opens the login screen only when nobody is logged in; for a logged-in
        // user it does nothing.
        tvUserName.setOnClickListener(view -> {
            if (CurUserHandler.isNotLogin())
                ArouterHandler.toLoginActivity();
        });
        v.findViewById(R.id.tv_month_history_btn).setOnClickListener(view -> mPresenter.toSeeBookAllMonthIeInfo());
        v.findViewById(R.id.tv_logout_btn).setOnClickListener(view -> mPresenter.logout());
        v.findViewById(R.id.tv_logoff_btn).setOnClickListener(view -> mPresenter.logoff());
        route(v, R.id.tv_vip_center_btn, ARouterPathConstant.ACTIVITY_URL_VIP_CENTER);
        route(v, R.id.tv_export_book_btn, ARouterPathConstant.ACTIVITY_URL_Export_book);
        route(v, R.id.tv_tutorials_btn, "/ui/activity/TutorialsActivity");
        route(v, R.id.tv_video_tutorials_btn, "/ui/activity/VideoTutorialsActivity");
        route(v, R.id.tv_feedback_btn, ARouterPathConstant.ACTIVITY_URL_FEEDBACK);
        route(v, R.id.tv_about_us_btn, ARouterPathConstant.ACTIVITY_URL_ABOUTUS);
        return v;
    }

    /**
     * Each of these rows opens its screen by ARouter path and needs nothing from the presenter.
     */
    private void route(View parent, int id, String path) {
        parent.findViewById(id).setOnClickListener(view -> ArouterHandler.toActivity(path));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is injected in setupFragmentComponent; the check covers a resume before
        // that. Reloading here is what makes a login made on another screen show on return.
        if (mPresenter != null)
            mPresenter.init();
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
    public void loadBooks(RecyclerView.Adapter adapter) {
        // The presenter can call back before initView has run or after the view is gone; each
        // setter below skips the update while its views are null.
        if (rvBooks != null)
            rvBooks.setAdapter(adapter);
    }

    @Override
    public void setUserInfoView(CurUserInfo userInfo) {
        if (tvUserName == null)
            return;
        // A null user and a logged-out user look the same: the placeholder name and an empty
        // account line.
        boolean login = userInfo != null && userInfo.isLogin();
        tvUserName.setText(login ? userInfo.getUserName() : getString(R.string.user_center_not_login));
        tvAccount.setText(login ? userInfo.getAccount() : "");
    }

    @Override
    public void isShowNullBook(boolean isShow) {
        if (rvBooks != null) {
            // The empty-books text and the list take turns, so exactly one of them is visible.
            tvNullBook.setVisibility(isShow ? View.VISIBLE : View.GONE);
            rvBooks.setVisibility(isShow ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setCurBookMonthIeInfo(BookMonthIncomeExpendInfoBean infoBean) {
        if (tvIncome == null)
            return;
        // A null bean shows all three amounts as 0.00 rather than clearing the lines.
        setAmount(tvIncome, R.string.user_center_month_income, infoBean == null ? 0 : infoBean.getIncome());
        setAmount(tvSpend, R.string.user_center_month_spend, infoBean == null ? 0 : infoBean.getSpend());
        setAmount(tvSurplus, R.string.user_center_month_surplus, infoBean == null ? 0 : infoBean.getSurplus());
    }

    private void setAmount(TextView tv, int resId, float amount) {
        // Locale.CHINA keeps the decimal point a dot whatever the device language; two places, so
        // 35.5 shows as "35.50" and -35.5 as "-35.50".
        tv.setText(getString(resId, String.format(Locale.CHINA, "%.2f", amount)));
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}
