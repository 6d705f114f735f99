package com.velvovan.familybook.mvp.model.entity;

/**
 * Day header of the detail list: the date "yyyy-MM-dd" and that day's totals text.
 */
public class IeDate {
    /**
     * Immutable: both fields are final and set only in the constructor, so a header cannot change
     * once built.
     */
    private final String date;
    private final String totalIe;

    public IeDate(String date, String totalIe) {
        this.date = date;
        this.totalIe = totalIe;
    }

    public String getDate() {
        return date;
    }

    public String getTotalIe() {
        return totalIe;
    }
}
