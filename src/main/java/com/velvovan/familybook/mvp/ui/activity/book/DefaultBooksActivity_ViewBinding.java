/*
 * Connects DefaultBooksActivity's layout to its fields and click methods. The constructor assigns
 * rvBooks and mMultiStateView, then installs debouncing listeners on the back and load buttons.
 * Those two buttons are kept in fields so unbind can detach their listeners. unbind may run only
 * once, and it sets the activity's view fields back to null.
 */
package com.velvovan.familybook.mvp.ui.activity.book;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.velvovan.familybook.R;

public class DefaultBooksActivity_ViewBinding implements Unbinder {
  private DefaultBooksActivity target;

  private View backBtnView;

  private View loadBtnView;

  @UiThread
  public DefaultBooksActivity_ViewBinding(DefaultBooksActivity target) {
    // The search root is the window's decor view, so the content layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefaultBooksActivity_ViewBinding(final DefaultBooksActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, and the description string names the field in the message.
    target.rvBooks = Utils.findRequiredViewAsType(source, R.id.rv_books, "field 'rvBooks'", RecyclerView.class);
    target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multiply, "field 'mMultiStateView'", MultiStateView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The load button's listener calls onViewClicked2 with no argument, which matches that
    // method's empty parameter list.
    view = Utils.findRequiredView(source, R.id.btn_load, "method 'onViewClicked2'");
    loadBtnView = view;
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
    DefaultBooksActivity target = this.target;
    // target is cleared right after this check, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields makes loadDefaultBooks and setMultiStateView skip their work once
    // unbound.
    target.rvBooks = null;
    target.mMultiStateView = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
    loadBtnView.setOnClickListener(null);
    loadBtnView = null;
  }
}
