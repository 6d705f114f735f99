/*
 * ButterKnife view binding for SeeBookMemberInfoActivity. The constructor finds each annotated
 * view by id, assigns it to the activity's fields, and routes clicks on the remove, save and back
 * views to onViewClicked through debouncing listeners. The three clickable views are also kept
 * here, so unbind can detach their listeners after nulling the activity's fields.
 */
package com.velvovan.familybook.mvp.ui.activity.book;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.velvovan.familybook.R;

public class SeeBookMemberInfoActivity_ViewBinding implements Unbinder {
  private SeeBookMemberInfoActivity target;

  private View removeMemberView;

  private View saveBtnView;

  private View backButtonView;

  @UiThread
  public SeeBookMemberInfoActivity_ViewBinding(SeeBookMemberInfoActivity target) {
    // With the decor view as root, any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeBookMemberInfoActivity_ViewBinding(final SeeBookMemberInfoActivity target,
      View source) {
    this.target = target;

    target.tvToolbarBookName = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_book_name, "field 'tvToolbarBookName'", TextView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tvBookName'", TextView.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvCreateBookTime = Utils.findRequiredViewAsType(source, R.id.tv_create_book_time, "field 'tvCreateBookTime'", TextView.class);
    // Both SwitchButton lookups throw if the id is missing or the view is not a SwitchButton, so
    // the layout must declare them with that exact type.
    target.switchBtnBookPermission = Utils.findRequiredViewAsType(source, R.id.switch_btn_book_permission, "field 'switchBtnBookPermission'", SwitchButton.class);
    target.switchBtnInvitePermission = Utils.findRequiredViewAsType(source, R.id.switch_btn_invite_permission, "field 'switchBtnInvitePermission'", SwitchButton.class);
    View view;
    // The remove button and the save text are each both a field and a click target. Each is found
    // once, cast for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_remove_member, "field 'btnRemoveMember' and method 'onViewClicked'");
    target.btnRemoveMember = Utils.castView(view, R.id.btn_remove_member, "field 'btnRemoveMember'", Button.class);
    removeMemberView = view;
    // Debouncing drops repeat clicks that arrive before the main thread handles the previous one,
    // so a double tap does not call showDelHintDialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_btn, "field 'tvSaveBtn' and method 'onViewClicked'");
    target.tvSaveBtn = Utils.castView(view, R.id.tv_save_btn, "field 'tvSaveBtn'", TextView.class);
    saveBtnView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeBookMemberInfoActivity target = this.target;
    // Clearing target first makes any later unbind throw here instead of touching the listener
    // views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarBookName = null;
    target.tvBookName = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvCreateBookTime = null;
    target.switchBtnBookPermission = null;
    target.switchBtnInvitePermission = null;
    target.btnRemoveMember = null;
    target.tvSaveBtn = null;

    removeMemberView.setOnClickListener(null);
    removeMemberView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
