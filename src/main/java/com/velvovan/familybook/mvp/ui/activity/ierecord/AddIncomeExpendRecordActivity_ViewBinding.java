/*
 * Connects the add activity's annotated fields and click handlers to the views of its layout. The
 * constructor looks up each view under a root view, assigns three fields and attaches debounced
 * click listeners to three buttons; unbind later reverses all of that. Lookups need the views to
 * exist, so binding has to happen after the layout is set.
 */
package com.velvovan.familybook.mvp.ui.activity.ierecord;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.kennyc.view.MultiStateView;
import com.velvovan.familybook.R;

public class AddIncomeExpendRecordActivity_ViewBinding implements Unbinder {
  private AddIncomeExpendRecordActivity target;

  /**
   * Each of these view fields is kept only so unbind can detach the listener it was given.
   */
  private View view2131296608;

  private View view2131296384;

  private View view2131296378;

  @UiThread
  public AddIncomeExpendRecordActivity_ViewBinding(AddIncomeExpendRecordActivity target) {
    // Uses the window's decor view as the search root, which covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddIncomeExpendRecordActivity_ViewBinding(final AddIncomeExpendRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted description if the id is missing or the view has a
    // different type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
    target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multiply, "field 'mMultiStateView'", MultiStateView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back_btn, "method 'onViewClicked'");
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_load, "method 'onViewClicked'");
    view2131296384 = view;
    // btn_load and btn_back both call the View overload, which tells them apart by id; the
    // debounced listener drops a repeat click that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddIncomeExpendRecordActivity target = this.target;
    // A second unbind throws, since target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPage = null;
    target.mMultiStateView = null;

    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131296384.setOnClickListener(null);
    view2131296384 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
  }
}
