/*
 * Wires the edit activity's fields and click handlers to its layout. The constructor finds the
 * multi-state view and the toolbar title under a root view and gives the toolbar back button and
 * btn_load debounced listeners. unbind clears both fields and both listeners again. Every lookup
 * here is required, so the layout must contain all four ids.
 */
package com.velvovan.familybook.mvp.ui.activity.ierecord;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.velvovan.familybook.R;

public class EditIncomeExpendRecordActivity_ViewBinding implements Unbinder {
  private EditIncomeExpendRecordActivity target;

  /**
   * Kept only so unbind can remove the listener this view was given.
   */
  private View view2131296608;

  private View view2131296384;

  @UiThread
  public EditIncomeExpendRecordActivity_ViewBinding(EditIncomeExpendRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditIncomeExpendRecordActivity_ViewBinding(final EditIncomeExpendRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multiply, "field 'mMultiStateView'", MultiStateView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back_btn, "method 'onViewClicked'");
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // btn_load maps to onViewClicked2, the retry handler; the debounced listener filters out rapid
    // repeat clicks.
    view = Utils.findRequiredView(source, R.id.btn_load, "method 'onViewClicked2'");
    view2131296384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditIncomeExpendRecordActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMultiStateView = null;
    target.tvTitle = null;

    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
  }
}
