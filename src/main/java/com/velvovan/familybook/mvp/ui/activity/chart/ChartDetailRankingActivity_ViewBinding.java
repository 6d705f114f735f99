/*
 * Binds ChartDetailRankingActivity's views and its two click handlers. The constructor looks up
 * nine required views and stores them into the activity's fields. It then attaches debounced
 * listeners to the back button, which calls onViewClicked(), and to the load button, which calls
 * onViewClicked2 with the clicked view. The two button views are kept so that unbind() can detach
 * their listeners. unbind() clears all the activity fields and both references, and a second call
 * throws IllegalStateException.
 */
package com.velvovan.familybook.mvp.ui.activity.chart;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.velvovan.familybook.R;

public class ChartDetailRankingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated unbind is detected.
   */
  private ChartDetailRankingActivity target;

  private View toolbarBackBtnView;

  private View loadBtnView;

  /**
   * Searches from the window's decor view, so any view in the activity's layout can be found.
   */
  public ChartDetailRankingActivity_ViewBinding(ChartDetailRankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChartDetailRankingActivity_ViewBinding(final ChartDetailRankingActivity target,
      View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field if the ID is missing from the
    // layout or the view has the wrong type.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvTotalIncomeExpendTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_income_expend_title, "field 'tvTotalIncomeExpendTitle'", TextView.class);
    target.tvTotalExpendNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_expend_number, "field 'tvTotalExpendNumber'", TextView.class);
    target.tvAverageValue = Utils.findRequiredViewAsType(source, R.id.tv_average_value, "field 'tvAverageValue'", TextView.class);
    target.tvBudgetTitle = Utils.findRequiredViewAsType(source, R.id.tv_budget_title, "field 'tvBudgetTitle'", TextView.class);
    target.tvBudgetBalance = Utils.findRequiredViewAsType(source, R.id.tv_budget_balance, "field 'tvBudgetBalance'", TextView.class);
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    target.rvIncomeExpendRankingList = Utils.findRequiredViewAsType(source, R.id.rv_income_expend_ranking_list, "field 'rvIncomeExpendRankingList'", RecyclerView.class);
    target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multiply, "field 'mMultiStateView'", MultiStateView.class);
    // One local variable is reused for each button, because only the listener and the stored
    // reference need it.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back_btn, "method 'onViewClicked'");
    toolbarBackBtnView = view;
    // The debouncing listener drops extra clicks that arrive before its reset runs on the main
    // thread, so a fast double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_load, "method 'onViewClicked2'");
    loadBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because onViewClicked2 switches on its ID.
        target.onViewClicked2(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChartDetailRankingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the activity's View callbacks find them null and skip their
    // updates.
    target.tvToolbarTitle = null;
    target.tvTotalIncomeExpendTitle = null;
    target.tvTotalExpendNumber = null;
    target.tvAverageValue = null;
    target.tvBudgetTitle = null;
    target.tvBudgetBalance = null;
    target.tvRanking = null;
    target.rvIncomeExpendRankingList = null;
    target.mMultiStateView = null;

    // Detaching the listeners drops the handlers' references to the activity.
    toolbarBackBtnView.setOnClickListener(null);
    toolbarBackBtnView = null;
    loadBtnView.setOnClickListener(null);
    loadBtnView = null;
  }
}
