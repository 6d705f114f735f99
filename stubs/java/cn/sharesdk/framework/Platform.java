// Stand-in for ShareSDK (sign-in service): signs in the account named by the JVM properties signin.userId/userName/userIcon.
package cn.sharesdk.framework;

import android.util.Log;

import java.util.HashMap;

public class Platform {
    private static final int ACTION_USER_INFOR = 8;

    private final String mName;
    private final PlatformDb mDb = new PlatformDb();
    private PlatformActionListener mListener;

    Platform(String name) {
        mName = name;
    }

    /**
     * Only logs here; ShareSDK's removeAccount clears the platform's stored authorization.
     */
    public void removeAccount(boolean removeCookie) {
        Log.d("ShareSDK", "removeAccount " + mName + " " + removeCookie);
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    public PlatformDb getDb() {
        return mDb;
    }

    public void showUser(String account) {
        String userId = System.getProperty("signin.userId");
        if (userId == null) {
            mListener.onError(this, ACTION_USER_INFOR, new IllegalStateException("no account set for " + mName));
            return;
        }
        mDb.mUserId = userId;
        mDb.mUserName = System.getProperty("signin.userName");
        mDb.mUserIcon = System.getProperty("signin.userIcon");
        mListener.onComplete(this, ACTION_USER_INFOR, new HashMap<>());
    }
}
