/*
 * Carries one account book between the JSON layer and Android components. Gson fills the annotated
 * fields from the server keys, and the Parcelable pair (the Parcel constructor with CREATOR, and
 * writeToParcel) copies the whole object through a Parcel, including the nested BookUser and
 * IncomeExpendTypeBean lists. The parcel is a plain positional stream, so the constructor must
 * read exactly the sequence writeToParcel writes. The two selection flags are reached either
 * directly or through the side-keyed isSelect(boolean) and setSelect(boolean, boolean).
 */
package com.velvovan.familybook.mvp.model.entity.book;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Parcelable book with its members and income and expense type lists. isSelect and isExpendSelect hold
 * two separate selection states, one for the income side and one for the expense side.
 */
public class BookBean implements Parcelable {

    /**
     * The JSON keys differ from the field names here: "id" fills bookId, "bookName" fills name,
     * "introduce" fills remark and "memList" fills userList.
     */
    @SerializedName("id")
    private long bookId;
    @SerializedName("iconUrl")
    private String iconUrl;
    @SerializedName("bookName")
    private String name;
    @SerializedName("budgetSum")
    private float budgetSum;
    @SerializedName("introduce")
    private String remark;
    @SerializedName("createDate")
    private String createDate;
    @SerializedName("memList")
    private List<BookUser> userList;
    @SerializedName("incomeTypeList")
    private List<IncomeExpendTypeBean> incomeTypeList;
    @SerializedName("expendTypeList")
    private List<IncomeExpendTypeBean> expendTypeList;

    /**
     * These two flags carry no SerializedName, so Gson matches them by the field names as they
     * stand, and both start false.
     */
    private boolean isSelect;
    private boolean isExpendSelect;

    public BookBean() {
    }

    /**
     * Sets only the name, so bookId and budgetSum stay 0 and all three lists stay null.
     */
    public BookBean(String name) {
        this.name = name;
    }

    /**
     * Reads in the order writeToParcel writes, which is not declaration order: budgetSum comes
     * after incomeTypeList and before expendTypeList. Moving one read here without moving the
     * matching write shifts every later value onto the wrong bytes.
     */
    protected BookBean(Parcel in) {
        bookId = in.readLong();
        iconUrl = in.readString();
        name = in.readString();
        remark = in.readString();
        createDate = in.readString();
        // Each nested list is rebuilt through its element type's CREATOR, so BookUser and
        // IncomeExpendTypeBean must read themselves back in the order they write.
        userList = in.createTypedArrayList(BookUser.CREATOR);
        incomeTypeList = in.createTypedArrayList(IncomeExpendTypeBean.CREATOR);
        budgetSum = in.readFloat();
        expendTypeList = in.createTypedArrayList(IncomeExpendTypeBean.CREATOR);
        // Booleans travel as one byte each, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        isSelect = in.readByte() != 0;
        isExpendSelect = in.readByte() != 0;
    }

    public static final Creator<BookBean> CREATOR = new Creator<BookBean>() {
        @Override
        public BookBean createFromParcel(Parcel in) {
            return new BookBean(in);
        }

        @Override
        public BookBean[] newArray(int size) {
            return new BookBean[size];
        }
    };

    @Override
    public String toString() {
        // Lists print through their elements' own toString, and BookUser has no override, so
        // members show only as class name and hash.
        return "BookBean{" +
                "bookId=" + bookId +
                ", iconUrl='" + iconUrl + '\'' +
                ", name='" + name + '\'' +
                ", remark='" + remark + '\'' +
                ", createDate='" + createDate + '\'' +
                ", userList=" + userList +
                ", incomeTypeList=" + incomeTypeList +
                ", budgetSum=" + budgetSum +
                ", expendTypeList=" + expendTypeList +
                ", isSelect=" + isSelect +
                ", isExpendSelect=" + isExpendSelect +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(bookId);
        dest.writeString(iconUrl);
        dest.writeString(name);
        dest.writeString(remark);
        dest.writeString(createDate);
        // A null list is written as a null marker, and createTypedArrayList then gives back null
        // rather than an empty list.
        dest.writeTypedList(userList);
        dest.writeTypedList(incomeTypeList);
        dest.writeFloat(budgetSum);
        dest.writeTypedList(expendTypeList);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeByte((byte) (isExpendSelect ? 1 : 0));
    }

    public long getBookId() {
        return bookId;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getName() {
        return name;
    }

    public float getBudgetSum() {
        return budgetSum;
    }

    public void setBudgetSum(float budgetSum) {
        this.budgetSum = budgetSum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public List<BookUser> getUserList() {
        return userList;
    }

    public void setUserList(List<BookUser> userList) {
        this.userList = userList;
    }

    public List<IncomeExpendTypeBean> getIncomeTypeList() {
        return incomeTypeList;
    }

    public void setIncomeTypeList(List<IncomeExpendTypeBean> incomeTypeList) {
        this.incomeTypeList = incomeTypeList;
    }

    public List<IncomeExpendTypeBean> getExpendTypeList() {
        return expendTypeList;
    }

    public void setExpendTypeList(List<IncomeExpendTypeBean> expendTypeList) {
        this.expendTypeList = expendTypeList;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isExpendSelect() {
        return isExpendSelect;
    }

    public void setExpendSelect(boolean expendSelect) {
        isExpendSelect = expendSelect;
    }

    /**
     * Picks the flag by side. An income key reads isSelect, any other reads isExpendSelect.
     */
    public boolean isSelect(boolean isIncome) {
        if (isIncome) {
            return isSelect;
        } else {
            return isExpendSelect;
        }
    }

    /**
     * Writes only the flag for the given side and leaves the other untouched: setSelect(false,
     * true) sets isExpendSelect to true while isSelect keeps its value.
     */
    public void setSelect(boolean isIncome, boolean isSelect) {
        if (isIncome) {
            this.isSelect = isSelect;
        } else {
            this.isExpendSelect = isSelect;
        }
    }
}
