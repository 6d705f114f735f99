/*
 * Shows one month of a book, either its income or its expense, as a total and a ranking list.
 * initData reads the book id, an instant inside the month and the income flag from the intent. It
 * fills the fixed titles itself and then hands all three values to the presenter's init. The
 * presenter answers by supplying the ranking adapter, the total and load states through the View
 * methods. Data are requested again when btn_load is pressed or when a launched screen returns
 * with the expected request and result codes.
 */
package com.velvovan.familybook.mvp.ui.activity.ierecord;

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
import com.velvovan.familybook.app.constants.IntentReqCode;
import com.velvovan.familybook.app.constants.IntentResultCode;
import com.velvovan.familybook.di.component.DaggerSeeBookMonthIeInfoComponent;
import com.velvovan.familybook.mvp.contract.SeeBookMonthIeInfoContract;
import com.velvovan.familybook.mvp.presenter.SeeBookMonthIeInfoPresenter;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * <pre>
 *     desc   : 查看某月账本收支明细
 *     remark :
 * </pre>
 */
@Route(path = ARouterPathConstant.ACTIVITY_URL_See_Book_Month_Income_Or_Expend_Info)
public class SeeBookMonthIeInfoActivity extends BaseActivity<SeeBookMonthIeInfoPresenter> implements SeeBookMonthIeInfoContract.View {
    @BindView(R.id.tv_month_total_ie_title)
    TextView tvMonthTotalIeTitle;
    @BindView(R.id.tv_month_total_ie_number)
    TextView tvMonthTotalIeNumber;
    @BindView(R.id.tv_ie_ranking_title)
    TextView tvIeRankingTitle;
    @BindView(R.id.rv_income_expend_ranking_list)
    RecyclerView rvIncomeExpendRankingList;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.multiply)
    MultiStateView mMultiStateView;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSeeBookMonthIeInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_see_book_month_ie_info; //视图布局
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);

        // Each value has a default when its extra is missing: book id -1, the current time for the
        // month, and true for income.
        long bookId = getBookId();
        long ym = getYm();
        boolean isIncome = getIsIncome();

        // The titles depend only on the intent values, so they are set here before the presenter
        // is started.
        setTvTitle(isIncome, ym);

        if (mPresenter != null) {
            mPresenter.init(bookId, ym, isIncome);
        }
    }

    private long getBookId() {
        Intent i = getIntent();
        return i.getLongExtra("bookId", -1L);
    }

    private long getYm() {
        Intent i = getIntent();
        return i.getLongExtra("ymMill", System.currentTimeMillis());
    }

    private boolean getIsIncome() {
        Intent i = getIntent();
        return i.getBooleanExtra("isIncome", true);
    }

    /**
     * One flag picks both labels, so the total and the ranking title always refer to the same
     * side.
     */
    private void setTvTitle(boolean isIncome, long ym) {
        /* 设置title */
        tvMonthTotalIeTitle.setText(isIncome ? "本月总收入" : "本月总支出");
        tvIeRankingTitle.setText(isIncome ? "单笔收入排行榜" : "单笔支出排行榜");
        tvToolbarTitle.setText(formatYm(ym));
    }

    /**
     * Formats the instant in the default time zone as a four-digit year, 年, a two-digit month and
     * 月; day and time are dropped, so every instant within one month gives the same title.
     */
    private String formatYm(long ymMill) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月", Locale.getDefault());
        try {
            return format.format(new Date(ymMill));
        } catch (Exception e) {
            // On any exception the current month is shown instead.
            return format.format(new Date());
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

    @OnClick(R.id.iv_toolbar_back_btn)
    public void onViewClicked() {
        killMyself();
    }


    @OnClick({R.id.iv_back_btn, R.id.btn_load})
    public void onViewClicked2(View view) {
        // iv_back_btn and btn_load share this handler, so the view id decides the action; other
        // ids do nothing.
        switch (view.getId()) {
            case R.id.iv_back_btn:
                killMyself();
                break;
            case R.id.btn_load:
                if (mPresenter != null) {
                    mPresenter.reqBookMonthIncomeOrExpendDatas(this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void loadIncomeExpendRankingList(RecyclerView.Adapter adapter) {
        if (rvIncomeExpendRankingList != null) {
            // Each call sets the adapter, a fixed size and a vertical linear layout manager, so a
            // new adapter simply replaces the old one; the fixed size lets item changes skip a
            // full relayout of the list.
            rvIncomeExpendRankingList.setAdapter(adapter);
            rvIncomeExpendRankingList.setHasFixedSize(true);
            rvIncomeExpendRankingList.setLayoutManager(new LinearLayoutManager(this));
        }
    }

   @Override
    public void setTotalIncomeExpendNumber(float totalIEValue) {
        if (tvMonthTotalIeNumber != null) {
            // String.valueOf on a float keeps at least one decimal and switches to exponent form
            // from ten million up: 250f prints "250.0" and 12345678f prints "1.2345678E7".
            tvMonthTotalIeNumber.setText(String.valueOf(totalIEValue));
        }
    }

    @Override
    public void setMultiStateView(MultiStateView.ViewState viewState) {
        if (mMultiStateView != null) {
            mMultiStateView.setViewState(viewState);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reload happens only when both the request code and the result code match these
        // constants; any other returned result leaves the list as it was.
        if (requestCode == IntentReqCode.SeeBookMonthIncomeOrExpendInfo_ReqCode && resultCode == IntentResultCode.SeeIncomeOrExpendInfo_ResultCode) {
            if (mPresenter != null) {
                mPresenter.reqBookMonthIncomeOrExpendDatas(this);
            }
        }
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }
}
