/*
 * Runs the screen that edits an existing book. It reads the BookBean from the Intent's "book"
 * extra, falling back to an empty one, shows its name, and hands it to the presenter. Beyond what
 * the add screen does, it exposes a default-book switch to the presenter through setIsDefaultBook
 * and isDefaultBook. Budget, save and rename clicks become presenter calls. A budget result is
 * accepted only for the EditBook_Code request, and only its expense types and budget sum are
 * forwarded.
 */
package com.velvovan.familybook.mvp.ui.activity.book;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.suke.widget.SwitchButton;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.constants.ARouterPathConstant;
import com.velvovan.familybook.app.constants.IntentReqCode;
import com.velvovan.familybook.app.constants.IntentResultCode;
import com.velvovan.familybook.di.component.DaggerEditBookComponent;
import com.velvovan.familybook.mvp.contract.EditBookContract;
import com.velvovan.familybook.mvp.model.entity.book.BookBean;
import com.velvovan.familybook.mvp.presenter.EditBookPresenter;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;

/**
 * 编辑账本界面
 */
@Route(path = ARouterPathConstant.ACTIVITY_URL_Edit_book)
public class EditBookActivity extends BaseActivity<EditBookPresenter> implements EditBookContract.View {

  @BindView(R.id.tv_book_name_btn) TextView tvBookNameBtn;
  /**
   * The switch only reflects whether this book is the default. The presenter reads it through
   * isDefaultBook and sets it through setIsDefaultBook.
   */
  @BindView(R.id.switch_btn_default_book) SwitchButton switchBtnDefaultBook;

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    DaggerEditBookComponent.builder().appComponent(appComponent).view(this).build().inject(this);
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_edit_book;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);
    // getBook never returns null. A missing "book" extra yields a new BookBean, so this screen
    // then edits an empty book.
    final BookBean book = getBook();
    setBookName(book.getName());
    if (mPresenter != null) mPresenter.init(book);
  }

  private BookBean getBook() {
    BookBean bookTemp = getIntent().getParcelableExtra("book");
    if (bookTemp == null) bookTemp = new BookBean();
    return bookTemp;
  }

  @Override public void setBookName(String bookName) {
    if (tvBookNameBtn != null) tvBookNameBtn.setText(bookName);
  }

  @Override public void setIsDefaultBook(boolean isDefaultBook) {
    // Ignored when the view is unbound, so a late call from the presenter does nothing.
    if (switchBtnDefaultBook != null) switchBtnDefaultBook.setChecked(isDefaultBook);
  }

  @Override public boolean isDefaultBook() {
    // Returns false both when the switch is off and when it is unbound. A caller cannot tell those
    // two cases apart.
    return switchBtnDefaultBook != null && switchBtnDefaultBook.isChecked();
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
    // With no injected presenter, the click does nothing instead of failing in the switch below.
    if (mPresenter == null) return;
    switch (view.getId()) {
      case R.id.tv_set_budget_btn://预算
        mPresenter.toSetBudget();
        break;
      case R.id.btn_save_book://保存账本
        mPresenter.saveBook();
        break;
      case R.id.tv_book_name_btn://改名
        // Passes this activity so the presenter has an activity to show the rename dialog on.
        mPresenter.showRenameDialog(this);
        break;
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // data can be null, for example when the budget screen finishes without setting a result, so
    // nothing is read then.
    if (mPresenter != null && data != null) {
      // Requires the EditBook_Code request code. A budget result arriving with AddBook_Code is
      // ignored on this screen.
      if (requestCode == IntentReqCode.EditBook_Code && resultCode == IntentResultCode.SetBudget_ResultCode) {//设置总预算的过程
        BookBean bookTemp = data.getParcelableExtra("book");
        if (bookTemp != null) {
          // Only the expense type list and budget sum are forwarded. Any name or default flag in
          // the returned book is ignored.
          mPresenter.setBudgetResult(bookTemp.getExpendTypeList(), bookTemp.getBudgetSum());
        }
      }
    }
  }

  /**
   * Declares the narrower AppCompatActivity return type, giving the presenter this screen as an
   * AppCompatActivity.
   */
  @Override public AppCompatActivity getActivity() {
    return this;
  }

}
