/*
 * Connects each view field of BudgetFragment to a view in the inflated budget layout and releases
 * those fields again. The constructor looks up every id in the given root view and casts it to the
 * field's type. ButterKnife's findRequiredViewAsType throws, with the quoted field name in the
 * message, when a view is missing or has the wrong type. unbind sets every field to null, and the
 * fragment's null checks rely on that.
 */
package com.velvovan.familybook.mvp.ui.fragment.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvovan.familybook.R;
import com.velvovan.familybook.mvp.ui.widget.CustomProgressBar;

public class BudgetFragment_ViewBinding implements Unbinder {
  private BudgetFragment target;

  /**
   * This must run on the UI thread with a root that already contains all nine ids. Otherwise
   * binding fails at the first missing one.
   */
  @UiThread
  public BudgetFragment_ViewBinding(BudgetFragment target, View source) {
    this.target = target;

    target.tvExpendNumber = Utils.findRequiredViewAsType(source, R.id.tv_expend_number, "field 'tvExpendNumber'", TextView.class);
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
    target.pbExpend = Utils.findRequiredViewAsType(source, R.id.pb_expend, "field 'pbExpend'", CustomProgressBar.class);
    target.tvBudgetCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_budget_create_date, "field 'tvBudgetCreateDate'", TextView.class);
    target.tvBudgetEndDate = Utils.findRequiredViewAsType(source, R.id.tv_budget_end_date, "field 'tvBudgetEndDate'", TextView.class);
    target.tvAverageExpendNumber = Utils.findRequiredViewAsType(source, R.id.tv_average_expend_number, "field 'tvAverageExpendNumber'", TextView.class);
    target.tvMinExpendDayNumber = Utils.findRequiredViewAsType(source, R.id.tv_min_expend_day_number, "field 'tvMinExpendDayNumber'", TextView.class);
    target.tvMaxExpendDayNumber = Utils.findRequiredViewAsType(source, R.id.tv_max_expend_day_number, "field 'tvMaxExpendDayNumber'", TextView.class);
    target.rvExpendType = Utils.findRequiredViewAsType(source, R.id.rv_expend_type, "field 'rvExpendType'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BudgetFragment target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the views be garbage-collected once the fragment's view is gone, while
    // the fragment instance lives on.
    target.tvExpendNumber = null;
    target.tvTotalNumber = null;
    target.pbExpend = null;
    target.tvBudgetCreateDate = null;
    target.tvBudgetEndDate = null;
    target.tvAverageExpendNumber = null;
    target.tvMinExpendDayNumber = null;
    target.tvMaxExpendDayNumber = null;
    target.rvExpendType = null;
  }
}
