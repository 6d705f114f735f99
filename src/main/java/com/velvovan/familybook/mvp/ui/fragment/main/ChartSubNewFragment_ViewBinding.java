/*
 * Connects ChartSubNewFragment's annotated view fields to the views of an inflated layout, and
 * clears them again. The constructor looks up each view by id in the source view and casts it to
 * the field's type, failing with a message naming the field when a view is missing. unbind sets
 * every field back to null, and the fragment's null checks rely on this after its views are gone.
 */
package com.velvovan.familybook.mvp.ui.fragment.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvovan.familybook.R;
import com.velvovan.familybook.app.utils.chart.MyLineChart;

public class ChartSubNewFragment_ViewBinding implements Unbinder {
  private ChartSubNewFragment target;

  /**
   * Must run on the UI thread; all ten lookups happen here at once, so a layout missing any one of
   * these ids fails the whole binding.
   */
  @UiThread
  public ChartSubNewFragment_ViewBinding(ChartSubNewFragment target, View source) {
    this.target = target;

    target.tvTotalIncomeExpendTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_income_expend_title, "field 'tvTotalIncomeExpendTitle'", TextView.class);
    target.tvTotalExpendNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_expend_number, "field 'tvTotalExpendNumber'", TextView.class);
    target.tvTemp02 = Utils.findRequiredViewAsType(source, R.id.tv_temp_02, "field 'tvTemp02'", TextView.class);
    target.tvAverageValue = Utils.findRequiredViewAsType(source, R.id.tv_average_value, "field 'tvAverageValue'", TextView.class);
    target.tvBudgetTitle = Utils.findRequiredViewAsType(source, R.id.tv_budget_title, "field 'tvBudgetTitle'", TextView.class);
    target.tvBudgetBalance = Utils.findRequiredViewAsType(source, R.id.tv_budget_balance, "field 'tvBudgetBalance'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", MyLineChart.class);
    target.clChart = Utils.findRequiredViewAsType(source, R.id.cl_chart, "field 'clChart'", ConstraintLayout.class);
    target.tvIeRankingTitle = Utils.findRequiredViewAsType(source, R.id.tv_income_expend_ranking_list_title, "field 'tvIeRankingTitle'", TextView.class);
    target.rvIncomeExpendRankingList = Utils.findRequiredViewAsType(source, R.id.rv_income_expend_ranking_list, "field 'rvIncomeExpendRankingList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChartSubNewFragment target = this.target;
    // Unbinding twice throws, because the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is cleared here, so the fragment's checks on
    // tvBudgetBalance, tvAverageValue, lineChart and rvIncomeExpendRankingList see null after
    // unbinding.
    target.tvTotalIncomeExpendTitle = null;
    target.tvTotalExpendNumber = null;
    target.tvTemp02 = null;
    target.tvAverageValue = null;
    target.tvBudgetTitle = null;
    target.tvBudgetBalance = null;
    target.lineChart = null;
    target.clChart = null;
    target.tvIeRankingTitle = null;
    target.rvIncomeExpendRankingList = null;
  }
}
