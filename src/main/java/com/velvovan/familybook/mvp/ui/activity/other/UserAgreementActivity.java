/*
 * Picks one of three title-and-body string pairs from two boolean intent extras and shows them. No
 * component is built here.
 */
package com.velvovan.familybook.mvp.ui.activity.other;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.constants.ARouterPathConstant;
import com.velvovan.familybook.app.constants.IntentKeyConstants;

/**
 * Shows the VIP agreement, the user agreement (agreementCode true, the default) or the privacy
 * policy. Static text only, so it has no presenter.
 */
@Route(path = ARouterPathConstant.ACTIVITY_URL_USER_AGREEMENT)
public class UserAgreementActivity extends BaseActivity<IPresenter> {

    /**
     * Left empty: no component is built and nothing is injected, so the rest of the class never
     * touches mPresenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user_agreement;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);
        Intent i = getIntent();
        // The VIP flag takes precedence. With AGREEMENT_VIP true, the VIP pair is shown whatever
        // AGREEMENT_CODE holds.
        boolean isVip = i.getBooleanExtra(IntentKeyConstants.AGREEMENT_VIP, false);
        // A missing AGREEMENT_CODE counts as true, so an intent with neither extra shows the user
        // agreement. Only an explicit false selects the privacy policy.
        boolean isUser = i.getBooleanExtra(IntentKeyConstants.AGREEMENT_CODE, true);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(isVip ? R.string.agreement_vip_title
                : isUser ? R.string.agreement_user_title : R.string.agreement_privacy_title);
        ((TextView) findViewById(R.id.tv_agreement_body)).setText(isVip ? R.string.agreement_vip_body
                : isUser ? R.string.agreement_user_body : R.string.agreement_privacy_body);
        // finish is called directly because this class does not implement a view contract with
        // killMyself.
        findViewById(R.id.iv_toolbar_back_btn).setOnClickListener(v -> finish());
    }
}
