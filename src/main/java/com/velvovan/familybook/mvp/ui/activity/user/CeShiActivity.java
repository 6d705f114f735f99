/*
 * Login form. When the button is tapped it reads three fields (account, user name and password)
 * and passes them to the presenter. The presenter handles the request and anything that follows,
 * reaching this screen through showMessage, launchActivity, killMyself and getActivity. It carries
 * no route annotation, so it is opened with an explicit intent.
 */
package com.velvovan.familybook.mvp.ui.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velvovan.cytero_utils_library.KbViewUtil;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;
import com.velvovan.familybook.R;
import com.velvovan.familybook.di.component.DaggerCeShiComponent;
import com.velvovan.familybook.di.module.CeShiModule;
import com.velvovan.familybook.mvp.contract.CeShiContract;
import com.velvovan.familybook.mvp.presenter.CeShiPresenter;

/**
 * Account and password login, opened from LoginActivity; the presenter closes both on success.
 */
public class CeShiActivity extends BaseActivity<CeShiPresenter> implements CeShiContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Built with a module that takes this activity, and inject fills mPresenter.
        DaggerCeShiComponent
                .builder()
                .appComponent(appComponent)
                .ceShiModule(new CeShiModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ce_shi;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);
        findViewById(R.id.btn_login).setOnClickListener(v -> {
            // Values are read fresh on each tap, so edits made after a failed attempt are used.
            // Empty fields pass through unchanged; any checking is left to reqLogin.
            String account = KbViewUtil.getEtValue(findViewById(R.id.et_account));
            String name = KbViewUtil.getEtValue(findViewById(R.id.et_user_name));
            String pwd = KbViewUtil.getEtValue(findViewById(R.id.et_password));
            if (mPresenter != null)
                mPresenter.reqLogin(account, name, pwd);
        });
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
        // Finishing here returns the user to whichever screen opened this one.
        finish();
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }
}
