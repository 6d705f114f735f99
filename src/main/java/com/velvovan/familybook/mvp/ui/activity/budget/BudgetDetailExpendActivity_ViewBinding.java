/*
 * Connects the budget detail activity's three views and two click handlers, and later disconnects
 * them. The constructor finds each required view under the source view (the decor view in the
 * one-argument form), assigns the fields and attaches debouncing listeners. Those listeners call
 * onViewClicked for the toolbar back button and onViewClick2 for btn_load. unbind clears
 * everything and allows only one call.
 */
package com.velvovan.familybook.mvp.ui.activity.budget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.velvovan.familybook.R;

public class BudgetDetailExpendActivity_ViewBinding implements Unbinder {
  private BudgetDetailExpendActivity target;

  private View view7f090160;

  private View view7f090080;

  @UiThread
  public BudgetDetailExpendActivity_ViewBinding(BudgetDetailExpendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BudgetDetailExpendActivity_ViewBinding(final BudgetDetailExpendActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws at this point. The quoted text names the
    // field that could not be bound.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rvBudgetExpend = Utils.findRequiredViewAsType(source, R.id.rv_budget_expend, "field 'rvBudgetExpend'", RecyclerView.class);
    target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multiply, "field 'mMultiStateView'", MultiStateView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back_btn, "method 'onViewClicked'");
    view7f090160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // onViewClick2 takes no view, so the listener ignores its argument and calls the handler
    // directly.
    view = Utils.findRequiredView(source, R.id.btn_load, "method 'onViewClick2'");
    view7f090080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick2();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BudgetDetailExpendActivity target = this.target;
    // Clearing target first makes any later unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.rvBudgetExpend = null;
    target.mMultiStateView = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbind.
    view7f090160.setOnClickListener(null);
    view7f090160 = null;
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
  }
}
