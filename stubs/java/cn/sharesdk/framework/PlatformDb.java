// Stand-in for ShareSDK (sign-in service): the signed-in account of a platform.
package cn.sharesdk.framework;

public class PlatformDb {
    String mUserId;
    String mUserName;
    String mUserIcon;

    public String getUserId() {
        return mUserId;
    }

    public String getUserName() {
        return mUserName;
    }

    public String getUserIcon() {
        return mUserIcon;
    }
}
