/*
 * Holds one type's budget and month total for display, filled by Gson alone: it has no Parcelable
 * support and no constructor beyond the implicit one. The month total arrives under "price" and
 * lands in monthTotalIe, beside the type's budget from "budgetPrice".
 */
package com.velvovan.familybook.mvp.model.entity.book;

import com.google.gson.annotations.SerializedName;

/**
 * 首页详细收支账本类型
 */
public class EasyIeTypeBean {

    /**
     * bookId has no SerializedName, so Gson reads it from a "bookId" key as spelled.
     */
    private long bookId;
    @SerializedName("typeid")
    private long typeId;
    @SerializedName("typeName")
    private String name;
    @SerializedName("budgetPrice")
    private float budget;
    @SerializedName("price")
    private float monthTotalIe;


    @Override
    public String toString() {
        return "EasyIeTypeBean{" +
                "bookId=" + bookId +
                ", typeId=" + typeId +
                ", name='" + name + '\'' +
                ", budget=" + budget +
                ", monthTotalIe=" + monthTotalIe +
                '}';
    }

    public float getBudget() {
        return budget;
    }

    public void setBudget(float budget) {
        this.budget = budget;
    }

    public long getBookId() {
        return bookId;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getMonthTotalIe() {
        return monthTotalIe;
    }

    public void setMonthTotalIe(float monthTotalIe) {
        this.monthTotalIe = monthTotalIe;
    }
}
