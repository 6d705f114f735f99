/*
 * ButterKnife view binding for SeeBookEasyInfoActivity. The constructor finds each annotated view
 * in the source hierarchy, writes it into the activity's package-visible fields, and attaches
 * debouncing click listeners that call onViewClicked or onViewClick2. It keeps the target and the
 * three clickable views so that unbind can null the fields and detach the listeners. After unbind,
 * this binding cannot be used again.
 */
package com.velvovan.familybook.mvp.ui.activity.book;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.velvovan.familybook.R;

public class SeeBookEasyInfoActivity_ViewBinding implements Unbinder {
  private SeeBookEasyInfoActivity target;

  private View inviteMemberView;

  private View backButtonView;

  private View loadButtonView;

  @UiThread
  public SeeBookEasyInfoActivity_ViewBinding(SeeBookEasyInfoActivity target) {
    // Using the window's decor view as root makes every id in the activity's whole content
    // hierarchy reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeBookEasyInfoActivity_ViewBinding(final SeeBookEasyInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent or the view has another type, so the layout must contain all these ids.
    target.tvToolbarBookName = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_book_name, "field 'tvToolbarBookName'", TextView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvCreateBookTime = Utils.findRequiredViewAsType(source, R.id.tv_create_book_time, "field 'tvCreateBookTime'", TextView.class);
    target.tvIncomeExpendNumber = Utils.findRequiredViewAsType(source, R.id.tv_income_expend_number, "field 'tvIncomeExpendNumber'", TextView.class);
    target.rvBookMember = Utils.findRequiredViewAsType(source, R.id.rv_book_member, "field 'rvBookMember'", RecyclerView.class);
    target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multiply, "field 'mMultiStateView'", MultiStateView.class);
    View view;
    // The invite button is both a field and a click target. It is looked up once, cast for the
    // field, and kept in inviteMemberView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_invite_member, "field 'btnInviteMember' and method 'onViewClicked'");
    target.btnInviteMember = Utils.castView(view, R.id.btn_invite_member, "field 'btnInviteMember'", Button.class);
    inviteMemberView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has handled the
    // previous one, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back_btn, "method 'onViewClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_load, "method 'onViewClick2'");
    loadButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick2();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeBookEasyInfoActivity target = this.target;
    // A second unbind fails here instead of reaching the listener views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarBookName = null;
    target.tvBookName = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvCreateBookTime = null;
    target.tvIncomeExpendNumber = null;
    target.rvBookMember = null;
    target.mMultiStateView = null;
    target.btnInviteMember = null;

    inviteMemberView.setOnClickListener(null);
    inviteMemberView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    loadButtonView.setOnClickListener(null);
    loadButtonView = null;
  }
}
