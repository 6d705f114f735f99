/*
 * Connects ExportBookActivity's layout to its fields and click handlers. The constructor looks up
 * each required view by id, casts it into the activity's field, and attaches a debounced listener
 * that calls the matching onViewClicked method. It keeps its own reference to every clickable view
 * so unbind can detach those listeners. unbind nulls the activity's view fields and the listeners
 * and may run only once.
 */
package com.velvovan.familybook.mvp.ui.activity.book;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.velvovan.familybook.R;

public class ExportBookActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as its already-cleared flag.
   */
  private ExportBookActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners; the back, retry and export
   * buttons have no field in the activity.
   */
  private View tvBookNameBtnView;

  private View tvStartDateBtnView;

  private View tvEndDateBtnView;

  private View ivToolbarBackBtnView;

  private View btnLoadView;

  private View btnExportBillView;

  @UiThread
  public ExportBookActivity_ViewBinding(ExportBookActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExportBookActivity_ViewBinding(final ExportBookActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws with this description in the message; the same view serves as both the
    // field and the click source.
    view = Utils.findRequiredView(source, R.id.tv_book_name_btn, "field 'tvBookNameBtn' and method 'onViewClicked'");
    target.tvBookNameBtn = Utils.castView(view, R.id.tv_book_name_btn, "field 'tvBookNameBtn'", TextView.class);
    tvBookNameBtnView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap starts a single action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_start_date_btn, "field 'tvStartDateBtn' and method 'onViewClicked'");
    target.tvStartDateBtn = Utils.castView(view, R.id.tv_start_date_btn, "field 'tvStartDateBtn'", TextView.class);
    tvStartDateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date_btn, "field 'tvEndDateBtn' and method 'onViewClicked'");
    target.tvEndDateBtn = Utils.castView(view, R.id.tv_end_date_btn, "field 'tvEndDateBtn'", TextView.class);
    tvEndDateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multiply, "field 'mMultiStateView'", MultiStateView.class);
    // The back button has no field; its listener calls the no-argument onViewClicked, which
    // finishes the activity.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back_btn, "method 'onViewClicked'");
    ivToolbarBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Retry is routed to onViewClicked2, which re-requests the books.
    view = Utils.findRequiredView(source, R.id.btn_load, "method 'onViewClicked2'");
    btnLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    // Export goes through the same onViewClicked switch as the date and book buttons, told apart
    // by view id.
    view = Utils.findRequiredView(source, R.id.btn_export_bill, "method 'onViewClicked'");
    btnExportBillView = view;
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
    ExportBookActivity target = this.target;
    // A second unbind fails fast instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared fields make the activity's null-checked setters, such as setBookName and
    // setMultiStateView, do nothing after unbinding.
    target.tvBookNameBtn = null;
    target.mRadioGroup = null;
    target.tvStartDateBtn = null;
    target.tvEndDateBtn = null;
    target.mMultiStateView = null;

    // Removing each listener drops the anonymous class's reference to the activity held by the
    // view.
    tvBookNameBtnView.setOnClickListener(null);
    tvBookNameBtnView = null;
    tvStartDateBtnView.setOnClickListener(null);
    tvStartDateBtnView = null;
    tvEndDateBtnView.setOnClickListener(null);
    tvEndDateBtnView = null;
    ivToolbarBackBtnView.setOnClickListener(null);
    ivToolbarBackBtnView = null;
    btnLoadView.setOnClickListener(null);
    btnLoadView = null;
    btnExportBillView.setOnClickListener(null);
    btnExportBillView = null;
  }
}
