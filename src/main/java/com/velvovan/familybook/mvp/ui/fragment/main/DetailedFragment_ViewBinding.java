/*
 * Connects DetailedFragment to its inflated layout. The constructor finds each required view by
 * id, fills the fragment's annotated fields and installs click listeners that call onViewClicked
 * or onDetailCardClicked; unbind reverses all of it. Clickable views are also kept in fields here
 * so their listeners can be removed later. The two detail cards get listeners but no fragment
 * field.
 */
package com.velvovan.familybook.mvp.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvovan.familybook.R;

public class DetailedFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null target marks the bindings as already cleared.
   */
  private DetailedFragment target;

  /**
   * Clickable views are kept only so unbind can detach their listeners.
   */
  private View bookBtnView;

  private View scanCodeView;

  private View monthBtnView;

  private View expendDetailBtnView;

  private View incomeDetailBtnView;

  private View addBookView;

  public DetailedFragment_ViewBinding(final DetailedFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and castView throws on a wrong type; the
    // description string names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.tv_book_btn, "field 'tvBookBtn' and method 'onViewClicked'");
    target.tvBookBtn = Utils.castView(view, R.id.tv_book_btn, "field 'tvBookBtn'", TextView.class);
    bookBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_code, "field 'ivScanCode' and method 'onViewClicked'");
    target.ivScanCode = Utils.castView(view, R.id.iv_scan_code, "field 'ivScanCode'", ImageView.class);
    scanCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in one step and get no listener.
    target.tvBudgetBalance = Utils.findRequiredViewAsType(source, R.id.tv_budget_balance, "field 'tvBudgetBalance'", TextView.class);
    target.tvAverageBalance = Utils.findRequiredViewAsType(source, R.id.tv_average_balance, "field 'tvAverageBalance'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_month_btn, "field 'tvMonthBtn' and method 'onViewClicked'");
    target.tvMonthBtn = Utils.castView(view, R.id.tv_month_btn, "field 'tvMonthBtn'", TextView.class);
    monthBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvExpendAmount = Utils.findRequiredViewAsType(source, R.id.tv_expend_amount, "field 'tvExpendAmount'", TextView.class);
    target.tvIncomeAmount = Utils.findRequiredViewAsType(source, R.id.tv_income_amount, "field 'tvIncomeAmount'", TextView.class);
    target.clDetailNullDataPlaceholder = Utils.findRequiredViewAsType(source, R.id.cl_detail_null_data_placeholder, "field 'clDetailNullDataPlaceholder'", ConstraintLayout.class);
    target.rvExpensesIncome = Utils.findRequiredViewAsType(source, R.id.rv_expenses_income, "field 'rvExpensesIncome'", RecyclerView.class);
    // The cards serve only as click sources, so the view is kept here but not assigned to the
    // fragment.
    view = Utils.findRequiredView(source, R.id.cl_expenses_detail_btn, "method 'onDetailCardClicked'");
    expendDetailBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetailCardClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_income_detail_btn, "method 'onDetailCardClicked'");
    incomeDetailBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetailCardClicked(p0);
      }
    });
    // The add button shares onViewClicked with the header controls; the fragment's switch tells
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_add_book, "method 'onViewClicked'");
    addBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetailedFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any fragment method that touches views must check for null first. The
    // setters in the fragment do.
    target.tvBookBtn = null;
    target.ivScanCode = null;
    target.tvBudgetBalance = null;
    target.tvAverageBalance = null;
    target.tvYear = null;
    target.tvMonthBtn = null;
    target.tvExpendAmount = null;
    target.tvIncomeAmount = null;
    target.clDetailNullDataPlaceholder = null;
    target.rvExpensesIncome = null;

    // Each listener is removed, so the views no longer hold anonymous listeners that capture
    // target.
    bookBtnView.setOnClickListener(null);
    bookBtnView = null;
    scanCodeView.setOnClickListener(null);
    scanCodeView = null;
    monthBtnView.setOnClickListener(null);
    monthBtnView = null;
    expendDetailBtnView.setOnClickListener(null);
    expendDetailBtnView = null;
    incomeDetailBtnView.setOnClickListener(null);
    incomeDetailBtnView = null;
    addBookView.setOnClickListener(null);
    addBookView = null;
  }
}
