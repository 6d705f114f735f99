/*
 * Supplies the add-book screen's network calls. Each method obtains the DataApiService Retrofit
 * interface from the repository manager and returns its Observable as is, leaving subscription and
 * threading to the caller. One call fetches a book's budget types; the other posts a new book as a
 * JSON body. Dagger fills mGson and mApplication after construction, and onDestroy clears them.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.familybook.mvp.contract.AddBookContract;
import com.velvovan.familybook.mvp.model.api.service.DataApiService;
import com.velvovan.familybook.mvp.model.entity.other_book.BookCreateBean;
import com.velvovan.familybook.mvp.model.entity.resp.AddBookResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookBudgetTypeResult;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@ActivityScope
public class AddBookModel extends BaseModel implements AddBookContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddBookModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * The base cleanup runs first, then the injected fields are nulled, so any code reading them
     * after onDestroy sees null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<GetBookBudgetTypeResult>reqBookBudgetType(long bookId) {
        // The type string "spend" is fixed, so this request always asks for that category,
        // whatever bookId is.
        return mRepositoryManager.obtainRetrofitService(DataApiService.class).
                getBookBudgetTypes("spend",bookId);
    }

    @Override
    public Observable<AddBookResult>reqSaveBook(BookCreateBean bookBean) {
        // The body is built with a fresh default Gson rather than the injected mGson, so any
        // settings on the injected instance do not apply here.
        String json = new Gson().toJson(bookBean);
        // The JSON string becomes the raw request body, labelled application/json.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return mRepositoryManager.obtainRetrofitService(DataApiService.class).addBook(requestBody);
    }


}
