/*
 * Edits a book's overall budget and the budgets of its expense types, then returns the book to the
 * caller. initData reads the BookBean from the "book" extra, shows its budget sum in the edit
 * field and passes the book to the presenter. The presenter fills the type list through
 * loadBudgetTypes and reports the sum of the type budgets through setTotalBudgetNumber. The
 * totalBudget field keeps that sum until setResult(BookBean), which writes the larger of the typed
 * total and that sum into the book and finishes with SetBudget_ResultCode.
 */
package com.velvovan.familybook.mvp.ui.activity.budget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velvovan.familybook.R;
import com.velvovan.familybook.app.constants.ARouterPathConstant;
import com.velvovan.familybook.app.constants.IntentResultCode;
import com.velvovan.familybook.di.component.DaggerSetBudgetComponent;
import com.velvovan.familybook.mvp.contract.SetBudgetContract;
import com.velvovan.familybook.mvp.model.entity.book.BookBean;
import com.velvovan.familybook.mvp.presenter.SetBudgetPresenter;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

@Route(path = ARouterPathConstant.ACTIVITY_URL_SET_BUDGET)
public class SetBudgetActivity extends BaseActivity<SetBudgetPresenter> implements SetBudgetContract.View {

    @BindView(R.id.tv_budget_number)
    EditText tvBudgetNumber;
    @BindView(R.id.rv_type_budget)
    RecyclerView rvTypeBudget;
    @BindView(R.id.iv_add_expend_type_btn)
    ImageView ivAddExpendTypeBtn;

    //有预算的分类总预算
    private float totalBudget = 0f;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerSetBudgetComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_set_budget;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);

        //账本
        BookBean bookBean = getBookBean();

        //预算总额
        tvBudgetNumber.setText("" + bookBean.getBudgetSum());
        if (mPresenter != null)
            mPresenter.init(bookBean);

    }

    private BookBean getBookBean() {
        //获取bookBean
        BookBean bookBean = getIntent().getParcelableExtra("book");
        // A missing extra becomes a new BookBean, and a null type list becomes an empty list. This
        // way initData and the presenter always get a non-null book with a non-null list.
        if (bookBean == null) {
            bookBean = new BookBean();
        }
        if (bookBean.getExpendTypeList() == null) {
            bookBean.setExpendTypeList(new ArrayList<>());
        }
        return bookBean;
    }

    @Override
    public boolean isNewCreateBook() {
        //是否是新建账本
        return getIntent().getBooleanExtra("isNewCreateBook", false);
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

    @OnClick({R.id.iv_toolbar_back_btn, R.id.tv_save_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back_btn:
                killMyself();
                break;
            case R.id.tv_save_btn:
                if (mPresenter != null) mPresenter.saveBudget();
                break;
        }
    }

    @Override
    public void loadBudgetTypes(RecyclerView.Adapter adapter) {
        if (rvTypeBudget != null) {
            rvTypeBudget.setAdapter(adapter);
            rvTypeBudget.setHasFixedSize(true);
            rvTypeBudget.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    @Override
    public void setTotalBudgetNumber(float totalBudget) {
        if (tvBudgetNumber != null) {
            // The value is rounded half-up to 2 decimals before it is stored, so 33.333 becomes
            // 33.33.
            this.totalBudget = new BigDecimal(totalBudget).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

            float budget = getBudget(tvBudgetNumber.getText().toString());
            //若已输入的有预算总分类的预算超过预算总额,则改为已有的总分类预算
            if (budget > this.totalBudget) {
                tvBudgetNumber.setText(String.valueOf(budget));
            } else {
                tvBudgetNumber.setText(String.valueOf(this.totalBudget));
            }
        }
    }

    private float getBudget(String budgetStr) {
        // Empty text, or text that Float.valueOf rejects such as "abc", counts as 0, so a bad
        // entry never throws here.
        if (TextUtils.isEmpty(budgetStr)) {
            return 0f;
        } else {
            try {
                return Float.valueOf(budgetStr);
            } catch (Exception e) {
                return 0f;
            }
        }
    }

    @Override
    public void setResult(BookBean bookBean) {
        //避免预算总额低于分类预算
        float budget = getBudget(tvBudgetNumber.getText().toString());
        // The same larger-value rule is applied again, because the field may have been edited
        // after setTotalBudgetNumber last set it. For example, a field of 100 against a
        // totalBudget of 320 saves 320.
        if (budget < totalBudget) {
            bookBean.setBudgetSum(totalBudget);
        } else {
            bookBean.setBudgetSum(getBudget(tvBudgetNumber.getText().toString()));
        }

        // The book goes back under the "book" key, the same key it was read from, and the screen
        // closes right after.
        Intent intent = new Intent();
        intent.putExtra("book", bookBean);
        setResult(IntentResultCode.SetBudget_ResultCode, intent);
        killMyself();
    }

    @Override
    public Activity getActivity() {
        return this;
    }


    //添加费用分类预算
    @OnClick(R.id.iv_add_expend_type_btn)
    public void onViewClicked() {
        if (mPresenter != null)
            mPresenter.showAddExpendTypeItemDialog(this);
    }
}
