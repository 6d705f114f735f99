/*
 * Hosts the edit screen for one existing record. After injection, initData starts the presenter.
 * The presenter later hands a book list to loadFragment, which titles the toolbar from the
 * record's type and places one entry fragment built from the record in the intent. That fragment
 * reports the changed entry through onSubmitCallback, which goes to reqEditIncomeExpendData; the
 * presenter then calls setResultAndBack to report the edit to the caller and close. The load
 * button re-runs reqMyAllBook and the toolbar back button finishes.
 */
package com.velvovan.familybook.mvp.ui.activity.ierecord;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.kennyc.view.MultiStateView;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.constants.ARouterPathConstant;
import com.velvovan.familybook.app.constants.IntentResultCode;
import com.velvovan.familybook.app.ic.OnSubmitIncomeExpendCallback;
import com.velvovan.familybook.di.component.DaggerEditIncomeExpendRecordComponent;
import com.velvovan.familybook.mvp.contract.EditIncomeExpendRecordContract;
import com.velvovan.familybook.mvp.model.entity.book.BookBean;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendBean;
import com.velvovan.familybook.mvp.model.entity.other_book.AddOrEditIncomeExpendBean;
import com.velvovan.familybook.mvp.presenter.EditIncomeExpendRecordPresenter;
import com.velvovan.familybook.mvp.ui.fragment.AddIncomeOrExpendFragment;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;

import java.util.List;

/**
 * <pre>
 *     desc   : 编辑收支界面
 *     remark :
 * </pre>
 */
@Route(path = ARouterPathConstant.ACTIVITY_URL_Edit_Income_Expend_Record)
public class EditIncomeExpendRecordActivity extends BaseActivity<EditIncomeExpendRecordPresenter> implements EditIncomeExpendRecordContract.View, OnSubmitIncomeExpendCallback {
    @BindView(R.id.multiply)
    MultiStateView mMultiStateView;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Building the component with this view and injecting it assigns mPresenter; each
        // presenter call in this class checks it for null first.
        DaggerEditIncomeExpendRecordComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_edit_income_expend_record; //视图布局
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);
        if (mPresenter != null) {
            mPresenter.init();
        }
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

    @OnClick(R.id.btn_load)
    public void onViewClicked2() {
        if (mPresenter != null) {
            mPresenter.reqMyAllBook(this);
        }
    }

    @Override
    public void setMultiStateView(MultiStateView.ViewState viewState) {
        if (mMultiStateView != null) {
            mMultiStateView.setViewState(viewState);
        }
    }

    /**
     * Called by the presenter with the books to choose from; the record's type must be non-null,
     * because it is compared with equals directly.
     */
    @Override
    public void loadFragment(List<BookBean> bookList) {
        /* 加载fragment */
        if (getIeBean().getType().equals("spend")) {
            // Only the type "spend" gives the expense title; any other type falls through to the
            // income title below.
            tvTitle.setText("编辑支出");
        } else {
            tvTitle.setText("编辑收入");
        }

        // The fragment receives the income flag, the book id, the books and the record to edit,
        // each re-read from the intent through the helper methods.
        AddIncomeOrExpendFragment fragment = AddIncomeOrExpendFragment.newInstance(
                getIeBean().isIncome(),
                getBookId(),
                bookList,
                getIeBean()
        );
        // commitAllowingStateLoss lets the replace go through instead of throwing if the book list
        // arrives after the activity has saved its state; the transaction may then be lost if the
        // activity is later restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout, fragment).commitAllowingStateLoss();
    }

    /**
     * Returns -1 when the launching intent has no bookId extra.
     */
    private long getBookId() {
        Intent i = getIntent();
        return i.getLongExtra("bookId", -1L);
    }


    private IncomeExpendBean getIeBean() {
        Intent i = getIntent();
        // The intent must carry this parcelable with a non-null type; otherwise the next line
        // throws a NullPointerException.
        IncomeExpendBean bean = i.getParcelableExtra("IncomeExpendBean");
        // Derives the income flag from the type on every call: "income" gives true, while "spend"
        // or any other value gives false.
        bean.setIncome(bean.getType().equals("income"));

        return bean;
    }


    /**
     * 提交编辑记录回调
     *
     * @param incomeOrExpend 编辑的收支记录
     */
    @Override
    public void onSubmitCallback(AddOrEditIncomeExpendBean incomeOrExpend) {
        if (mPresenter != null) {
            mPresenter.reqEditIncomeExpendData(this, incomeOrExpend);
        }
    }

    @Override
    public void setResultAndBack() {
        // The result code is set before finishing so that the caller's onActivityResult receives
        // it.
        setResult(IntentResultCode.EditIncomeExpend_ResultCode);
        killMyself();
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }
}
