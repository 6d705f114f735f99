/*
 * Single-method callback that hands the submitted income or expense entry bean to the receiver.
 */
package com.velvovan.familybook.app.ic;

import com.velvovan.familybook.mvp.model.entity.other_book.AddOrEditIncomeExpendBean;

public interface OnSubmitIncomeExpendCallback {

    void onSubmitCallback(AddOrEditIncomeExpendBean addOrEditIncomeExpendBean);

}
