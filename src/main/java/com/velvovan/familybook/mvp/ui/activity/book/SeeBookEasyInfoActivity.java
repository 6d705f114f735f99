/*
 * Shows one book's summary (name, owner avatar and nickname, age in days, income and expense
 * totals, member list) and passes user actions to the injected presenter. Dagger injects the
 * presenter in setupActivityComponent. initData then gives it the book id from the launching
 * Intent. The presenter sends results back through loadBookInfo, loadMemberList, setMultiStateView
 * and setInviteVisible. Book info is requested again from the load button and when a child screen
 * returns with the permission-changed result code. View fields are null-checked before use because
 * unbinding clears all of them together.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.kennyc.view.MultiStateView;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.constants.ARouterPathConstant;
import com.velvovan.familybook.app.constants.IntentReqCode;
import com.velvovan.familybook.app.constants.IntentResultCode;
import com.velvovan.familybook.di.component.DaggerSeeBookEasyInfoComponent;
import com.velvovan.familybook.mvp.contract.SeeBookEasyInfoContract;
import com.velvovan.familybook.mvp.model.entity.book.BookUser;
import com.velvovan.familybook.mvp.presenter.SeeBookEasyInfoPresenter;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;

/**
 * Registered with ARouter under this path so other screens can open it by route; the caller is
 * expected to put a long extra named bookId.
 */
@Route(path = ARouterPathConstant.ACTIVITY_URL_see_book_easy_info)
public class SeeBookEasyInfoActivity extends BaseActivity<SeeBookEasyInfoPresenter> implements SeeBookEasyInfoContract.View {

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
    @BindView(R.id.tv_income_expend_number)
    TextView tvIncomeExpendNumber;
    @BindView(R.id.rv_book_member)
    RecyclerView rvBookMember;
    @BindView(R.id.multiply)
    MultiStateView mMultiStateView;
    @BindView(R.id.btn_invite_member)
    Button btnInviteMember;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_see_book_easy_info;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSeeBookEasyInfoComponent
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
        // Every presenter call in this class is guarded the same way, so nothing happens if
        // injection left mPresenter null.
        if (mPresenter != null) {
            mPresenter.init(getBookId());
        }
    }

    /**
     * Reads the Intent on each call and returns -1 when the bookId extra is missing. The presenter
     * then receives -1 rather than an exception; init and getInviteLink both use this value.
     */
    private long getBookId() {
        Intent intent = getIntent();
        return intent.getLongExtra("bookId", -1L);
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

    @OnClick({R.id.iv_toolbar_back_btn, R.id.btn_invite_member})
    public void onViewClicked(View view) {
        // The back icon and the invite button share this handler; the switch picks the action by
        // view id and ignores any other id.
        switch (view.getId()) {
            case R.id.iv_toolbar_back_btn:
                killMyself();
                break;
            case R.id.btn_invite_member:
                if (mPresenter != null) {
                    mPresenter.getInviteLink(getBookId());
                }
                break;
        }
    }

    /**
     * Bound to the load button. Unlike init, reqBookInfo takes no book id argument.
     */
    @OnClick(R.id.btn_load)
    public void onViewClick2() {
        if (mPresenter != null) {
            mPresenter.reqBookInfo();
        }
    }

    @Override
    public void setMultiStateView(MultiStateView.ViewState viewState) {
        if (mMultiStateView != null) {
            mMultiStateView.setViewState(viewState);
        }
    }

    @Override
    public void loadMemberList(RecyclerView.Adapter adapter) {
        // Adapter, fixed size and a vertical LinearLayoutManager are set together; a second call
        // replaces both the adapter and the layout manager.
        if (rvBookMember != null) {
            rvBookMember.setAdapter(adapter);
            rvBookMember.setHasFixedSize(true);
            rvBookMember.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    @Override
    public void loadBookInfo(BookUser myBookUser, float income, float expend) {
        // Only tvBookName is checked because all these views are bound and cleared at the same
        // moment. myBookUser itself must be non-null.
        if (tvBookName != null) {
            String createTime = "创建" + myBookUser.getDays() + "天";
            tvCreateBookTime.setText(createTime);

            tvToolbarBookName.setText(myBookUser.getBookName());
            tvBookName.setText(myBookUser.getBookName());
            tvUserName.setText(myBookUser.getNickname());

            Glide.with(this)
                    .load(myBookUser.getHeadUrl())
                    .error(R.mipmap.default_head_ic)
                    .placeholder(R.mipmap.default_head_ic)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(ivUserHead);
            // Floats use their default string form, so income 12.5 and expend 3 give the two lines
            // 收入：12.5 and 支出：3.0, with no rounding or currency format.
            String incomeExpendStr = "收入：" + income + "\n支出：" + expend;
            tvIncomeExpendNumber.setText(incomeExpendStr);
        }
    }

    /**
     * 设置布局邀请好友按钮是否可见
     */
    @Override
    public void setInviteVisible(boolean isInviteVisible) {
        if (btnInviteMember != null) {
            // GONE, not INVISIBLE, so the hidden button gives up its layout space.
            btnInviteMember.setVisibility(isInviteVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Book info is requested again only for this request code combined with
        // SeeBookMemberInfo_ResultCode, which SeeBookMemberInfoActivity.setResultAndBack sets.
        // Cancelled or other results leave the screen unchanged.
        if (requestCode == IntentReqCode.SeeBookEasyInfo_Code) {
            switch (resultCode) {
                case IntentResultCode.SeeBookMemberInfo_ResultCode:
                    //更改了用户权限
                    if (mPresenter != null) {
                        mPresenter.reqBookInfo();
                    }
                    break;
            }
        }
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }
}
