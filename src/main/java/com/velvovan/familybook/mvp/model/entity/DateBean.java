/*
 * Pairs a fixed title with a selection flag exposed through OnSelect; the flag starts false and
 * changes only through setSelect.
 */
package com.velvovan.familybook.mvp.model.entity;

import com.velvovan.familybook.mvp.model.entity.other_book.OnSelect;

/**
 * One month of the chart's month bar, titled like "03月".
 */
public class DateBean implements OnSelect {
    private final String title;
    private boolean isSelect;

    public DateBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean isSelect() {
        return isSelect;
    }

    @Override
    public void setSelect(boolean select) {
        isSelect = select;
    }
}
