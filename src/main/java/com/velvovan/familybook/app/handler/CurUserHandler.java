/*
 * Caches the current user record in memory and falls back to the first CurUserInfo row in the
 * database when no logged-in user is cached. Login state and account are all read through
 * getCurUser.
 */
package com.velvovan.familybook.app.handler;

import android.util.Log;

import com.velvovan.familybook.app.database.DBUtils;
import com.velvovan.familybook.mvp.model.entity.CurUserInfo;
import com.velvovan.cytero_utils_library.KbListUtils;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class CurUserHandler {

    private static CurUserInfo sCurUserInfo;


    public static CurUserInfo getCurUser() {
        // A cached user who is not logged in triggers a fresh read. If the table has no rows, that
        // earlier cached object is still returned.
        if (sCurUserInfo != null && !sCurUserInfo.isNotLogin()) {
                Log.i("MotionScene", "getCurUser: "+sCurUserInfo);
                return sCurUserInfo;
        }
        QueryBuilder<CurUserInfo> queryBuilder = DBUtils.getQueryBuilder(CurUserInfo.class);
        if (queryBuilder != null) {
            List<CurUserInfo> list = queryBuilder.list();
            if (KbListUtils.isNotNull(list)) {
                sCurUserInfo = list.get(0);
            }
        }
        if (sCurUserInfo == null) {
            // The empty placeholder is not cached, so the next call queries the database again.
            return new CurUserInfo();
        }
        Log.i("MotionScene", "getCurUser: "+sCurUserInfo);
        return sCurUserInfo;
    }

    public static String getAccount() {
        String account = getCurUser().getAccount();
        // Null, empty and whitespace-only accounts all map to null, so callers only need to test
        // for null.
        if (account == null || "".equals(account.trim()))
            return null;
        return account;
    }

    public static boolean isLogin() {
        return getCurUser().isLogin();
    }

    public static boolean isNotLogin() {
        return getCurUser().isNotLogin();
    }

    public static void setCurUserInfo(CurUserInfo curUserInfo) {
        sCurUserInfo = curUserInfo;
    }
}
