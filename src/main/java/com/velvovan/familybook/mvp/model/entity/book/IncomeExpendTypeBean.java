/*
 * Models one income or expense category of a book, with its sub-types and its income and expense
 * entries, filled by Gson and copied through a Parcel. The Parcel constructor reads exactly the
 * sequence writeToParcel writes and rebuilds the three nested lists through the element types'
 * CREATOR objects. isSelect and setSelect implement OnSelect, so code written against OnSelect can
 * toggle this category, and isIncome marks which side the category belongs to.
 */
package com.velvovan.familybook.mvp.model.entity.book;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.velvovan.familybook.mvp.model.entity.other_book.OnSelect;

import java.util.List;

public class IncomeExpendTypeBean implements Parcelable, OnSelect {

    /**
     * Server keys: "id" fills typeId, "list" fills the sub-type list, and "incomeDetail" and
     * "expendDetail" fill the two entry lists.
     */
    @SerializedName("id")
    private long typeId;
    @SerializedName("bookid")
    private long bookId;
    @SerializedName("typeName")
    private String name;
    @SerializedName("budgetPrice")
    private float budget;
    @SerializedName("imgurl")
    private String imgUrl;
    @SerializedName("list")
    private List<IncomeExpendSubTypeBean> incomeExpendSubTypeList;
    @SerializedName("incomeDetail")
    private List<IncomeExpendBean> incomeList;
    @SerializedName("expendDetail")
    private List<IncomeExpendBean> expendList;

    /**
     * These flags, like totalExpend and totalIncome, have no SerializedName, so Gson matches them
     * by field name.
     */
    private boolean isIncome;
    private boolean isSelect;

    /**
     * 代表这个类型它的支出或者收入
     */
    private float totalExpend, totalIncome;

    public IncomeExpendTypeBean() {
    }

    /**
     * Leaves typeId 0, imgUrl null and all three lists null, so a type built here has no server id
     * until one is set.
     */
    public IncomeExpendTypeBean(long bookId, String name, float budget) {
        this.bookId = bookId;
        this.name = name;
        this.budget = budget;
    }

    /**
     * totalExpend and totalIncome are neither read here nor written in writeToParcel, so a copy
     * rebuilt by CREATOR has both at 0 whatever the source held.
     */
    protected IncomeExpendTypeBean(Parcel in) {
        typeId = in.readLong();
        bookId = in.readLong();
        name = in.readString();
        budget = in.readFloat();
        imgUrl = in.readString();
        incomeExpendSubTypeList = in.createTypedArrayList(IncomeExpendSubTypeBean.CREATOR);
        incomeList = in.createTypedArrayList(IncomeExpendBean.CREATOR);
        expendList = in.createTypedArrayList(IncomeExpendBean.CREATOR);
        isIncome = in.readByte() != 0;
        isSelect = in.readByte() != 0;
    }

    public static final Creator<IncomeExpendTypeBean> CREATOR = new Creator<IncomeExpendTypeBean>() {
        @Override
        public IncomeExpendTypeBean createFromParcel(Parcel in) {
            return new IncomeExpendTypeBean(in);
        }

        @Override
        public IncomeExpendTypeBean[] newArray(int size) {
            return new IncomeExpendTypeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(typeId);
        dest.writeLong(bookId);
        dest.writeString(name);
        dest.writeFloat(budget);
        dest.writeString(imgUrl);
        dest.writeTypedList(incomeExpendSubTypeList);
        dest.writeTypedList(incomeList);
        dest.writeTypedList(expendList);
        // isIncome and isSelect go last, one byte each, 1 for true and 0 for false, matching the
        // two readByte calls that end the Parcel constructor.
        dest.writeByte((byte) (isIncome ? 1 : 0));
        dest.writeByte((byte) (isSelect ? 1 : 0));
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

    public float getBudget() {
        return budget;
    }

    public void setBudget(float budget) {
        this.budget = budget;
    }

    public boolean isIncome() {
        return isIncome;
    }

    public void setIncome(boolean income) {
        isIncome = income;
    }

    @Override
    public boolean isSelect() {
        return isSelect;
    }

    @Override
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public List<IncomeExpendSubTypeBean> getIncomeExpendSubTypeList() {
        return incomeExpendSubTypeList;
    }

    public void setIncomeExpendSubTypeList(List<IncomeExpendSubTypeBean> incomeExpendSubTypeList) {
        this.incomeExpendSubTypeList = incomeExpendSubTypeList;
    }

    public List<IncomeExpendBean> getIncomeList() {
        return incomeList;
    }

    public void setIncomeList(List<IncomeExpendBean> incomeList) {
        this.incomeList = incomeList;
    }

    public List<IncomeExpendBean> getExpendList() {
        return expendList;
    }

    public void setExpendList(List<IncomeExpendBean> expendList) {
        this.expendList = expendList;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * These totals hold whatever a caller last set or Gson read under the keys "totalExpend" and
     * "totalIncome", and nothing in this class sums incomeList or expendList into them.
     */
    public float getTotalExpend() {
        return totalExpend;
    }

    public void setTotalExpend(float totalExpend) {
        this.totalExpend = totalExpend;
    }

    public float getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(float totalIncome) {
        this.totalIncome = totalIncome;
    }

}
