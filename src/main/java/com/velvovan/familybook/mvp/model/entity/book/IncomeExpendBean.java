/*
 * Parcelable record model that Gson fills from the server's JSON through the @SerializedName keys,
 * so a Java field can be renamed without changing the key it reads. Records pass between screens
 * through writeToParcel and the Parcel constructor, which must list the same fields in the same
 * order. The accessors let callers read the decoded values and adjust book, type, amount, side,
 * date and icon before reuse.
 */
package com.velvovan.familybook.mvp.model.entity.book;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One income or expense record. name is the sub-type's title, type is "income" or "spend".
 * isIncome, tempDate and tempTypeName are local; of them only isIncome is parceled.
 */
public class IncomeExpendBean implements Parcelable {

    @SerializedName("id")
    private long id;
    @SerializedName("bookid")
    private long bookId;
    @SerializedName("typeid")
    private long typeId;
    @SerializedName("name")
    private String name;
    /**
     * The JSON key "price" fills amount, so the amount on the wire and in getAmount are the same
     * number under two names.
     */
    @SerializedName("price")
    private float amount;
    @SerializedName("type")
    private String type;
    @SerializedName("remark")
    private String remark;
    @SerializedName("createDate")
    private String createDate;
    @SerializedName("iconUrl")
    private String iconUrl;
    @SerializedName("account")
    private String account;
    @SerializedName("nickname")
    private String nickName;
    @SerializedName("headUrl")
    private String headUrl;

    /**
     * No key is declared here, and nothing in this class derives it from type; callers set it with
     * setIncome after decoding.
     */
    private boolean isIncome;
    /**
     * tempDate and tempTypeName are not written to the Parcel, so a record that crosses screens
     * arrives with both null.
     */
    private String tempDate;
    private String tempTypeName;

    /**
     * The no-argument constructor lets a record be created empty and filled by Gson or by the
     * setters.
     */
    public IncomeExpendBean() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected IncomeExpendBean(Parcel in) {
        // Each read must match the write at the same position; bookId and typeId are both longs,
        // so swapping their order would swap the values without any error.
        id = in.readLong();
        bookId = in.readLong();
        typeId = in.readLong();
        name = in.readString();
        amount = in.readFloat();
        type = in.readString();
        remark = in.readString();
        createDate = in.readString();
        iconUrl = in.readString();
        account = in.readString();
        nickName = in.readString();
        headUrl = in.readString();
        // The flag comes back from one byte, and any non-zero byte reads as true.
        isIncome = in.readByte() != 0;
    }

    /**
     * Android finds this public static CREATOR by name to rebuild records and arrays of records
     * from a Parcel.
     */
    public static final Creator<IncomeExpendBean> CREATOR = new Creator<IncomeExpendBean>() {
        @Override
        public IncomeExpendBean createFromParcel(Parcel in) {
            return new IncomeExpendBean(in);
        }

        @Override
        public IncomeExpendBean[] newArray(int size) {
            return new IncomeExpendBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the record holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(bookId);
        dest.writeLong(typeId);
        dest.writeString(name);
        dest.writeFloat(amount);
        dest.writeString(type);
        dest.writeString(remark);
        dest.writeString(createDate);
        dest.writeString(iconUrl);
        dest.writeString(account);
        dest.writeString(nickName);
        dest.writeString(headUrl);
        // The boolean goes out as one byte, 1 or 0, which the Parcel constructor turns back into a
        // boolean.
        dest.writeByte((byte) (isIncome ? 1 : 0));
    }

    public long getId() {
        return id;
    }

    public long getBookId() {
        return bookId;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isIncome() {
        return isIncome;
    }

    public void setIncome(boolean income) {
        isIncome = income;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getRemark() {
        return remark;
    }

    public String getAccount() {
        return account;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getTempDate() {
        return tempDate;
    }

    public void setTempDate(String tempDate) {
        this.tempDate = tempDate;
    }

    public String getTempTypeName() {
        return tempTypeName;
    }

    public void setTempTypeName(String tempTypeName) {
        this.tempTypeName = tempTypeName;
    }
}
