/*
 * Binds SetBudgetActivity's views and click handlers. The constructor looks up each required view,
 * stores three of them into the activity's fields, and attaches debounced click listeners to the
 * add-type, back and save buttons. It keeps those three button views so that unbind() can detach
 * their listeners later. unbind() clears the activity's fields and this binding's own references,
 * and may run only once.
 */
package com.velvovan.familybook.mvp.ui.activity.budget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvovan.familybook.R;

public class SetBudgetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which marks the binding as already cleared.
   */
  private SetBudgetActivity target;

  /**
   * Kept only so unbind() can remove the listener from this button.
   */
  private View addExpendTypeBtnView;

  private View toolbarBackBtnView;

  private View saveBtnView;

  /**
   * Uses the window's decor view as the root, so the lookups search the activity's whole view
   * tree.
   */
  public SetBudgetActivity_ViewBinding(SetBudgetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetBudgetActivity_ViewBinding(final SetBudgetActivity target, View source) {
    this.target = target;

    target.tvBudgetNumber = Utils.findRequiredViewAsType(source, R.id.tv_budget_number, "field 'tvBudgetNumber'", EditText.class);
    target.rvTypeBudget = Utils.findRequiredViewAsType(source, R.id.rv_type_budget, "field 'rvTypeBudget'", RecyclerView.class);
    View view;
    // One lookup serves both the field and the click handler, so the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.iv_add_expend_type_btn, "field 'ivAddExpendTypeBtn' and method 'onViewClicked'");
    target.ivAddExpendTypeBtn = Utils.castView(view, R.id.iv_add_expend_type_btn, "field 'ivAddExpendTypeBtn'", ImageView.class);
    addExpendTypeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The add button calls the no-argument onViewClicked(), while the back and save buttons
        // call the overload that takes the clicked view.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back_btn, "method 'onViewClicked'");
    toolbarBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_btn, "method 'onViewClicked'");
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetBudgetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBudgetNumber = null;
    target.rvTypeBudget = null;
    target.ivAddExpendTypeBtn = null;

    // Removing the listeners stops the button views from keeping the anonymous handlers, and
    // through them the activity, reachable.
    addExpendTypeBtnView.setOnClickListener(null);
    addExpendTypeBtnView = null;
    toolbarBackBtnView.setOnClickListener(null);
    toolbarBackBtnView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
