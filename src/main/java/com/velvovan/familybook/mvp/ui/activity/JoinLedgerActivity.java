/*
 * Screen where the user types an invite link or code to join a book. Dagger injects the presenter
 * before initData runs. initData wires the back and join buttons. A tap on join reads the field
 * and passes its text to mPresenter.joinLedger, which sends the request and reports back through
 * showMessage or killMyself. This activity does no checking of its own on the text it passes on.
 */
package com.velvovan.familybook.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velvovan.cytero_utils_library.KbViewUtil;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.constants.ARouterPathConstant;
import com.velvovan.familybook.di.component.DaggerJoinLedgerComponent;
import com.velvovan.familybook.mvp.contract.JoinLedgerContract;
import com.velvovan.familybook.mvp.presenter.JoinLedgerPresenter;

/**
 * Joins a book by the invite link or code typed in.
 */
@Route(path = ARouterPathConstant.ACTIVITY_URL_JOIN_LEDGER)
public class JoinLedgerActivity extends BaseActivity<JoinLedgerPresenter> implements JoinLedgerContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The component binds this activity as JoinLedgerContract.View, and the presenter reports
        // back through that interface.
        DaggerJoinLedgerComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The layout must contain et_invite_code, iv_toolbar_back_btn and btn_join, or
        // findViewById returns null in initData.
        return R.layout.activity_join_ledger;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);
        // The field is looked up once, and each later tap reads its current text.
        EditText etCode = findViewById(R.id.et_invite_code);
        findViewById(R.id.iv_toolbar_back_btn).setOnClickListener(v -> killMyself());
        // The text is read at tap time, so edits made after the screen opens are included.
        findViewById(R.id.btn_join).setOnClickListener(v -> {
            // The null check skips the request when no presenter was injected.
            if (mPresenter != null)
                mPresenter.joinLedger(KbViewUtil.getEtValue(etCode));
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Messages appear as a snackbar, which does not block the input field.
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Finishing the screen returns the user to where they came from, whether they tapped back
        // or the presenter closed it.
        finish();
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }
}
