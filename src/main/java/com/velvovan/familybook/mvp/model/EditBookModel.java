/*
 * Activity-scoped model for editing a book. It loads the book's expense budget types, sends a book
 * update as a JSON request body, and reads and sets the user's default book. updateBook copies
 * BookBean fields into an UpdateBookBean and converts each expense type into a budget entry. It
 * then serializes the result and posts it to DataApiService.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.familybook.mvp.contract.EditBookContract;
import com.velvovan.familybook.mvp.model.api.service.DataApiService;
import com.velvovan.familybook.mvp.model.entity.book.BookBean;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendTypeBean;
import com.velvovan.familybook.mvp.model.entity.other_book.UpdateBookBean;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookBudgetTypeResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetUserDefaultBookResult;
import com.velvovan.familybook.mvp.model.entity.resp.SetDefaultShowBookResult;
import com.velvovan.familybook.mvp.model.entity.resp.UpdateBookResult;
import com.velvovan.cytero_utils_library.KbListUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class EditBookModel extends BaseModel implements EditBookContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public EditBookModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<GetBookBudgetTypeResult> reqBookExpendTypeList(long bookId) {
        // The fixed "spend" argument limits the list to expense types for the given book id.
        return mRepositoryManager.obtainRetrofitService(DataApiService.class).getBookBudgetTypesByBookId("spend", bookId);
    }

    @Override
    public Observable<UpdateBookResult> updateBook(String account, BookBean bookBean) {
        // Builds the request object field by field, so any BookBean field not copied here is not
        // sent; bookBean must not be null.
        UpdateBookBean updateBookBean = new UpdateBookBean();
        updateBookBean.setAccount(account);
        updateBookBean.setId(bookBean.getBookId());
        updateBookBean.setBookName(bookBean.getName());
        updateBookBean.setStartdate(bookBean.getCreateDate());
        updateBookBean.setBudgetSum(bookBean.getBudgetSum());

        // The budget list is always attached. When the expense-type check fails it stays empty, so
        // Gson writes it as an empty array instead of leaving it out.
        List<UpdateBookBean.Budget> budgets = new ArrayList<>();
        if (KbListUtils.isNotNull(bookBean.getExpendTypeList())) {
            for (IncomeExpendTypeBean bean : bookBean.getExpendTypeList()) {
                // Adds one budget entry per expense type, in the order of the book's list.
                budgets.add(UpdateBookBean.Budget.getInstance(bean));
            }
        }

        updateBookBean.setBudgetList(budgets);
        // A new Gson is built here instead of the injected mGson, so settings on the injected
        // instance do not affect this request.
        String json = new Gson().toJson(updateBookBean);
        // The media type has no charset, so OkHttp encodes the JSON string as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        return mRepositoryManager.obtainRetrofitService(DataApiService.class).updateBook(body);
    }

    @Override
    public Observable<GetUserDefaultBookResult> getUserDefaultBook(String account) {
        // Reads the default book for the given account with no local processing.
        return mRepositoryManager.obtainRetrofitService(DataApiService.class).getUserDefaultBook(account);
    }

    @Override
    public Observable<SetDefaultShowBookResult> setUserDefaultBook(String account, long bookId, boolean isDefault) {
        // Sends the book id and the isDefault flag unchanged for the given account.
        return mRepositoryManager.obtainRetrofitService(DataApiService.class).setUserDefaultBook(account, bookId, isDefault);
    }
}
