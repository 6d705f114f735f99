/*
 * Shows one book's income, expense and surplus totals above a list of its entries, with a
 * presenter that Dagger injects doing the loading. initData puts the book name from the intent in
 * the toolbar, sets all three totals to zero and passes the book id to the presenter's init. The
 * presenter sends results back through setTotalIncomeExpend, loadIncomeExpendDataList and
 * setMultiStateView. The load button asks for the month data again with the same book id.
 */
package com.velvovan.familybook.mvp.ui.activity.book;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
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
import com.velvovan.familybook.di.component.DaggerSeeBookMonthIncomeExpendInfoComponent;
import com.velvovan.familybook.mvp.contract.SeeBookMonthIncomeExpendInfoContract;
import com.velvovan.familybook.mvp.presenter.SeeBookMonthIncomeExpendInfoPresenter;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;

@Route(path = ARouterPathConstant.ACTIVITY_URL_See_Book_Month_Income_Expend_Info)
public class SeeBookMonthIncomeExpendInfoActivity extends BaseActivity<SeeBookMonthIncomeExpendInfoPresenter> implements SeeBookMonthIncomeExpendInfoContract.View {

    /**
     * The toolbar title view is bound here, so the toolbar shows the book name rather than a fixed
     * title.
     */
    @BindView(R.id.tv_toolbar_title)
    TextView tvBookName;

    @BindView(R.id.tv_surplus_number)
    TextView tvSurplusNumber;
    @BindView(R.id.tv_income_number)
    TextView tvIncomeNumber;
    @BindView(R.id.tv_expend_number)
    TextView tvExpendNumber;
    @BindView(R.id.rv_book_month_info)
    RecyclerView rvBookMonthInfo;
    @BindView(R.id.multiply)
    MultiStateView mMultiStateView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Hands the component this activity as the view. Injection through it fills mPresenter
        // before initData uses it.
        DaggerSeeBookMonthIncomeExpendInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_see_book_month_income_expend_info;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);
        //显示账本名称
        tvBookName.setText(getBookName());

        // Fills the header with zeros before any data arrives, so it reads "收入\t\t0.0",
        // "支出\t\t0.0" and "0.0" rather than the layout's placeholder text.
        setTotalIncomeExpend(0f, 0f, 0f);

        // If mPresenter was not injected, nothing is requested, and the screen keeps the zero
        // totals instead of throwing.
        if (mPresenter != null) mPresenter.init(getBookId());
    }

    private long getBookId() {
        // A missing "bookId" extra gives 0, and that 0 is passed on to the presenter as it is.
        return getIntent().getLongExtra("bookId", 0);
    }

    private String getBookName() {
        // The key is "BookName", with a capital B, unlike "bookId". A missing extra returns null,
        // which the TextView shows as empty text.
        return getIntent().getStringExtra("BookName");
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

    @OnClick({R.id.iv_toolbar_back_btn})
    public void onViewClicked1() {
        killMyself();
    }

    /**
     * Both buttons share one handler, which tells them apart by view id. btn_load sends a new
     * request with the book id read again from the intent.
     */
    @OnClick({R.id.iv_back_btn, R.id.btn_load})
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.iv_back_btn:
                killMyself();
                break;
            case R.id.btn_load:
                if (mPresenter != null)
                    mPresenter.reqBookMonthIeInfo(getActivity(), getBookId());
                break;
        }
    }

    @Override
    public void setMultiStateView(MultiStateView.ViewState state) {
        // The null check means a state change that arrives after unbind has cleared the fields is
        // simply ignored.
        if (mMultiStateView != null) mMultiStateView.setViewState(state);
    }

    @Override
    public void setTotalIncomeExpend(float income, float expend, float surplus) {
        // Only tvExpendNumber is checked, because the three text views are bound and cleared
        // together. For example, income 120.5 shows as "收入\t\t120.5", and the surplus is printed
        // without a label, such as "50.0".
        if (tvExpendNumber != null) {
            String incomeStr = "收入\t\t" + income;
            String expendStr = "支出\t\t" + expend;
            tvIncomeNumber.setText(incomeStr);
            tvExpendNumber.setText(expendStr);
            tvSurplusNumber.setText(String.valueOf(surplus));
        }
    }

    @Override
    public void loadIncomeExpendDataList(RecyclerView.Adapter adapter) {
        // Each call sets the new adapter and a new LinearLayoutManager. setHasFixedSize tells the
        // RecyclerView that adapter changes do not change its own size.
        if (rvBookMonthInfo != null) {
            rvBookMonthInfo.setAdapter(adapter);
            rvBookMonthInfo.setHasFixedSize(true);
            rvBookMonthInfo.setLayoutManager(new LinearLayoutManager(this));
        }
    }
}
