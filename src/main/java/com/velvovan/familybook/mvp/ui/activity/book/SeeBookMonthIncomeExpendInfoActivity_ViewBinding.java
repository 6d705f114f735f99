/*
 * Connects the activity's views and click handlers, and later disconnects them. The two-argument
 * constructor finds each required view under the source view, stores it in the matching activity
 * field, and attaches debouncing listeners that forward clicks to onViewClicked1 or
 * onViewClicked2. The one-argument form uses the window's decor view as the source. unbind may run
 * only once: it clears the fields and listeners and marks the binding as used.
 */
package com.velvovan.familybook.mvp.ui.activity.book;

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

public class SeeBookMonthIncomeExpendInfoActivity_ViewBinding implements Unbinder {
  private SeeBookMonthIncomeExpendInfoActivity target;

  /**
   * The three view fields keep the clickable views so that unbind can remove their listeners
   * later.
   */
  private View view7f090160;

  private View view7f090146;

  private View view7f090080;

  @UiThread
  public SeeBookMonthIncomeExpendInfoActivity_ViewBinding(
      SeeBookMonthIncomeExpendInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeBookMonthIncomeExpendInfoActivity_ViewBinding(
      final SeeBookMonthIncomeExpendInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error message.
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvBookName'", TextView.class);
    target.tvSurplusNumber = Utils.findRequiredViewAsType(source, R.id.tv_surplus_number, "field 'tvSurplusNumber'", TextView.class);
    target.tvIncomeNumber = Utils.findRequiredViewAsType(source, R.id.tv_income_number, "field 'tvIncomeNumber'", TextView.class);
    target.tvExpendNumber = Utils.findRequiredViewAsType(source, R.id.tv_expend_number, "field 'tvExpendNumber'", TextView.class);
    target.rvBookMonthInfo = Utils.findRequiredViewAsType(source, R.id.rv_book_month_info, "field 'rvBookMonthInfo'", RecyclerView.class);
    target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multiply, "field 'mMultiStateView'", MultiStateView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back_btn, "method 'onViewClicked1'");
    view7f090160 = view;
    // A debouncing listener ignores a click that comes while an earlier click is still being
    // handled, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_btn, "method 'onViewClicked2'");
    view7f090146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked2 can switch on its id. iv_back_btn
        // and btn_load share this path.
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_load, "method 'onViewClicked2'");
    view7f090080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeBookMonthIncomeExpendInfoActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of working on
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBookName = null;
    target.tvSurplusNumber = null;
    target.tvIncomeNumber = null;
    target.tvExpendNumber = null;
    target.rvBookMonthInfo = null;
    target.mMultiStateView = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the anonymous classes.
    view7f090160.setOnClickListener(null);
    view7f090160 = null;
    view7f090146.setOnClickListener(null);
    view7f090146 = null;
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
  }
}
