/*
 * Contract for filling in an income or expense entry across several books. The Model fetches the
 * income or expense types of a list of books, groups them into a map, and adds new types and sub
 * types. The View shows the books, the types, the chosen type's icon and name, and the date. It
 * also receives the finished AddOrEditIncomeExpendBean.
 */
package com.velvovan.familybook.mvp.contract;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.kennyc.view.MultiStateView;
import com.velvovan.familybook.mvp.model.entity.book.BookBean;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendTypeBean;
import com.velvovan.familybook.mvp.model.entity.other_book.AddOrEditIncomeExpendBean;
import com.velvovan.familybook.mvp.model.entity.resp.AddSubTypeResult;
import com.velvovan.familybook.mvp.model.entity.resp.AddTypeResult;
import com.velvovan.familybook.mvp.model.entity.resp.GetBookIncomeOrExpendTypeResult;

import io.reactivex.Observable;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface AddIncomeOrExpendContract {

    interface View extends IView {
        FragmentActivity getActivity();
        void setCreateOrModifyDate(Date date);
        void loadBooks(RecyclerView.Adapter adapter);
        void setIeInfo(String ieIcon, String ieName);
        void commitResultValue(AddOrEditIncomeExpendBean addOrEditIncomeExpendBean);
        void loadIncomeExpendType(RecyclerView.Adapter adapter);
        void setMultiStateView(MultiStateView.ViewState state);
    }

    interface Model extends IModel {

        /**
         * Adds a sub type named typeName under the existing type typeId of the book.
         */
        Observable<AddSubTypeResult> addIncomeExpendSubType(long bookId, long typeId, String typeName, String account);

        /**
         * Returns nothing: the grouped types are written into the caller's typeMap, so the caller
         * must pass a mutable map and reads the result from it afterwards.
         */
        void initTypeMap(List<GetBookIncomeOrExpendTypeResult.Book> data,List<BookBean> bookBeans,Map<Long, List<IncomeExpendTypeBean>> typeMap);

        /**
         * isIncome picks income types when true and expense types when false, for every book in
         * the list.
         */
        Observable<GetBookIncomeOrExpendTypeResult> reqBookAllIncomeOrExpendType(List<BookBean> books, boolean isIncome);

        /**
         * isAddIncome chooses whether the new type is an income or an expense type; account is the
         * user making the change.
         */
        Observable<AddTypeResult> addIncomeExpendType(long bookId, String typeName, String account, boolean isAddIncome);
    }
}
