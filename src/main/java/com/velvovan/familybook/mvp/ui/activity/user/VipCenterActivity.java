/*
 * Membership screen. initData sets up a four-column privilege grid and a horizontal price row, and
 * the presenter fills them by handing adapters to loadPrivileges and loadPrices. Loading and
 * paying go through the presenter, and the pay call carries whether rb_pay_zfb is checked. The
 * user name at the top is read from CurUserHandler on every resume, so it reflects a login made in
 * another screen. The presenter switches the MultiStateView between states through
 * setMultiStateView.
 */
package com.velvovan.familybook.mvp.ui.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kennyc.view.MultiStateView;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.constants.ARouterPathConstant;
import com.velvovan.familybook.app.handler.ArouterHandler;
import com.velvovan.familybook.app.handler.CurUserHandler;
import com.velvovan.familybook.di.component.DaggerVipCenterComponent;
import com.velvovan.familybook.mvp.contract.VipCenterContract;
import com.velvovan.familybook.mvp.model.entity.CurUserInfo;
import com.velvovan.familybook.mvp.presenter.VipCenterPresenter;

/**
 * Privileges and prices from the server; the chosen price is paid by Alipay or WeChat.
 */
@Route(path = ARouterPathConstant.ACTIVITY_URL_VIP_CENTER)
public class VipCenterActivity extends BaseActivity<VipCenterPresenter> implements VipCenterContract.View {
    /**
     * Null until initData runs. setMultiStateView ignores calls made before then.
     */
    private MultiStateView mMultiStateView;
    private RecyclerView rvPrivileges;
    private RecyclerView rvPrices;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerVipCenterComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_vip_center;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);
        mMultiStateView = findViewById(R.id.multiply);
        rvPrivileges = findViewById(R.id.rv_privileges);
        // Four privileges per row.
        rvPrivileges.setLayoutManager(new GridLayoutManager(this, 4));
        rvPrices = findViewById(R.id.rv_prices);
        // Prices sit in a single row that scrolls sideways.
        rvPrices.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // Kept as a local for the pay lambda, which reads its checked state at tap time. false
        // means the other payment option.
        RadioButton rbZfb = findViewById(R.id.rb_pay_zfb);
        findViewById(R.id.iv_toolbar_back_btn).setOnClickListener(v -> killMyself());
        // btn_load asks the presenter for prices again, with this activity as the context.
        findViewById(R.id.btn_load).setOnClickListener(v -> mPresenter.reqVipPrices(this));
        findViewById(R.id.btn_pay).setOnClickListener(v -> mPresenter.pay(this, rbZfb.isChecked()));
        // The agreement link goes through ArouterHandler rather than this view's launchActivity.
        findViewById(R.id.tv_vip_agreement_btn).setOnClickListener(v -> ArouterHandler.toAgreementActivity());
        if (mPresenter != null)
            mPresenter.init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume rather than once, so coming back from login shows the new
        // name.
        setUserInfo();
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

    /**
     * privilegeCount is the format argument of vip_privileges, so a count of 8 puts 8 into the
     * title. The count arrives separately from the adapter.
     */
    @Override
    public void loadPrivileges(RecyclerView.Adapter adapter, int privilegeCount) {
        ((TextView) findViewById(R.id.tv_privileges_title)).setText(getString(R.string.vip_privileges, privilegeCount));
        rvPrivileges.setAdapter(adapter);
    }

    @Override
    public void loadPrices(RecyclerView.Adapter adapter) {
        rvPrices.setAdapter(adapter);
    }

    @Override
    public void setUserInfo() {
        // A logged-out user sees the vip_not_login text instead of a name.
        CurUserInfo user = CurUserHandler.getCurUser();
        ((TextView) findViewById(R.id.tv_user_name)).setText(user.isLogin() ? user.getUserName() : getString(R.string.vip_not_login));
    }

    @Override
    public void KillMyself() {
        killMyself();
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }

    @Override
    public void setMultiStateView(MultiStateView.ViewState viewState) {
        // The null check makes calls that arrive before initData harmless.
        if (mMultiStateView != null)
            mMultiStateView.setViewState(viewState);
    }
}
