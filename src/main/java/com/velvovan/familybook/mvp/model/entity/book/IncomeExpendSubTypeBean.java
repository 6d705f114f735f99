/*
 * Sub-type model that Gson decodes from JSON and that can be passed between screens as a
 * Parcelable. Through OnSelect, a list can mark and read which sub-type is chosen. The Parcel
 * constructor and writeToParcel must keep the same field order. Because isSelect is parceled, a
 * selection survives the round trip.
 */
package com.velvovan.familybook.mvp.model.entity.book;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.velvovan.familybook.mvp.model.entity.other_book.OnSelect;

/**
 * Sub-type (detail category) of an income or expense type. imgUrl is copied from the parent type
 * by the client; isSelect is local.
 */
public class IncomeExpendSubTypeBean implements Parcelable, OnSelect {

    @SerializedName("id")
    private long id;
    /**
     * The server's "title" key fills name, which getName and setName expose.
     */
    @SerializedName("title")
    private String name;
    /**
     * "typeid" is the parent type's id, which is separate from this sub-type's own id.
     */
    @SerializedName("typeid")
    private long parentId;
    @SerializedName("imgurl")
    private String imgUrl;

    /**
     * isSelect holds only the list's selection mark and starts false on a new object.
     */
    private boolean isSelect;

    public IncomeExpendSubTypeBean() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    protected IncomeExpendSubTypeBean(Parcel in) {
        id = in.readLong();
        name = in.readString();
        parentId = in.readLong();
        imgUrl = in.readString();
        // A non-zero byte reads back as selected.
        isSelect = in.readByte() != 0;
    }

    /**
     * Android looks up CREATOR by name when rebuilding sub-types from a Parcel.
     */
    public static final Creator<IncomeExpendSubTypeBean> CREATOR = new Creator<IncomeExpendSubTypeBean>() {
        @Override
        public IncomeExpendSubTypeBean createFromParcel(Parcel in) {
            return new IncomeExpendSubTypeBean(in);
        }

        @Override
        public IncomeExpendSubTypeBean[] newArray(int size) {
            return new IncomeExpendSubTypeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeLong(parentId);
        dest.writeString(imgUrl);
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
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
