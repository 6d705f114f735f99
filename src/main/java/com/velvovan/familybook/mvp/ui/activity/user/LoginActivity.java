/*
 * Login entry that offers WeChat sign-in through the presenter or switches to the account form.
 * The target route read from the intent is kept in a field and acted on only in finish. That means
 * every way of leaving passes through the same check: back, setResult from the presenter, or a
 * kill from the account screen. The forward happens only when the route is non-empty and the user
 * is logged in at that moment.
 */
package com.velvovan.familybook.mvp.ui.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.constants.ARouterPathConstant;
import com.velvovan.familybook.app.handler.ArouterHandler;
import com.velvovan.familybook.app.handler.CurUserHandler;
import com.velvovan.familybook.di.component.DaggerLoginComponent;
import com.velvovan.familybook.mvp.contract.LoginContract;
import com.velvovan.familybook.mvp.presenter.LoginPresenter;

/**
 * Third-party login, or account login through CeShiActivity. Once logged in, leaving this screen
 * goes on to the route given as extra "targetActivityPath", if any.
 */
@Route(path = ARouterPathConstant.ACTIVITY_URL_LOGIN)
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    // ShareSDK's WeChat platform name
    private static final String PLATFORM_WECHAT = "Wechat";

    /**
     * Null when the caller passed no target. It is cleared after use, so a second finish call
     * cannot open the target twice.
     */
    private String mTargetPath;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);
        // Read once here, and finish depends on this having run.
        mTargetPath = getIntent().getStringExtra("targetActivityPath");
        findViewById(R.id.btn_wechat_login).setOnClickListener(v -> {
            if (mPresenter != null)
                mPresenter.login(this, PLATFORM_WECHAT);
        });
        findViewById(R.id.tv_account_login_btn).setOnClickListener(v ->
                startActivity(new Intent(this, CeShiActivity.class)));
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
    public AppCompatActivity getActivity() {
        return this;
    }

    @Override
    public void setResult() {
        // The presenter reports success through setResult, which here just closes the screen and
        // lets finish handle any forward.
        killMyself();
    }

    /**
     * Also reached when CeShiPresenter kills this screen after an account login.
     */
    @Override
    public void finish() {
        // Both checks are needed: an empty path means there is nothing to open, and a user who
        // backs out without logging in is not sent on. For example, with a path set and the user
        // logged in, the target opens and the field is nulled. With the user not logged in, the
        // screen just closes.
        if (!TextUtils.isEmpty(mTargetPath) && CurUserHandler.isLogin()) {
            ArouterHandler.toActivity(mTargetPath);
            mTargetPath = null;
        }
        // super.finish runs in every case, whether or not a forward happened.
        super.finish();
    }
}
