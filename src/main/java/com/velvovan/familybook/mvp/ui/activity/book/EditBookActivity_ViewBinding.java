/*
 * Connects EditBookActivity's layout to its two fields and its click methods. The constructor
 * finds each required view under the source root, assigns tvBookNameBtn and switchBtnDefaultBook,
 * and installs debouncing listeners that call onViewClicked or onViewClicked2. The four clickable
 * views are kept in fields so unbind can detach their listeners. unbind may run only once, and it
 * nulls the activity's fields.
 */
package com.velvovan.familybook.mvp.ui.activity.book;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.velvovan.familybook.R;

public class EditBookActivity_ViewBinding implements Unbinder {
  private EditBookActivity target;

  private View tvBookNameBtnView;

  private View backBtnView;

  private View setBudgetBtnView;

  private View saveBookBtnView;

  @UiThread
  public EditBookActivity_ViewBinding(EditBookActivity target) {
    // The search root is the decor view, so the content layout must be set before binding, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditBookActivity_ViewBinding(final EditBookActivity target, View source) {
    this.target = target;

    View view;
    // This view is both the name field and a click source, so it is found once and then cast. A
    // missing id or wrong type throws with the description naming both uses.
    view = Utils.findRequiredView(source, R.id.tv_book_name_btn, "field 'tvBookNameBtn' and method 'onViewClicked2'");
    target.tvBookNameBtn = Utils.castView(view, R.id.tv_book_name_btn, "field 'tvBookNameBtn'", TextView.class);
    tvBookNameBtnView = view;
    // The debouncing listener drops a second click that arrives before its reset, so a double tap
    // does not call saveBook or showRenameDialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    // The switch is bound as a field only, with no click listener. Its state is read later through
    // isDefaultBook.
    target.switchBtnDefaultBook = Utils.findRequiredViewAsType(source, R.id.switch_btn_default_book, "field 'switchBtnDefaultBook'", SwitchButton.class);
    // The back button is kept only so unbind can remove its listener, and it calls the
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
    EditBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target right after the check makes any second unbind throw.
    this.target = null;

    target.tvBookNameBtn = null;
    // After this, isDefaultBook returns false and setIsDefaultBook does nothing, because both
    // check the switch for null.
    target.switchBtnDefaultBook = null;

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
