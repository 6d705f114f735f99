/*
 * Binds the fragment's view fields and click handlers to the inflated layout, and clears them
 * again on unbind. The constructor looks up each required id, throwing with the field or method
 * name in the message when an id is missing or has the wrong type. It attaches debouncing
 * listeners that call onViewClicked for date, all types and save, and onBackOrLoadClicked for back
 * and load. unbind nulls the fragment's fields and detaches every listener, and can succeed only
 * once.
 */
package com.velvovan.familybook.mvp.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.velvovan.familybook.R;

public class AddIncomeOrExpendFragment_ViewBinding implements Unbinder {
  /**
   * Holding the target lets unbind reach the fragment's fields, and setting it to null marks the
   * binding as cleared.
   */
  private AddIncomeOrExpendFragment target;

  /**
   * The click views are kept here, including those with no fragment field, so unbind can detach
   * their listeners.
   */
  private View selectDateBtnView;

  private View allTypeBtnView;

  private View saveRecordBtnView;

  private View backBtnView;

  private View loadBtnView;

  public AddIncomeOrExpendFragment_ViewBinding(final AddIncomeOrExpendFragment target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvExpendTypeName = Utils.findRequiredViewAsType(source, R.id.tv_expend_type_name, "field 'tvExpendTypeName'", TextView.class);
    target.etIncomeExpendNumber = Utils.findRequiredViewAsType(source, R.id.et_income_expend_number, "field 'etIncomeExpendNumber'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.rvIncomeExpendType = Utils.findRequiredViewAsType(source, R.id.rv_income_expend_type, "field 'rvIncomeExpendType'", RecyclerView.class);
    target.rvBooks = Utils.findRequiredViewAsType(source, R.id.rv_books, "field 'rvBooks'", RecyclerView.class);
    // One lookup serves both the field and the click listener, so the message for a missing id
    // names both the field and the method.
    View view = Utils.findRequiredView(source, R.id.tv_select_date_btn, "field 'tvSelectDateBtn' and method 'onViewClicked'");
    target.tvSelectDateBtn = Utils.castView(view, R.id.tv_select_date_btn, "field 'tvSelectDateBtn'", TextView.class);
    selectDateBtnView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a fast double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multiply, "field 'mMultiStateView'", MultiStateView.class);
    // Views bound only for clicks reuse the local variable, and their message names only the
    // method because no field receives them.
    view = Utils.findRequiredView(source, R.id.tv_all_type_btn, "method 'onViewClicked'");
    allTypeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_record, "method 'onViewClicked'");
    saveRecordBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and load route to onBackOrLoadClicked instead of onViewClicked, which only switches on
    // the first three ids.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackOrLoadClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackOrLoadClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_load, "method 'onBackOrLoadClicked'");
    loadBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackOrLoadClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddIncomeOrExpendFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvExpendTypeName = null;
    target.etIncomeExpendNumber = null;
    target.etRemark = null;
    target.rvIncomeExpendType = null;
    target.rvBooks = null;
    target.tvSelectDateBtn = null;
    target.mMultiStateView = null;

    // The listeners capture the fragment, so they are removed as well as dropped; otherwise views
    // that outlive the fragment would keep it reachable.
    selectDateBtnView.setOnClickListener(null);
    selectDateBtnView = null;
    allTypeBtnView.setOnClickListener(null);
    allTypeBtnView = null;
    saveRecordBtnView.setOnClickListener(null);
    saveRecordBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    loadBtnView.setOnClickListener(null);
    loadBtnView = null;
  }
}
