/*
 * Holds the three account requests used by LoginHolder: login, register and log-off. All three
 * share one host. Login and register carry the app name in the query string, and HttpIgnore keeps
 * it out of the body. Log-off sends the app name as a body field instead. Login hashes the
 * password with MD5.MD532 inside its constructor, while register stores the password it is given.
 */
package com.cytero.common_help_library.easyhttp.req;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHost;
import com.cytero.common_help_library.utils.MD5;

/**
 * <p>desc: 登录相关api</p>
 */
public class LoginRelatedApi {

    /**
     * One host for all three nested requests; changing it moves login, register and log-off
     * together.
     */
    private static final String BASE_URL = "https://user.platform.example/";


    public static class LoginApi implements IRequestHost, IRequestApi {


        @Override
        public String getApi() {
            // The path is built on each call from appName, so appName "demo" gives
            // "UserLogin/Login.aspx?APP_Name=demo"; while appName is still null the path ends in
            // "null".
            return "UserLogin/Login.aspx?APP_Name=" + appName;
        }

        @HttpIgnore
        private String appName;
        @HttpRename("User_Phone")
        private String userAccount;
        /**
         * MD5加密之后的密码
         */
        @HttpRename("User_Pwd")
        private String userPwd;

        /**
         * Leaves every field null; only the four-argument form fills the request.
         */
        public LoginApi() {
        }

        /**
         * The digest replaces the password before it is stored, so userPwd never holds the typed
         * text.
         */
        public LoginApi(String appName, String userAccount, String password) {
            String md5Pwd = MD5.MD532(password);
            this.appName = appName;
            this.userAccount = userAccount;
            this.userPwd = md5Pwd;
        }

        @Override
        public String getHost() {
            return BASE_URL;
        }
    }

    public static class RegisterApi implements IRequestHost, IRequestApi {

        @HttpIgnore
        private String appName;

        @HttpRename("User_Name")
        private String userName;
        @HttpRename("User_Phone")
        private String userAccount;
        /**
         * 未加密的密码
         */
        @HttpRename("User_Pwd")
        private String userPwd;


        public RegisterApi() {
        }

        /**
         * The password is stored exactly as passed in, with no hashing.
         */
        public RegisterApi(String appName, String userName, String userAccount, String pwd) {
            this.appName = appName;
            this.userName = userName;
            this.userAccount = userAccount;
            this.userPwd = pwd;


        }

        @Override
        public String getApi() {
            // Same query-string pattern as LoginApi: appName "demo" yields
            // "UserCreate/Create.aspx?APP_Name=demo".
            return "UserCreate/Create.aspx?APP_Name=" + appName;
        }

        @Override
        public String getHost() {
            return BASE_URL;
        }
    }


    public static class LogoffApi implements IRequestHost, IRequestApi {

        /**
         * appname
         */
        @HttpRename("APP_Name")
        private String appName;
        /**
         * 用户账号
         */
        @HttpRename("User_Phone")
        private String userAccount;


        public LogoffApi() {
        }

        /**
         * Unlike login and register, the app name here is a renamed body field, not part of the
         * path.
         */
        public LogoffApi(String appName, String userAccount) {
            this.appName = appName;
            this.userAccount = userAccount;

        }

        @Override
        public String getApi() {
            return "LogOffUser/LogOff.aspx";
        }

        @Override
        public String getHost() {
            return BASE_URL;
        }
    }
}
