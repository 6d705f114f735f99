/*
 * Runs the main ledger summary screen: current book name, selected year and month, the month's
 * income and expense totals, budget and per-day figures, and either a record list or an empty
 * placeholder. Dagger injects the presenter. initData fills the views with defaults and then asks
 * the presenter to load, and the presenter sends results back through this view's setter methods.
 * Book info is requested again whenever the fragment becomes visible, whether on resume, through
 * the user-visible hint or on un-hiding. It is also requested after a returning activity reports a
 * view or add result. Every click handler sends signed-out users to login first.
 */
package com.velvovan.familybook.mvp.ui.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.constants.ARouterPathConstant;
import com.velvovan.familybook.app.constants.IntentReqCode;
import com.velvovan.familybook.app.constants.IntentResultCode;
import com.velvovan.familybook.app.handler.ArouterHandler;
import com.velvovan.familybook.app.handler.CurUserHandler;
import com.velvovan.familybook.di.component.DaggerDetailedComponent;
import com.velvovan.familybook.mvp.contract.DetailedContract;
import com.velvovan.familybook.mvp.presenter.DetailedPresenter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DetailedFragment extends BaseFragment<DetailedPresenter> implements DetailedContract.View {
    @BindView(R.id.tv_book_btn)
    TextView tvBookBtn;
    @BindView(R.id.iv_scan_code)
    ImageView ivScanCode;
    @BindView(R.id.tv_budget_balance)
    TextView tvBudgetBalance;
    @BindView(R.id.tv_average_balance)
    TextView tvAverageBalance;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_month_btn)
    TextView tvMonthBtn;
    @BindView(R.id.tv_expend_amount)
    TextView tvExpendAmount;
    @BindView(R.id.tv_income_amount)
    TextView tvIncomeAmount;
    @BindView(R.id.cl_detail_null_data_placeholder)
    ConstraintLayout clDetailNullDataPlaceholder;
    @BindView(R.id.rv_expenses_income)
    RecyclerView rvExpensesIncome;

    /**
     * Takes no arguments; the presenter arrives by injection and the view fields by binding.
     */
    public static DetailedFragment newInstance() {
        return new DetailedFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component from the app-wide component with this fragment as the view, then
        // injects mPresenter, which initData and the click handlers rely on.
        DaggerDetailedComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so inflate does not add the view to container; the fragment host
        // attaches the returned view.
        return inflater.inflate(R.layout.fragment_detailed, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Placeholder values shown until the presenter reports real data: a null name gives the
        // add-book label, today's date gives the year and month, and zeros fill the totals and
        // budget.
        setBookName(null);
        setYearMonthDate(new Date());
        setIncomeExpendInfo(0, 0);
        setBudgetInfo(0, 0);
        if (mPresenter != null) {
            mPresenter.init();
        }
        mPresenter.setStatics();
        mPresenter.setFirstOpen();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Bill info is requested on every resume; book info is requested only when the fragment is
        // also the user-visible page and not hidden.
        mPresenter.reqDefaultBillInfo();
        if (getUserVisibleHint() && !isHidden()) {
            onIsVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint() && !isHidden()) {
            onIsVisible(false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The change must be measured before calling super, because afterwards getUserVisibleHint
        // already returns the new value; an unchanged hint, or one set while not resumed, triggers
        // nothing.
        boolean isVisibleHintChanged = isVisibleToUser != getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed() && isVisibleHintChanged) {
            onIsVisible(getUserVisibleHint());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Un-hiding passes true and reloads book info; hiding passes false, which onIsVisible
        // ignores.
        onIsVisible(!hidden);
    }

    /**
     * Only the becoming-visible direction does any work; false is a no-op.
     */
    private void onIsVisible(boolean isVisible) {
        if (isVisible && mPresenter != null) {
            mPresenter.reqBookInfo(getFragment());
        }
    }


    @Override
    public void showMessage(String message) {
        // checkNotNull throws on a null argument, so callers must pass a message or intent.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
    }

    @OnClick({R.id.cl_expenses_detail_btn, R.id.cl_income_detail_btn})
    void onDetailCardClicked(View view) {
        // Login gate: for signed-out users the click opens login and goes no further.
        if (CurUserHandler.isNotLogin()) {
            ArouterHandler.toLoginActivity();
            return;
        }
        if (mPresenter != null) {
            // The flag is false for the expenses card and true for the income card.
            if (view.getId() == R.id.cl_expenses_detail_btn) {
                mPresenter.seeMonthIncomeExpendInfo(false);
            } else if (view.getId() == R.id.cl_income_detail_btn) {
                mPresenter.seeMonthIncomeExpendInfo(true);
            }
        }
    }

    @OnClick({R.id.tv_book_btn, R.id.btn_add_book, R.id.tv_month_btn, R.id.iv_scan_code})
    void onViewClicked(View view) {
        if (CurUserHandler.isNotLogin()) {
            ArouterHandler.toLoginActivity();
            return;
        }
        // Book button opens the books list, add button hands this fragment to the presenter to
        // start a new record, month button lets the presenter pick a year and month, and the scan
        // icon opens the join-ledger flow.
        switch (view.getId()) {
            case R.id.tv_book_btn:
                ArouterHandler.toActivity(
                        ARouterPathConstant.ACTIVITY_URL_MY_BOOKS
                );
                break;
            case R.id.btn_add_book:
                if (mPresenter != null) {
                    mPresenter.toAddRecord(this);
                }
                break;
            case R.id.tv_month_btn:
                if (mPresenter != null) {
                    mPresenter.selectYearMonth();
                }
                break;
            case R.id.iv_scan_code:
                ArouterHandler.toJoinLedger();
                break;
        }
    }

    @Override
    public void setBookName(String bookName) {
        // Does nothing once views are unbound; a null or empty name shows the fixed add-book
        // label.
        if (tvBookBtn == null) return;
        if (TextUtils.isEmpty(bookName)) {
            tvBookBtn.setText("添加账本");
        } else {
            tvBookBtn.setText(bookName);
        }
    }

    @Override
    public void setBudgetInfo(float budget, float perday) {
        if (tvAverageBalance == null) return;
        // A zero or negative budget shows 0.0 in both fields and ignores perday.
        if (budget <= 0) {
            tvBudgetBalance.setText(String.valueOf(0f));
            tvAverageBalance.setText(String.valueOf(0f));
            return;
        }

        // Whole values drop the decimal: 1500.0 gives budgetInt 1500 and 1500.0/1500 == 1, so
        // "1500". 1500.5 gives a ratio above 1, so "1500.5". Under 1, for example 0.5, the int is
        // 0, the float division yields Infinity and the float text "0.5" is used.
        int budgetInt = (int) budget;
        if ((budget / budgetInt) == 1) {
            tvBudgetBalance.setText(String.valueOf(budgetInt));
        } else {
            tvBudgetBalance.setText(String.valueOf(budget));
        }

        int perdayInt = (int) perday;
        // Same rule for perday; perday 0 gives 0/0 = NaN, which is not 1, so "0.0" is shown.
        if ((perday / perdayInt) == 1) {
            tvAverageBalance.setText(String.valueOf(perdayInt));
        } else {
            tvAverageBalance.setText(String.valueOf(perday));
        }
    }

    @Override
    public void setYearMonthDate(Date date) {
        if (tvMonthBtn == null) {
            return;
        }
        // Each pattern adds a literal suffix character after the year and after the two-digit
        // month; new formatters are built on each call.
        SimpleDateFormat syear = new SimpleDateFormat("yyyy年", Locale.getDefault());
        SimpleDateFormat smonth = new SimpleDateFormat("MM月", Locale.getDefault());
        tvYear.setText(syear.format(date));
        tvMonthBtn.setText(smonth.format(date));
    }

    @Override
    public void setIncomeExpendInfo(float income, float expend) {
        if (tvIncomeAmount == null) return;

        // Float concatenation always shows a decimal, so income 12 reads "+12.0"; the sign comes
        // from the prefix here, not from the value.
        tvIncomeAmount.setText("+" + income);
        tvExpendAmount.setText("-" + expend);
    }

    @Override
    public void setLoadData(boolean loadData) {
        // The list and the empty placeholder are mutually exclusive. After unbind there is
        // nothing to show.
        if (rvExpensesIncome == null) return;
        rvExpensesIncome.setVisibility(loadData ? View.VISIBLE : View.GONE);
        clDetailNullDataPlaceholder.setVisibility(loadData ? View.GONE : View.VISIBLE);
    }

    @Override
    public void loadDetailedList(RecyclerView.Adapter adapter) {
        // Each call sets the adapter and a new vertical LinearLayoutManager, replacing any earlier
        // ones.
        if (rvExpensesIncome != null) {
            rvExpensesIncome.setAdapter(adapter);
            rvExpensesIncome.setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }

    @Override
    public void onActivityResult(
            int requestCode, int resultCode, Intent data
    ) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only Detailed_ReqCode is handled, and within it only the two listed result codes; any
        // other code does nothing.
        switch (requestCode) {
            case IntentReqCode.Detailed_ReqCode:
                // Reload the book info for result codes 600 and 700
                if (mPresenter == null) break;
                switch (resultCode) {
                    case IntentResultCode.SeeIncomeOrExpendInfo_ResultCode:
                    case IntentResultCode.AddIncomeExpendData_ResultCode:
                        mPresenter.reqBookInfo(this);
                        break;
                }
                break;
        }
    }

    @Override
    public Fragment getFragment() {
        // Returns this instance, which onIsVisible passes to the presenter.
        return DetailedFragment.this;
    }

    /**
     * The data argument is ignored.
     */
    @Override
    public void setData(Object data) {
    }
}
