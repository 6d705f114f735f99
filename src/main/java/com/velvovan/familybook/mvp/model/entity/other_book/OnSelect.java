/*
 * Gives list items a selected flag. Utils makes the given bean, matched by identity, the only
 * selected item, and returns the last item that was selected before, or null if none was.
 */
package com.velvovan.familybook.mvp.model.entity.other_book;

import java.util.List;

public interface OnSelect {
    void setSelect(boolean select);

    boolean isSelect();

    class Utils {
        public static <T> T setSelectAndGetPrevSelectBean(List<? extends OnSelect> list, OnSelect bean) {
            OnSelect previousBean = null;
            for (OnSelect entity : list) {
                if (entity.isSelect())
                    previousBean = entity;
                entity.setSelect(entity == bean);
            }
            return (T) previousBean;
        }
    }
}
