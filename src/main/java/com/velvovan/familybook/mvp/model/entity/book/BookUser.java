/*
 * Describes one member of a book as the server sends it. Gson maps the annotated keys, and the
 * Parcel constructor and writeToParcel copy all eleven fields as a positional stream in
 * declaration order. The flag fields are held as ints and exposed two ways: as raw codes through
 * getInviteCode and getUpdateBookCode, and as booleans that are true only for 1. newCreator builds
 * the entry for the current user, and getCreateUser picks the creator out of a member list.
 */
package com.velvovan.familybook.mvp.model.entity.book;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.velvovan.familybook.mvp.model.entity.CurUserInfo;
import com.velvovan.cytero_utils_library.KbListUtils;

import java.util.List;

public class BookUser implements Parcelable {
    /**
     * identityCode holds one of these three values, and a BookUser made by the empty constructor
     * starts at 0, which is IdentityCode_Invited.
     */
    public static final int IdentityCode_Invited = 0;//未查看，被邀请到账本
    public static final int IdentityCode_Member = 1;//默认，普通人
    public static final int IdentityCode_Creator = 2;//创建用户

    @SerializedName("id")
    private long userId;
    @SerializedName("bookid")
    private long bookId;
    @SerializedName("bookName")
    private String bookName;
    @SerializedName("account")
    private String account;//这个是手机号码
    @SerializedName("nickname")
    private String nickname;//这个是用户的昵称
    @SerializedName("headUrl")
    private String headUrl;
    @SerializedName("identityCode")
    private int identityCode;
    @SerializedName("isinvite")
    private int isinvite;//0否 -1待确定 1是
    @SerializedName("isupdate")
    private int isupdate;//0默认，0否 1是

    @SerializedName("isUser")
    private int isUser;//0否 1是 出现在共享账本

    //查看这个用户一共参与了多少天
    @SerializedName("days")
    private int days;

    public BookUser() {
    }

    /**
     * Reads each field in the same order writeToParcel writes it, so a new field must be added at
     * the same position in both methods.
     */
    protected BookUser(Parcel in) {
        userId = in.readLong();
        bookId = in.readLong();
        bookName = in.readString();
        account = in.readString();
        nickname = in.readString();
        headUrl = in.readString();
        identityCode = in.readInt();
        isinvite = in.readInt();
        isupdate = in.readInt();
        isUser = in.readInt();
        days = in.readInt();
    }

    public static final Creator<BookUser> CREATOR = new Creator<BookUser>() {
        @Override
        public BookUser createFromParcel(Parcel in) {
            return new BookUser(in);
        }

        @Override
        public BookUser[] newArray(int size) {
            return new BookUser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(userId);
        dest.writeLong(bookId);
        dest.writeString(bookName);
        dest.writeString(account);
        dest.writeString(nickname);
        dest.writeString(headUrl);
        dest.writeInt(identityCode);
        dest.writeInt(isinvite);
        dest.writeInt(isupdate);
        dest.writeInt(isUser);
        dest.writeInt(days);
    }

    /**
     * Builds the creator entry from the current user.
     * userId and bookId stay 0 until set elsewhere.
     */
    public static BookUser newCreator(CurUserInfo curUser) {
        // All three flags are set to 1 and identityCode to IdentityCode_Creator, while bookName
        // and days keep their defaults of null and 0.
        BookUser user = new BookUser();
        user.setAccount(curUser.getAccount());
        user.setNickname(curUser.getUserName());
        user.setHeadUrl(curUser.getHeadUrl());
        user.setIdentityCode(IdentityCode_Creator);
        user.setIsInvite(true);
        user.setIsUpdate(true);
        user.setIsUser(true);
        return user;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getIdentityCode() {
        return identityCode;
    }

    public void setIdentityCode(int identityCode) {
        this.identityCode = identityCode;
    }

    /**
     * Returns the raw code, so it can tell the -1 state apart from 0, which isInvite cannot: for
     * isinvite = -1, isInvite() returns false just as it does for 0.
     */
    public int getInviteCode() {
        return isinvite;
    }

    public int getUpdateBookCode() {
        return isupdate;
    }

    public boolean isInvite() {
        return isinvite == 1;
    }

    /**
     * Only ever stores 1 or 0, so the -1 state can come only from JSON or a parcel.
     */
    public void setIsInvite(boolean isInvite) {
        this.isinvite = isInvite ? 1 : 0;
    }

    public boolean isUpdateBook() {
        return isupdate == 1;
    }

    public void setIsUpdate(boolean isUpdateBook) {
        this.isupdate = isUpdateBook ? 1 : 0;
    }

    public boolean isUser() {
        return isUser == 1;
    }

    public void setIsUser(boolean isUser) {
        this.isUser = isUser ? 1 : 0;
    }

    public long getBookId() {
        return bookId;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    /**
     * Scans in list order and returns the first member whose identityCode is IdentityCode_Creator,
     * and if none matches, falls back to the first member. When KbListUtils.isNotNull rejects the
     * list, it returns a new empty BookUser instead of null, with userId 0 and identityCode 0.
     */
    public static BookUser getCreateUser(List<BookUser> userList) {
        if (KbListUtils.isNotNull(userList)) {
            for (BookUser bu : userList) {
                if (IdentityCode_Creator == bu.getIdentityCode()) {
                    return bu;
                }
            }
            return userList.get(0);
        } else {
            return new BookUser();
        }
    }
}
