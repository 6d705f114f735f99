/*
 * Shows a single income or expense record of a book and hands the user's actions to
 * SeeIncomeExpendInfoPresenter. Dagger injects the presenter in setupActivityComponent, initData
 * starts it with the book and record ids taken from the launching intent, and the presenter
 * answers through the contract methods such as setIeInfo, setMultiStateView and showLoading.
 * Share, edit and delete clicks go straight to the presenter. The record is queried again when the
 * load button is pressed or when the edit screen reports a change. Both back paths set a fixed
 * result code before finishing.
 */
package com.velvovan.familybook.mvp.ui.activity.ierecord;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kennyc.view.MultiStateView;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.constants.ARouterPathConstant;
import com.velvovan.familybook.app.constants.IntentReqCode;
import com.velvovan.familybook.app.constants.IntentResultCode;
import com.velvovan.familybook.app.handler.WaitHandler;
import com.velvovan.familybook.di.component.DaggerSeeIncomeExpendInfoComponent;
import com.velvovan.familybook.mvp.contract.SeeIncomeExpendInfoContract;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendBean;
import com.velvovan.familybook.mvp.presenter.SeeIncomeExpendInfoPresenter;
import com.velvovan.cytero_utils_library.KbDensityUtil;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;

/**
 * Registered with ARouter under this path, so other screens can open it by path instead of by
 * class.
 */
@Route(path = ARouterPathConstant.ACTIVITY_URL_See_Income_Expend_Info)
public class SeeIncomeExpendInfoActivity extends BaseActivity<SeeIncomeExpendInfoPresenter> implements SeeIncomeExpendInfoContract.View {
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_income_expend_type_icon)
    ImageView ivIncomeExpendTypeIcon;
    @BindView(R.id.tv_income_expend_type_title)
    TextView tvIncomeExpendTypeTitle;
    @BindView(R.id.tv_income_expend_type_number)
    TextView tvIncomeExpendTypeNumber;
    @BindView(R.id.tv_income_expend_date)
    TextView tvIncomeExpendDate;
    @BindView(R.id.tv_income_expend_remark)
    TextView tvIncomeExpendRemark;
    @BindView(R.id.tv_bookkeeper)
    TextView tvBookkeeper;
    @BindView(R.id.iv_bookkeeper)
    ImageView ivBookkeeper;
    @BindView(R.id.cl_income_expend)
    ConstraintLayout clIncomeExpend;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    @BindView(R.id.multiply)
    MultiStateView mMultiStateView;

    /**
     * Builds this screen's Dagger component from the app-wide one, passing this activity as the
     * contract's View, and injects the presenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSeeIncomeExpendInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_see_income_expend_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        allowFileUriSharing();
        KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);

        if (mPresenter != null) {
            // Both ids fall back to -1 when the intent lacks the extra, so a missing id reaches
            // the presenter as -1 rather than as an error.
            mPresenter.init(getBookId(), getIncomeExpendId());
        }
    }

    // Replaces the VM policy with an empty one so file:// URIs can be shared
    private void allowFileUriSharing() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    private long getBookId() {
        Intent intent = getIntent();
        // The key is case-sensitive, and the extra must be stored as a long: a different key or
        // type yields -1.
        return intent.getLongExtra("bookId", -1);
    }

    private long getIncomeExpendId() {
        // This key starts with a capital I ("IncomeExpendId"), unlike "bookId". The launching
        // screen must use exactly this spelling.
        return getIntent().getLongExtra("IncomeExpendId", -1);
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showLoading() {
        WaitHandler.showWait(this);
    }

    @Override
    public void hideLoading() {
        WaitHandler.delWait();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @OnClick(R.id.iv_toolbar_back_btn)
    public void onViewClicked() {
        setResultAndBack();
    }

    @OnClick({R.id.iv_share_btn, R.id.tv_edit_income_expend_record_btn, R.id.tv_del_income_expend_record_btn})
    public void onViewClicked(View view) {
        if (mPresenter != null) {
            int id = view.getId();
            if (id == R.id.iv_share_btn) {
                mPresenter.shareIeRecord(clIncomeExpend,clBottom);
            } else if (id == R.id.tv_edit_income_expend_record_btn) {
                mPresenter.editRecord();
            } else if (id == R.id.tv_del_income_expend_record_btn) {
                mPresenter.delRecord();
            }
        }
    }

    @OnClick(R.id.btn_load)
    public void onViewClicked2() {
        if (mPresenter != null) {
            mPresenter.queryIncomeExpendInfo(this);
        }
    }

    @Override
    public void onBackPressed() {
        setResultAndBack();
    }

    @Override
    public void setResultAndBack() {
        setResult(IntentResultCode.SeeIncomeOrExpendInfo_ResultCode);
        killMyself();
    }

    @Override
    public void setIeInfo(IncomeExpendBean ie, String ymdWeek) {
        tvToolbarTitle.setText(ie.getName());
        Glide.with(this)
                .load(ie.getIconUrl())
                .override(KbDensityUtil.dip2px(65))
                .error(R.mipmap.default_head)
                .into(ivIncomeExpendTypeIcon);
        tvIncomeExpendTypeTitle.setText(ie.getType().equals("income") ? "收入" : "支出");
        tvIncomeExpendTypeNumber.setText(String.valueOf(ie.getAmount()));
        tvIncomeExpendDate.setText(ymdWeek);
        tvIncomeExpendRemark.setText(ie.getRemark());
        tvBookkeeper.setText(ie.getNickName());
        // The bookkeeper avatar shows the same default image while loading and on failure, and is
        // cropped to a circle.
        Glide.with(this)
                .load(ie.getHeadUrl())
                .error(R.mipmap.default_head_ic)
                .placeholder(R.mipmap.default_head_ic)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivBookkeeper);
    }

    @Override
    public void setMultiStateView(MultiStateView.ViewState viewState) {
        // Checked because unbind sets this field to null; a presenter callback that arrives after
        // the views are released would otherwise throw.
        if (mMultiStateView != null) {
            mMultiStateView.setViewState(viewState);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the edit screen's result under SeeIncomeExpend_Code triggers a reload. Other
        // request codes and result codes, including a cancel, are ignored.
        switch (requestCode) {
            case IntentReqCode.SeeIncomeExpend_Code:
                if (resultCode == IntentResultCode.EditIncomeExpend_ResultCode) {
                    if (mPresenter != null) {
                        mPresenter.queryIncomeExpendInfo(this);
                    }
                }
                break;
        }
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }
}
