/*
 * Model for adding income or expense categories. It fetches the category lists of several books in
 * one request, merges the response into a per-book map that the caller owns, and posts new
 * top-level or sub categories as JSON bodies. Each network method only builds the request and
 * returns the Retrofit Observable, so nothing is sent until the caller subscribes. The injected
 * Gson and Application fields are dropped in onDestroy.
 */
package com.velvovan.familybook.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.familybook.mvp.contract.AddIncomeOrExpendContract;
import com.velvovan.familybook.mvp.model.api.service.DataApiService;
import com.velvovan.familybook.mvp.model.entity.book.BookBean;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendTypeBean;
import com.velvovan.familybook.mvp.model.entity.other_book.AddIncomeExpendTypeBean;
import com.velvovan.familybook.mvp.model.entity.resp.AddSubTypeResult;
import com.velvovan.familybook.mvp.model.entity.resp.AddTypeResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookIncomeOrExpendTypeResult;
import com.velvovan.cytero_utils_library.KbStrUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@FragmentScope
public class AddIncomeOrExpendModel extends BaseModel implements AddIncomeOrExpendContract.Model {
    /**
     * Package-private rather than private, because AddIncomeOrExpendModel_MembersInjector assigns
     * this field directly from the same package.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AddIncomeOrExpendModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<GetBookIncomeOrExpendTypeResult> reqBookAllIncomeOrExpendType(List<BookBean> bookBeans, boolean isIncome) {
        String bookids = getBookIds(bookBeans);
        // The flag picks the type string sent to the server: true gives "income" and false gives
        // "spend". The same mapping is repeated in addIncomeExpendType.
        String type = isIncome? "income": "spend";
        return mRepositoryManager.obtainRetrofitService(DataApiService.class)
                .getBookAllTypes(bookids, type);
    }

    // Joins the book ids with commas.
    private String getBookIds(List<BookBean> bookBeans) {
        StringBuilder bookids = new StringBuilder();
        for(int i = 0; i < bookBeans.size(); i++) {
            BookBean bookBean = bookBeans.get(i);
            bookids.append(bookBean.getBookId());
            // The comma is added only between ids, never after the last one. For example, ids 3, 7
            // and 12 give "3,7,12". An empty list gives an empty string, and a null list throws.
            if(i < bookBeans.size() - 1) {
                bookids.append(",");
            }
        }
        return bookids.toString();
    }

    @Override
    public void initTypeMap(List<GetBookIncomeOrExpendTypeResult.Book> books, List<BookBean> oriBookList, Map<Long, List<IncomeExpendTypeBean>> typeMap) {
        // First pass: every requested book gets an entry, so a book missing from the response
        // still maps to an empty list rather than being absent. Entries already in the map are
        // kept and not cleared.
        for (BookBean bookBean : oriBookList) {
            long bid = bookBean.getBookId();
            List<IncomeExpendTypeBean> typeBeans = typeMap.get(bid);
            if(typeBeans == null) {
                typeMap.put(bid, new ArrayList<>());
            }
        }
        // Second pass: a book already in the map has its types appended, and a book not yet
        // present stores the response's own list object. For example, requested ids 3 and 7 with
        // an empty map, and a response with book 3 [A, B] and book 9 [C], give {3: [A, B], 7: [],
        // 9: [C]}. A book id repeated in the response has its lists concatenated.
        for (GetBookIncomeOrExpendTypeResult.Book book : books) {
            long bookid = book.getBookid();
            List<IncomeExpendTypeBean> typeBeans = typeMap.get(bookid);
            if(typeBeans == null) {
                typeMap.put(bookid, book.getTypeList());
            } else {
                typeBeans.addAll(book.getTypeList());
            }
        }
    }

    @Override
    public Observable<AddTypeResult> addIncomeExpendType(long bookId, String typeName, String account, boolean income) {
        String type = income? "income": "spend";
        // The bean is serialized with a Gson instance created in this method and sent with content
        // type application/json.
        AddIncomeExpendTypeBean addIncomeExpendTypeBean = new AddIncomeExpendTypeBean(bookId, typeName, account, type);
        Gson gson = new Gson();
        String jsonString = gson.toJson(addIncomeExpendTypeBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonString);
        return mRepositoryManager.obtainRetrofitService(DataApiService.class)
                .addIncomeExpendType(body);
    }

    @Override
    public Observable<AddSubTypeResult> addIncomeExpendSubType(long bookId, long typeId, String typeName, String account) {
        // The ids become strings through "" + id and are paired by position with the key array, so
        // typeName is sent under "title". The two arrays must stay in the same order for each
        // value to land under its key.
        String body = KbStrUtil.getJson(new String[]{"bookid", "typeid", "account", "title"},
                new String[]{"" + bookId, "" + typeId, account, typeName});
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), body);
        return mRepositoryManager.obtainRetrofitService(DataApiService.class)
                .addIncomeExpendSubType(requestBody);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then the injected references are released. Any use of mGson
        // or mApplication after this point sees null.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
