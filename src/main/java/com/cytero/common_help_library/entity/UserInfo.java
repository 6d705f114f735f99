/*
 * Plain holder pairing an account with the time of its first login that day, kept as a long. The
 * no-arg constructor leaves the account null and the time 0.
 */
package com.cytero.common_help_library.entity;

public class UserInfo {
    private String account;
    private long dailyFirstLoginTime;
    public UserInfo() {
    }

    public UserInfo(String account, long dailyFirstLoginTime) {
        this.account = account;
        this.dailyFirstLoginTime = dailyFirstLoginTime;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public long getDailyFirstLoginTime() {
        return dailyFirstLoginTime;
    }

    public void setDailyFirstLoginTime(long dailyFirstLoginTime) {
        this.dailyFirstLoginTime = dailyFirstLoginTime;
    }
}
