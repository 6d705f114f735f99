/*
 * Shows one member's record in a book and lets the viewing user change that member's invite and
 * edit-book permissions or remove them. The viewer's and the target's BookUser both arrive as
 * Parcelable extras. initData fills the views from the target, then enables or hides controls
 * based on the viewer's rights. Saving writes the switch states into the held target object and
 * passes both users to the presenter; removal goes to the presenter's confirmation dialog.
 * setResultAndBack finishes with a result code that SeeBookEasyInfoActivity treats as a reload
 * signal.
 */
package com.velvovan.familybook.mvp.ui.activity.book;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.suke.widget.SwitchButton;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.constants.ARouterPathConstant;
import com.velvovan.familybook.app.constants.IntentResultCode;
import com.velvovan.familybook.di.component.DaggerSeeBookMemberInfoComponent;
import com.velvovan.familybook.mvp.contract.SeeBookMemberInfoContract;
import com.velvovan.familybook.mvp.model.entity.book.BookUser;
import com.velvovan.familybook.mvp.presenter.SeeBookMemberInfoPresenter;
import com.velvovan.cytero_utils_library.KbDensityUtil;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;

/**
 * 查看账本成员信息的activity
 */
@Route(path = ARouterPathConstant.ACTIVITY_URL_SEE_book_member_info)
public class SeeBookMemberInfoActivity extends BaseActivity<SeeBookMemberInfoPresenter> implements SeeBookMemberInfoContract.View {

    @BindView(R.id.tv_toolbar_book_name)
    TextView tvToolbarBookName;
    @BindView(R.id.tv_book_name)
    TextView tvBookName;
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_create_book_time)
    TextView tvCreateBookTime;
    @BindView(R.id.switch_btn_book_permission)
    SwitchButton switchBtnBookPermission;
    @BindView(R.id.switch_btn_invite_permission)
    SwitchButton switchBtnInvitePermission;
    @BindView(R.id.btn_remove_member)
    Button btnRemoveMember;
    @BindView(R.id.tv_save_btn)
    TextView tvSaveBtn;

    private BookUser myBookUser;   // 我在该账本的信息
    private BookUser mTargetBookUser; // 目标在该账本的信息

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myBookUser = null;
        mTargetBookUser = null;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_see_book_member_info;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSeeBookMemberInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 沉浸式状态栏
        KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);
        // Both extras must be present, because the two calls below dereference them without null
        // checks; a missing extra ends in a NullPointerException. Target info is set first, so the
        // switches show the target's flags before their enabled state is decided.
        myBookUser = getMyBookUser();
        mTargetBookUser = getTargetBookUser();
        setTargetBookUserInfo(mTargetBookUser);
        setMyPermissions(myBookUser, mTargetBookUser);
    }

    private BookUser getTargetBookUser() {
        Intent intent = getIntent();
        return intent.getParcelableExtra("TargetBookUser");
    }

    private BookUser getMyBookUser() {
        Intent intent = getIntent();
        return intent.getParcelableExtra("MyBookUser");
    }

    /**
     * Loads the avatar at a 48dp square, cropped to a circle, with default_head shown on error.
     * Each switch starts at the target's current flag.
     */
    private void setTargetBookUserInfo(BookUser targetBookUser) {
        Glide.with(this)
                .load(targetBookUser.getHeadUrl())
                .override(KbDensityUtil.dip2px(48))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .error(R.mipmap.default_head)
                .into(ivUserHead);
        tvToolbarBookName.setText(targetBookUser.getBookName());
        tvBookName.setText(targetBookUser.getBookName());
        tvUserName.setText(targetBookUser.getNickname());
        tvCreateBookTime.setText("加入" + targetBookUser.getDays() + "天");
        switchBtnBookPermission.setChecked(targetBookUser.isUpdateBook());
        switchBtnInvitePermission.setChecked(targetBookUser.isInvite());
    }

    /**
     * 设置我的权限有关的布局(需要权限的有：保存修改, 邀请和编辑账本的开关, 删除成员的按钮)
     */
    private void setMyPermissions(BookUser myBookUser, BookUser targetBookUser) {
        // Accounts are compared with equals, so the viewer's account must be non-null. Viewing
        // your own record disables both switches and hides save and remove.
        boolean sameAccount = myBookUser.getAccount().equals(targetBookUser.getAccount());
        // 身份码为2表示管理员
        boolean admin = myBookUser.getIdentityCode() == BookUser.IdentityCode_Creator;
        // 邀请的开关是否可按：我拥有编辑账本权限 && 目标不是我
        switchBtnInvitePermission.setEnabled(!sameAccount && myBookUser.isUpdateBook());
        // 编辑账本的开关是否可按：我拥有邀请权限 && 目标不是我
        switchBtnBookPermission.setEnabled(!sameAccount && myBookUser.isInvite());
        // 是管理员且目标不是我时可保存
        tvSaveBtn.setVisibility(admin && !sameAccount ? View.VISIBLE : View.GONE);
        // 删除按钮是否可见：不是自己 && 我是管理员
        btnRemoveMember.setVisibility(!sameAccount && admin ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * One handler serves back, save and remove, chosen by view id; other ids do nothing.
     */
    @OnClick({R.id.iv_toolbar_back_btn, R.id.tv_save_btn, R.id.btn_remove_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back_btn:
                killMyself();
                break;
            case R.id.tv_save_btn:
                if (mPresenter != null) {
                    // Switch changes are copied into mTargetBookUser only on this path, so
                    // toggling alone leaves the held record unchanged.
                    mPresenter.saveModify(myBookUser, updateTargetBookUser());
                }
                break;
            case R.id.btn_remove_member:
                if (mPresenter != null) {
                    mPresenter.showDelHintDialog(myBookUser, mTargetBookUser);
                }
                break;
        }
    }

    /**
     * 按开关状态更新目标用户的邀请和编辑账本权限
     */
    private BookUser updateTargetBookUser() {
        // Changes mTargetBookUser in place and returns that same object, so the new flags stay on
        // the held record no matter what the presenter does with it.
        boolean invite = switchBtnInvitePermission.isChecked();
        boolean updateBook = switchBtnBookPermission.isChecked();
        mTargetBookUser.setIsInvite(invite);
        mTargetBookUser.setIsUpdate(updateBook);
        return mTargetBookUser;
    }

    @Override
    public void setResultAndBack() {
        // 返回码500通知上一页刷新数据
        setResult(IntentResultCode.SeeBookMemberInfo_ResultCode);
        // Finishing right after setResult delivers the code to the caller's onActivityResult. No
        // data Intent is attached, so the caller gets only the code.
        killMyself();
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }
}
