/*
 * Screen that shows the ranking and totals for one income or expense type. It receives a
 * SeeIeTypeAllDataBean through the launching Intent, sets its titles from that bean, shows zero
 * totals, and then hands the bean to the presenter. The presenter reports back through the View
 * methods, which fill in the totals, the average, the budget line, the MultiStateView state and
 * the list adapter. Those callbacks check their views for null, so calls that arrive after the
 * views are unbound do nothing.
 */
package com.velvovan.familybook.mvp.ui.activity.chart;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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
import com.velvovan.familybook.di.component.DaggerChartDetailRankingComponent;
import com.velvovan.familybook.mvp.contract.ChartDetailRankingContract;
import com.velvovan.familybook.mvp.model.SeeIeTypeAllDataBean;
import com.velvovan.familybook.mvp.presenter.ChartDetailRankingPresenter;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;

import java.math.BigDecimal;

/**
 * Registered under this ARouter path, so other screens can start it by path.
 */
@Route(path = ARouterPathConstant.ACTIVITY_URL_Chart_Detail_Ranking)
public class ChartDetailRankingActivity extends BaseActivity<ChartDetailRankingPresenter> implements ChartDetailRankingContract.View {
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_total_income_expend_title)
    TextView tvTotalIncomeExpendTitle;
    @BindView(R.id.tv_total_expend_number)
    TextView tvTotalExpendNumber;
    @BindView(R.id.tv_average_value)
    TextView tvAverageValue;
    @BindView(R.id.tv_budget_title)
    TextView tvBudgetTitle;
    @BindView(R.id.tv_budget_balance)
    TextView tvBudgetBalance;
    @BindView(R.id.tv_ranking)
    TextView tvRanking;
    @BindView(R.id.rv_income_expend_ranking_list)
    RecyclerView rvIncomeExpendRankingList;
    /**
     * Switches the content area between the states the presenter sets through setMultiStateView.
     */
    @BindView(R.id.multiply)
    MultiStateView mMultiStateView;


    /**
     * Builds the Dagger component with this activity as the view, and injects the presenter into
     * mPresenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerChartDetailRankingComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_chart_detail_ranking;
    }

    /**
     * Requires the Intent to carry a parcelable under the key "SeeIeTypeAllDataBean"; the title
     * calls below read its fields directly.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        //设置状态栏颜色为白色
        KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);

        SeeIeTypeAllDataBean seeIeTypeAllDataBean = getData();

        tvToolbarTitle.setText(seeIeTypeAllDataBean.typeName);
        // isIncome picks between the income and the expense labels for both the ranking heading
        // and the total heading.
        tvRanking.setText(seeIeTypeAllDataBean.isIncome?"收入排行榜":"支出排行榜");
        tvTotalIncomeExpendTitle.setText(seeIeTypeAllDataBean.isIncome?"总收入":"总支出");
        // Shows 0.0 for the total and the average until the presenter reports real values.
        setTotalNumber(0f);
        setAverageValue(0f);

        if(mPresenter != null){
            mPresenter.init(seeIeTypeAllDataBean);
        }
    }

    private SeeIeTypeAllDataBean getData() {
        return getIntent().getParcelableExtra("SeeIeTypeAllDataBean");
    }

    @Override
    public void setMultiStateView(MultiStateView.ViewState viewState) {
        if(mMultiStateView != null){
            mMultiStateView.setViewState(viewState);
        }
    }

    /**
     * Installs the adapter built by the presenter, together with a vertical LinearLayoutManager.
     */
    @Override
    public void loadDataList(RecyclerView.Adapter adapter) {
        if(rvIncomeExpendRankingList != null){
            rvIncomeExpendRankingList.setAdapter(adapter);
            rvIncomeExpendRankingList.setHasFixedSize(true);
            rvIncomeExpendRankingList.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    @Override
    public void setTotalNumber(float number) {
        if(tvTotalExpendNumber != null){
            tvTotalExpendNumber.setText(String.valueOf(number));
        }
    }

    /**
     * Rounds half-up to two decimals from the exact binary value of the float. For example,
     * 3.14159 shows as 3.14, while 2.675f is really slightly below 2.675, so it shows as 2.67.
     */
    @Override
    public void setAverageValue(float value) {
        if(tvAverageValue != null){
            BigDecimal bigDecimal = new BigDecimal(value);
            value = bigDecimal.setScale(2,BigDecimal.ROUND_HALF_UP).floatValue();
            tvAverageValue.setText(String.valueOf(value));
        }
    }

    @Override
    public void setIncomeMaxNumber(String remind, float number) {
        // Only tvBudgetBalance is null-checked, and tvBudgetTitle is written alongside it.
        if(tvBudgetBalance != null){
            tvBudgetTitle.setText(remind);
            tvBudgetBalance.setText(String.valueOf(number));
        }
    }

    @Override
    public void setExpendBudgetNumber(String remind, float number) {
        if(tvBudgetBalance != null){
            tvBudgetTitle.setText(remind);
            tvBudgetBalance.setText(String.valueOf(number));
            // The balance text takes the cl_3030 color only when the remind text matches the
            // over-budget string. Other reminds leave the current color unchanged.
            if("预算超支".equals(remind)){
                tvBudgetBalance.setTextColor(getColor(R.color.cl_3030));
            }
        }
    }


    @Override
    public void showMessage(String message) {
        // Throws on a null message before any snackbar is shown.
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
        finish();
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }

    @OnClick({R.id.iv_toolbar_back_btn})
    public void onViewClicked() {
        killMyself();
    }

    /**
     * The load button asks the presenter to request the type data again, passing this activity.
     */
    @OnClick({R.id.btn_load})
    public void onViewClicked2(View view) {
        switch (view.getId()) {
            case R.id.btn_load:
                if(mPresenter != null){
                    mPresenter.reqIeTypeData(this);
                }
                break;
        }
    }
}
