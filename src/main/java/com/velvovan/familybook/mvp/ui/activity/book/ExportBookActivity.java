/*
 * Screen for exporting a book's records. The user picks a book, a start and end date, or a preset
 * time range from a radio group, then taps export. Export first asks for file storage permission
 * and then has the presenter run it. The presenter is injected in setupActivityComponent and
 * started by init() in initData, and it drives the screen back through setBookName, setDate,
 * setDefaultDateRange and setMultiStateView. Clicks and radio changes are dropped while the
 * presenter is null, and a retry button re-requests the book list.
 */
package com.velvovan.familybook.mvp.ui.activity.book;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hjq.permissions.OnPermissionCallback;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kennyc.view.MultiStateView;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.constants.ARouterPathConstant;
import com.velvovan.familybook.app.handler.WaitHandler;
import com.velvovan.familybook.app.tool.PermissionTool;
import com.velvovan.familybook.di.component.DaggerExportBookComponent;
import com.velvovan.familybook.mvp.contract.ExportBookContract;
import com.velvovan.familybook.mvp.presenter.ExportBookPresenter;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@Route(path = ARouterPathConstant.ACTIVITY_URL_Export_book)
public class ExportBookActivity extends BaseActivity<ExportBookPresenter> implements ExportBookContract.View,RadioGroup.OnCheckedChangeListener, OnPermissionCallback {

    @BindView(R.id.tv_book_name_btn)
    TextView tvBookNameBtn;
    @BindView(R.id.tv_start_date_btn)
    TextView tvStartDateBtn;
    @BindView(R.id.tv_end_date_btn)
    TextView tvEndDateBtn;
    /**
     * Shows whichever view state the presenter sets through setMultiStateView.
     */
    @BindView(R.id.multiply)
    MultiStateView mMultiStateView;
    /**
     * Preset time-range choices; every child must be a RadioButton, because getSelectRb casts each
     * child without checking its type.
     */
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Passes the app-wide dependencies and this view to the component, which then fills
        // mPresenter; initData relies on that field being set, otherwise init() is skipped.
        DaggerExportBookComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        KbStatusBarUtil.initStatusBar(this,Color.WHITE,true);
        // The listener is attached before init() so that any check made through
        // setDefaultDateRange during init is already forwarded to selectTimeRange.
        mRadioGroup.setOnCheckedChangeListener(this);
        if(mPresenter!=null){
            mPresenter.init();
        }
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


    @OnClick({R.id.btn_export_bill, R.id.tv_start_date_btn, R.id.tv_end_date_btn,R.id.tv_book_name_btn})
    public void onViewClicked(View view) {
        // With no presenter every click below is ignored, export included.
        if(mPresenter==null) return;
        switch (view.getId()) {
            case R.id.btn_export_bill://导出账单:请求权限
                // Export is not started here; it runs only after the storage permission request
                // succeeds.
                reqPermissions();
                break;
            case R.id.tv_start_date_btn://开始时间
                // true edits the start date and false edits the end date, matching the isStart
                // flag that setDate receives.
                mPresenter.setStartOrEndDate(this,true);
                break;
            case R.id.tv_end_date_btn://结束时间
                mPresenter.setStartOrEndDate(this,false);
                break;
            case R.id.tv_book_name_btn://账本名称
                mPresenter.showSelectBookDialog(this);
                break;
        }
    }

    @OnClick(R.id.iv_toolbar_back_btn)
    public void onViewClicked() {
        killMyself();
    }

    @OnClick(R.id.btn_load)
    public void onViewClicked2(View view) {
        if(mPresenter!=null)
            mPresenter.reqBooks();//重新请求数据
    }


    private void reqPermissions(){
        // Requests the file permission with the rationale text shown to the user; the last
        // argument starts the export and null-checks the presenter again, since it may run later.
        PermissionTool.requestPermission(this,new String[]{PermissionTool.filePermission()},"\u8bf7\u6c42\u83b7\u53d6\u5b58\u50a8\u6743\u9650\uff1a\u7528\u4e8e\u4fdd\u5b58\u5bfc\u51fa\u6587\u4ef6",()->{
            if(mPresenter!=null){
                mPresenter.exportBook(ExportBookActivity.this);
            }
        });
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_export_book;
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
    public void onCheckedChanged(RadioGroup group, int checkedId) {//选择时间范围的类型change监听
        // Forwards only when the button found checked is the one this event names; the event from
        // clearCheck carries an id no button has, getSelectRb finds nothing checked, so
        // selectTimeRange never gets it.
        if(mPresenter==null) return;
        RadioButton rb=getSelectRb(group);
        if(rb!=null){
            if(rb.getId()==checkedId){
                mPresenter.selectTimeRange(checkedId);
            }
        }
    }

    /**
     * Returns the first checked child, or null when none is checked; null children are skipped.
     */
    private RadioButton getSelectRb(RadioGroup rg) {
        int childCount = rg.getChildCount();
        for (int i = 0; i < childCount; i++) {
            RadioButton rb=(RadioButton)rg.getChildAt(i);
            if(rb==null) continue;
            if(rb.isChecked()){
                return rb;
            }
        }
        return null;
    }


    @Override
    public void setBookName(String bookName) {
        if(tvBookNameBtn!=null)
            tvBookNameBtn.setText(bookName);
    }

    @Override
    public void setDate(Date date, boolean isStart) {
        // Prints year, month and day with two-digit month and day, e.g. month 3 day 5 becomes
        // -03-05 after the year; a new formatter per call avoids sharing one across calls.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        if (isStart) {
            tvStartDateBtn.setText(sdf.format(date));
        } else {
            tvEndDateBtn.setText(sdf.format(date));
        }
    }

    @Override
    public void setMultiStateView(MultiStateView.ViewState viewState) {
        if(mMultiStateView!=null)
            mMultiStateView.setViewState(viewState);
    }

    @Override
    public void setDefaultDateRange() {
        if(mRadioGroup!=null){
            // RadioGroup.check ignores an id that is already checked, so clearing first makes the
            // week button fire onCheckedChanged and reach selectTimeRange even if it was selected
            // before; the clear event itself is filtered out there.
            mRadioGroup.clearCheck();
            mRadioGroup.check(R.id.rb_week_btn);
        }
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        if(mPresenter!=null){
            mPresenter.exportBook(ExportBookActivity.this);
        }
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        // Denial only shows a short toast; the export is not retried.
        Toast.makeText(getActivity(), getResources().getString(R.string.lack_necessary_permissions), Toast.LENGTH_SHORT).show();
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }
}
