/*
 * Runs the screen for creating a new book. It reads an optional BookBean from the launching
 * Intent's "book" extra, shows that book's name, and hands the book to the presenter, which then
 * holds the editing logic. Clicks on budget, save and rename are passed straight to presenter
 * calls. The budget screen's reply comes back through onActivityResult, and only its expense type
 * list and budget sum are forwarded to the presenter. Every presenter call is skipped while
 * mPresenter is null.
 */
package com.velvovan.familybook.mvp.ui.activity.book;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.constants.ARouterPathConstant;
import com.velvovan.familybook.app.constants.IntentReqCode;
import com.velvovan.familybook.app.constants.IntentResultCode;
import com.velvovan.familybook.di.component.DaggerAddBookComponent;
import com.velvovan.familybook.mvp.contract.AddBookContract;
import com.velvovan.familybook.mvp.model.entity.book.BookBean;
import com.velvovan.familybook.mvp.presenter.AddBookPresenter;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;

/**
 * 新建账本界面
 */
@Route(path = ARouterPathConstant.ACTIVITY_URL_ADD_BOOK)
public class AddBookActivity extends BaseActivity<AddBookPresenter> implements AddBookContract.View {

  /**
   * This view serves both as the name label and as the rename click target. The view binding sets
   * it to null on unbind, which is why setBookName checks for null.
   */
  @BindView(R.id.tv_book_name_btn) TextView tvBookNameBtn;

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    DaggerAddBookComponent.builder().appComponent(appComponent).view(this).build().inject(this);
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_add_book;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);
    // getBook never returns null. Without a "book" extra, a fresh BookBean is used, so both the
    // name label and the presenter start from an empty book.
    final BookBean book = getBook();
    setBookName(book.getName());
    if (mPresenter != null) mPresenter.init(book);
  }

  private BookBean getBook() {
    // The key "book" must match the key the caller used for the Parcelable. Any other key yields
    // null here, and the screen silently falls back to an empty book.
    BookBean bookTemp = getIntent().getParcelableExtra("book");
    if (bookTemp == null) bookTemp = new BookBean();
    return bookTemp;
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

  @OnClick(R.id.iv_toolbar_back_btn)
  public void onViewClicked() {
    killMyself();
  }

  @OnClick({ R.id.tv_set_budget_btn, R.id.btn_save_book, R.id.tv_book_name_btn })
  public void onViewClicked2(View view) {
    // When injection left no presenter, clicks are dropped here instead of throwing a
    // NullPointerException inside the switch.
    if (mPresenter == null) return;
    switch (view.getId()) {
      case R.id.tv_set_budget_btn://预算
        mPresenter.toSetBudget();
        break;
      case R.id.btn_save_book://保存账本
        mPresenter.saveBook();
        break;
      case R.id.tv_book_name_btn://改名
        // Passes this activity itself to the presenter so it has an activity to show the rename
        // dialog on.
        mPresenter.showRenameDialog(this);
        break;
    }
  }

  @Override public void setBookName(String bookName) {
    if (tvBookNameBtn != null) tvBookNameBtn.setText(bookName);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A result is used only when data is present, the request code is AddBook_Code and the result
    // code is SetBudget_ResultCode. Any other pairing, such as a cancelled budget screen with no
    // data, changes nothing.
    if (mPresenter != null && data != null) {
      if (requestCode == IntentReqCode.AddBook_Code && resultCode == IntentResultCode.SetBudget_ResultCode) {//设置总预算的过程
        // Only the expense type list and budget sum reach the presenter. Other fields of the
        // returned book, such as its name, are ignored.
        BookBean bookTemp = data.getParcelableExtra("book");
        if (bookTemp != null) mPresenter.setBudgetResult(bookTemp.getExpendTypeList(), bookTemp.getBudgetSum());
      }
    }
  }

  /**
   * Satisfies the contract's view interface, giving the presenter this screen as a plain Activity.
   */
  @Override public Activity getActivity() {
    return this;
  }
}
