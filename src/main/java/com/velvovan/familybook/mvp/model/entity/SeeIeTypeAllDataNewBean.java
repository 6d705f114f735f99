package com.velvovan.familybook.mvp.model.entity;

import com.velvovan.familybook.mvp.model.SeeIeTypeAllDataBean;

/**
 * SeeIeTypeAllDataBean made from a ranking item of TheListReps and the book it belongs to.
 */
public class SeeIeTypeAllDataNewBean extends SeeIeTypeAllDataBean {

    public SeeIeTypeAllDataNewBean(TheListReps.DataBean bean, boolean isIncome, String ym, long bookId) {
        // Only the item's type id, name and budget go to the parent; its monthly total (getPrice)
        // is not passed on.
        super(bookId, bean.getTypeId(), bean.getTypeName(), bean.getBudget(), isIncome, ym);
    }
}
