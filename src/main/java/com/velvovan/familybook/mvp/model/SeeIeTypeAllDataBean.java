/*
 * Immutable description of one income or spending type of a book for a given month, passed between
 * Android components as a Parcelable. It is built from an EasyIeTypeBean plus the income flag and
 * month text, or from the six raw values. It is restored from a Parcel through CREATOR.
 * writeToParcel and the Parcel constructor must keep the same field order: bookId, typeId,
 * typeName, budget, isIncome, ym.
 */
package com.velvovan.familybook.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.velvovan.familybook.mvp.model.entity.book.EasyIeTypeBean;

public class SeeIeTypeAllDataBean implements Parcelable {
    public final long bookId;
    public final long typeId;
    public final String typeName;
    public final float budget;
    public final boolean isIncome;
    public final String ym;

    /**
     * Copies id, type id, name and budget from the bean, so a null bean throws a
     * NullPointerException.
     */
    public SeeIeTypeAllDataBean(EasyIeTypeBean easyIeTypeBean, boolean isIncome, String ym) {
        this.bookId = easyIeTypeBean.getBookId();
        this.typeId = easyIeTypeBean.getTypeId();
        this.typeName = easyIeTypeBean.getName();
        this.budget = easyIeTypeBean.getBudget();
        this.isIncome = isIncome;
        this.ym = ym;
    }

    public SeeIeTypeAllDataBean(long bookId, long typeId, String typeName, float budget, boolean isIncome, String ym) {
        this.bookId = bookId;
        this.typeId = typeId;
        this.typeName = typeName;
        this.budget = budget;
        this.isIncome = isIncome;
        this.ym = ym;
    }

    protected SeeIeTypeAllDataBean(Parcel in) {
        bookId = in.readLong();
        typeId = in.readLong();
        typeName = in.readString();
        budget = in.readFloat();
        // The flag travels as one byte; any non-zero byte reads back as true.
        isIncome = in.readByte() != 0;
        ym = in.readString();
    }

    public static final Creator<SeeIeTypeAllDataBean> CREATOR = new Creator<SeeIeTypeAllDataBean>() {
        @Override
        public SeeIeTypeAllDataBean createFromParcel(Parcel in) {
            return new SeeIeTypeAllDataBean(in);
        }

        @Override
        public SeeIeTypeAllDataBean[] newArray(int size) {
            return new SeeIeTypeAllDataBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(bookId);
        dest.writeLong(typeId);
        dest.writeString(typeName);
        dest.writeFloat(budget);
        // Writes 1 for income and 0 otherwise, matching the byte check in the Parcel constructor.
        dest.writeByte((byte) (isIncome ? 1 : 0));
        dest.writeString(ym);
    }
}
