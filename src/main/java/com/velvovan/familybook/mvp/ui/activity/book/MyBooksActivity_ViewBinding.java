/*
 * Wires MyBooksActivity's layout into its fields and click methods. The constructor finds each
 * required view by id and casts it to the field type, and for clickable views attaches a debounced
 * listener that forwards to onViewClicked, onViewClicked2 or onViewClick3. Every clickable view is
 * also kept in a private field so unbind can remove its listener. unbind clears both the
 * activity's view fields and those listeners, and throws if run twice.
 */
package com.velvovan.familybook.mvp.ui.activity.book;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.velvovan.familybook.R;

public class MyBooksActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null here means the bindings were already cleared.
   */
  private MyBooksActivity target;

  /**
   * Kept only to detach listeners in unbind; the back, delete, rename and retry views have no
   * field in the activity.
   */
  private View ibAddBookView;

  private View tvEditBtnView;

  private View ivToolbarBackBtnView;

  private View tvDelIncomeExpendRecordBtnView;

  private View tvEditIncomeExpendRecordBtnView;

  private View btnLoadView;

  @UiThread
  public MyBooksActivity_ViewBinding(MyBooksActivity target) {
    // Searches from the decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBooksActivity_ViewBinding(final MyBooksActivity target, View source) {
    this.target = target;

    View view;
    // Views without click handlers are found and cast in one step; a missing id or wrong type
    // throws with the quoted field name in the message.
    target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multiply, "field 'mMultiStateView'", MultiStateView.class);
    target.rvBooks = Utils.findRequiredViewAsType(source, R.id.rv_books, "field 'rvBooks'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ib_add_book, "field 'ibAddBook' and method 'onViewClicked'");
    target.ibAddBook = Utils.castView(view, R.id.ib_add_book, "field 'ibAddBook'", ImageButton.class);
    ibAddBookView = view;
    // A click arriving before the previous one is handled is ignored, so a double tap on add opens
    // one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clBottomEdit = Utils.findRequiredViewAsType(source, R.id.cl_bottom_edit, "field 'clBottomEdit'", ConstraintLayout.class);
    // The edit toggle is both a field, for its label, and a click source.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_edit_btn, "field 'tvEditBtn' and method 'onViewClicked'");
    target.tvEditBtn = Utils.castView(view, R.id.tv_toolbar_edit_btn, "field 'tvEditBtn'", TextView.class);
    tvEditBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back_btn, "method 'onViewClicked'");
    ivToolbarBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Delete and rename both go to onViewClicked2, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_del_income_expend_record_btn, "method 'onViewClicked2'");
    tvDelIncomeExpendRecordBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_income_expend_record_btn, "method 'onViewClicked2'");
    tvEditIncomeExpendRecordBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    // Retry calls the no-argument onViewClick3, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.btn_load, "method 'onViewClick3'");
    btnLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick3();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBooksActivity target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's null-checked methods such as setMultiStateView and loadBooks do
    // nothing.
    target.mMultiStateView = null;
    target.rvBooks = null;
    target.ibAddBook = null;
    target.clBottomEdit = null;
    target.tvEditBtn = null;

    // Removing each listener drops the anonymous class's reference to the activity held by the
    // view.
    ibAddBookView.setOnClickListener(null);
    ibAddBookView = null;
    tvEditBtnView.setOnClickListener(null);
    tvEditBtnView = null;
    ivToolbarBackBtnView.setOnClickListener(null);
    ivToolbarBackBtnView = null;
    tvDelIncomeExpendRecordBtnView.setOnClickListener(null);
    tvDelIncomeExpendRecordBtnView = null;
    tvEditIncomeExpendRecordBtnView.setOnClickListener(null);
    tvEditIncomeExpendRecordBtnView = null;
    btnLoadView.setOnClickListener(null);
    btnLoadView = null;
  }
}
