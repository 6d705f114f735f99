/*
 * Collects free text and passes it to the presenter when submit is tapped. The text field is read
 * at click time, so the latest input is what gets sent. Any verdict on the content, and closing
 * the screen, come back from the presenter through showMessage and killMyself.
 */
package com.velvovan.familybook.mvp.ui.activity.other;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velvovan.cytero_utils_library.KbViewUtil;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.constants.ARouterPathConstant;
import com.velvovan.familybook.di.component.DaggerFeedbackComponent;
import com.velvovan.familybook.mvp.contract.FeedbackContract;
import com.velvovan.familybook.mvp.presenter.FeedbackPresenter;

/**
 * Feedback text; the presenter checks and sends it, and closes the screen once sent.
 */
@Route(path = ARouterPathConstant.ACTIVITY_URL_FEEDBACK)
public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerFeedbackComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);
        // Kept in a local so the submit lambda can capture it; it is not stored as a field.
        EditText etFeedback = findViewById(R.id.et_feedback);
        findViewById(R.id.iv_toolbar_back_btn).setOnClickListener(v -> killMyself());
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            if (mPresenter != null)
                mPresenter.checkSubmitContent(KbViewUtil.getEtValue(etFeedback));
        });
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Whatever the presenter reports appears as a snackbar. A null message fails fast in
        // checkNotNull.
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Reached from the back button as well as from the presenter.
        finish();
    }
}
