/*
 * A greenDAO entity whose five properties map one-to-one onto the columns that CurUserInfoDao
 * reads and writes. Login state is never stored; it is derived from the account field.
 */
package com.velvovan.familybook.mvp.model.entity;

import android.text.TextUtils;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * The signed-in user, the one row of the local table CUR_USER_INFO. An empty account means nobody
 * is signed in.
 */
@Entity
public class CurUserInfo {
    /**
     * Null until the row is inserted, when the DAO writes the SQLite row id back here; a non-null
     * id marks the object as already keyed.
     */
    @Id
    private Long id;
    private String account;
    private String userName;
    private String headUrl;
    private String loinPsd;

    public CurUserInfo() {
    }

    public CurUserInfo(String account, String userName, String headUrl, String loinPsd) {
        // Leaves id null so that an insert lets SQLite assign the key.
        this(null, account, userName, headUrl, loinPsd);
    }

    public CurUserInfo(Long id, String account, String userName, String headUrl, String loinPsd) {
        this.id = id;
        this.account = account;
        this.userName = userName;
        this.headUrl = headUrl;
        this.loinPsd = loinPsd;
    }

    /**
     * Defined as the exact negation of isNotLogin, so the two checks can never disagree.
     */
    public boolean isLogin() {
        return !isNotLogin();
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so an object built with the no-arg
     * constructor counts as not logged in.
     */
    public boolean isNotLogin() {
        return TextUtils.isEmpty(account);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getLoinPsd() {
        return loinPsd;
    }

    public void setLoinPsd(String loinPsd) {
        this.loinPsd = loinPsd;
    }
}
