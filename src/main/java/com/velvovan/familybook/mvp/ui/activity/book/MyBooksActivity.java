/*
 * Lists the user's books and switches into an edit mode where a book can be deleted or renamed.
 * The injected presenter, started by init() in initData, supplies the list adapter through
 * loadBooks, sets the view state and toggles edit mode through setIsEditStart. The add button
 * opens the default-books screen by route, and onRestart re-requests all books so data is
 * refreshed on return from another screen. Edit can be entered only while the content state is
 * shown.
 */
package com.velvovan.familybook.mvp.ui.activity.book;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.kennyc.view.MultiStateView;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.constants.ARouterPathConstant;
import com.velvovan.familybook.app.handler.ArouterHandler;
import com.velvovan.familybook.di.component.DaggerMyBooksComponent;
import com.velvovan.familybook.mvp.contract.MyBooksContract;
import com.velvovan.familybook.mvp.presenter.MyBooksPresenter;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;

@Route(path = ARouterPathConstant.ACTIVITY_URL_MY_BOOKS)
public class MyBooksActivity extends BaseActivity<MyBooksPresenter> implements MyBooksContract.View {

    @BindView(R.id.multiply)
    MultiStateView mMultiStateView;
    @BindView(R.id.rv_books)
    RecyclerView rvBooks;
    @BindView(R.id.ib_add_book)
    ImageButton ibAddBook;
    /**
     * Bottom bar with delete and rename, visible only in edit mode.
     */
    @BindView(R.id.cl_bottom_edit)
    ConstraintLayout clBottomEdit;
    /**
     * Toolbar button whose label flips between its two texts in setIsEditStart.
     */
    @BindView(R.id.tv_toolbar_edit_btn)
    TextView tvEditBtn;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMyBooksComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        KbStatusBarUtil.initStatusBar(this,Color.WHITE,true);
        if(mPresenter!=null)
            mPresenter.init();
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


    @OnClick({R.id.iv_toolbar_back_btn, R.id.tv_toolbar_edit_btn, R.id.ib_add_book})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back_btn:
                killMyself();
                break;
            case R.id.tv_toolbar_edit_btn:
                // Editing is blocked during loading or after an error, so editBooks is called only
                // while a list is on screen.
                if(mMultiStateView.getViewState() ==  MultiStateView.ViewState.CONTENT) {//必须是加载成功的状态才能编辑
                    if (mPresenter != null) {
                        mPresenter.editBooks();
                    }
                }
                break;
            case R.id.ib_add_book:
                // Navigates by route path, not through launchActivity.
                ArouterHandler.toActivity(ARouterPathConstant.ACTIVITY_URL_DEFAULT_BOOKS);
                break;
        }
    }

    @OnClick({R.id.tv_del_income_expend_record_btn, R.id.tv_edit_income_expend_record_btn})
    public void onViewClicked2(View view) {//编辑状态下的点击事件
        // These buttons sit in clBottomEdit, which is visible only in edit mode.
        if(mPresenter==null) return;
        switch (view.getId()) {
            case R.id.tv_del_income_expend_record_btn:
                mPresenter.delSelectBook();
                break;
            case R.id.tv_edit_income_expend_record_btn://重命名
                mPresenter.editSelectBook();
                break;
        }
    }

    @OnClick(R.id.btn_load)
    public void onViewClick3() {
        // Retry after a failed load re-requests the same full list that onRestart does.
        if(mPresenter!=null)
            mPresenter.reqMyAllBook(); //重新请求数据
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_books;
    }


    @Override
    public Activity getActivity() {
        return this;
    }


    @Override
    public void setMultiStateView(MultiStateView.ViewState viewState) {
        if(mMultiStateView!=null)
            mMultiStateView.setViewState(viewState);
    }

    @Override
    public void loadBooks(RecyclerView.Adapter adapter) {
        // Each call replaces the adapter and sets a new vertical LinearLayoutManager;
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size.
        if(rvBooks!=null){
            rvBooks.setAdapter(adapter);
            rvBooks.setHasFixedSize(true);
            rvBooks.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    @Override
    public void setIsEditStart(boolean isEdit) {
        // Edit mode hides the add button and shows the bottom bar; leaving it reverses both.
        tvEditBtn.setText(isEdit?"完成":"编辑");
        ibAddBook.setVisibility(isEdit?View.GONE:View.VISIBLE);
        clBottomEdit.setVisibility(isEdit?View.VISIBLE:View.GONE);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if(mPresenter!=null){
            mPresenter.reqMyAllBook();
        }
    }
}
