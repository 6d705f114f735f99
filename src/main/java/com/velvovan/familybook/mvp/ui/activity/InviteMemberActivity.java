/*
 * Screen that shows a book's invite link as text and as a QR code, with a button that shares the
 * link. MVPArms calls setupActivityComponent first, so Dagger has injected mPresenter before
 * initView and initData run. initData takes the link from the launching Intent and wires the
 * buttons. It then asks the presenter to build the code, and the presenter hands the finished
 * bitmap back through showQrCode. When no link is passed, the text stays empty and no code is
 * drawn.
 */
package com.velvovan.familybook.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.velvovan.familybook.app.constants.IntentKeyConstants;
import com.velvovan.familybook.di.component.DaggerInviteMemberComponent;
import com.velvovan.familybook.mvp.contract.InviteMemberContract;
import com.velvovan.familybook.mvp.presenter.InviteMemberPresenter;

/**
 * The book's invite link as QR code and text, with sharing of the link.
 */
@Route(path = ARouterPathConstant.ACTIVITY_URL_Invite_Member)
public class InviteMemberActivity extends BaseActivity<InviteMemberPresenter> implements InviteMemberContract.View {
    /**
     * ivQrCode is set in initData before mPresenter.init runs, because showQrCode writes to it.
     */
    private ImageView ivQrCode;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The Dagger component binds this activity as the contract's View and injects mPresenter.
        DaggerInviteMemberComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // MVPArms inflates this layout before calling initData.
        return R.layout.activity_invite_member;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The white status bar uses dark icons so they stay visible.
        KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);
        // The link comes only from the Intent extra; the caller must put it under
        // IntentKeyConstants.InviteLink.
        String link = getIntent().getStringExtra(IntentKeyConstants.InviteLink);
        ivQrCode = findViewById(R.id.iv_qr_code);
        ((TextView) findViewById(R.id.tv_invite_link)).setText(link);
        findViewById(R.id.iv_toolbar_back_btn).setOnClickListener(v -> killMyself());
        // Each click shares whatever link this screen was opened with.
        findViewById(R.id.btn_share_link).setOnClickListener(v -> mPresenter.shareLink(link));
        // The QR code is built only when the presenter exists and a link was passed, so a missing
        // extra leaves the image empty.
        if (mPresenter != null && link != null)
            mPresenter.init(link);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // The message must not be null; checkNotNull throws before the snackbar is shown.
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
    public void showQrCode(Bitmap qrCodeBitmap) {
        // The presenter calls this with the finished code, which replaces any image already shown.
        ivQrCode.setImageBitmap(qrCodeBitmap);
    }
}
