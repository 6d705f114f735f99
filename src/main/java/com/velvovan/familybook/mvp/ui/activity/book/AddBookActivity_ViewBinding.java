/*
 * Connects AddBookActivity's layout to its field and click methods. The constructor finds each
 * required view under the source root, assigns tvBookNameBtn, and installs debouncing click
 * listeners that call onViewClicked or onViewClicked2. Each clickable view is kept in a field so
 * unbind can detach its listener later. unbind may run only once, and it also clears the
 * activity's field.
 */
package com.velvovan.familybook.mvp.ui.activity.book;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvovan.familybook.R;

public class AddBookActivity_ViewBinding implements Unbinder {
  private AddBookActivity target;

  private View tvBookNameBtnView;

  private View backBtnView;

  private View setBudgetBtnView;

  private View saveBookBtnView;

  @UiThread
  public AddBookActivity_ViewBinding(AddBookActivity target) {
    // The decor view is used as the search root, so the content layout must already be set on the
    // window, or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBookActivity_ViewBinding(final AddBookActivity target, View source) {
    this.target = target;

    View view;
    // This one view is both a field and a click source, so it is looked up once and then cast to
    // TextView. The description string is used in the exception thrown when the id is missing or
    // the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_book_name_btn, "field 'tvBookNameBtn' and method 'onViewClicked2'");
    target.tvBookNameBtn = Utils.castView(view, R.id.tv_book_name_btn, "field 'tvBookNameBtn'", TextView.class);
    tvBookNameBtnView = view;
    // The debouncing listener swallows a click that follows another before its reset, so a fast
    // double tap reaches onViewClicked2 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    // The back button has no field on the activity. Only its listener is kept, and it calls the
    // zero-argument onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back_btn, "method 'onViewClicked'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_budget_btn, "method 'onViewClicked2'");
    setBudgetBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_book, "method 'onViewClicked2'");
    saveBookBtnView = view;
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
    AddBookActivity target = this.target;
    // The target is set to null right after this check, so a second unbind call throws instead of
    // clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With the field cleared, setBookName becomes a no-op after unbinding instead of writing to a
    // detached view.
    target.tvBookNameBtn = null;

    tvBookNameBtnView.setOnClickListener(null);
    tvBookNameBtnView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    setBudgetBtnView.setOnClickListener(null);
    setBudgetBtnView = null;
    saveBookBtnView.setOnClickListener(null);
    saveBookBtnView = null;
  }
}
