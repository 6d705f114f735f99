/*
 * Lists a book's expense entries for one income/expense type, with the type's name as the toolbar
 * title. After Dagger injects the presenter, initData reads the book id and the type id from the
 * intent and passes both to the presenter's init. The presenter returns an adapter through
 * loadExpendDataList and changes the visible layer through setMultiStateView. The list is
 * requested again when the load button is tapped, or when a result comes back for
 * BudgetDetailExpend_ReqCode with SeeIncomeOrExpendInfo_ResultCode.
 */
package com.velvovan.familybook.mvp.ui.activity.budget;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kennyc.view.MultiStateView;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.constants.ARouterPathConstant;
import com.velvovan.familybook.app.constants.IntentReqCode;
import com.velvovan.familybook.app.constants.IntentResultCode;
import com.velvovan.familybook.di.component.DaggerBudgetDetailExpendComponent;
import com.velvovan.familybook.mvp.contract.BudgetDetailExpendContract;
import com.velvovan.familybook.mvp.presenter.BudgetDetailExpendPresenter;
import com.velvovan.familybook.mvp.ui.widget.RecycleViewDivider;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;

@Route(path = ARouterPathConstant.ACTIVITY_URL_Budget_Detail_Expend)
public class BudgetDetailExpendActivity extends BaseActivity<BudgetDetailExpendPresenter> implements BudgetDetailExpendContract.View{

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rv_budget_expend)
    RecyclerView rvBudgetExpend;
    @BindView(R.id.multiply)
    MultiStateView mMultiStateView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerBudgetDetailExpendComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_budget_detail_expend;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);
        // The title comes from the "IncomeexpendTypeName" extra, with a lowercase e, unlike
        // "IncomeExpendTypeId". If the extra is missing, the title is null and shows empty.
        tvToolbarTitle.setText(getIeTypeName());
        // init is skipped if no presenter was injected, and the list then stays unloaded.
        if (mPresenter != null)
            mPresenter.init(getBookId(),getIeTypeId());
    }

    private long getBookId(){
        // Both ids fall back to 0 when their extra is missing, and the presenter receives that 0
        // as it is.
        return getIntent().getLongExtra("bookId",0);
    }

    private long getIeTypeId(){
        return getIntent().getLongExtra("IncomeExpendTypeId",0);
    }

    private String getIeTypeName(){
        return getIntent().getStringExtra("IncomeexpendTypeName");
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

    @OnClick({R.id.iv_toolbar_back_btn})
    public void onViewClicked() {
        killMyself();
    }

    @OnClick({R.id.btn_load})
    public void onViewClick2(){
        // Only the activity is passed. The book id and type id reached the presenter earlier, in
        // init.
        if (mPresenter != null)
            mPresenter.reqBudgetExpendDataList(this);
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }

    @Override
    public void setMultiStateView(MultiStateView.ViewState state) {
        if (mMultiStateView != null)
            mMultiStateView.setViewState(state);
    }

    @Override
    public void loadExpendDataList(RecyclerView.Adapter adapter) {
        if (rvBudgetExpend != null){
            // The divider is 1 unit thick in the cl_dividing_line colour. It is added before the
            // adapter and layout manager are set.
            int itemDecorationColor = ContextCompat.getColor(this, R.color.cl_dividing_line);
            RecycleViewDivider itemDecoration = new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1, itemDecorationColor);
            rvBudgetExpend.addItemDecoration(itemDecoration);
            rvBudgetExpend.setAdapter(adapter);
            rvBudgetExpend.setHasFixedSize(true);
            rvBudgetExpend.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only BudgetDetailExpend_ReqCode is handled, and only with
        // SeeIncomeOrExpendInfo_ResultCode does the list reload. Other codes, and a missing
        // presenter, leave the list unchanged.
        switch (requestCode){
            case IntentReqCode.BudgetDetailExpend_ReqCode:
                if (resultCode == IntentResultCode.SeeIncomeOrExpendInfo_ResultCode && mPresenter != null){
                    mPresenter.reqBudgetExpendDataList(this);
                }
                break;
        }
    }
}
