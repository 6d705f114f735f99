/*
 * Groups the statistics report requests; each is a static nested class that EasyHttp builds into a
 * call from its fields, its getApi path and its own getHost. Three of them report to the stats
 * host. The user daily-use report and the logout report go to the user host instead. None of them
 * uses the default server from DefaultService. Where a field carries HttpRename, the key written
 * there is sent in place of the Java field name. The constructors only copy their arguments and do
 * no checks.
 */
package com.cytero.common_help_library.easyhttp.req;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHost;

/**
 * <p>desc: 数据统计相关api</p>
 */
public class AppStaticsApi {

    /**每日首次使用平台时上报
     */
    public static class DailyFirstUseStaticsApi implements IRequestApi, IRequestHost {
        private String appname;

        public DailyFirstUseStaticsApi(String appname) {
            this.appname = appname;
        }

        @Override
        public String getApi() {
            return "API/GetAPPCount.aspx";
        }

        /**
         * Overriding the host per request sends this report to the stats server rather than the
         * default server configured in BaseInit.
         */
        @Override
        public String getHost() {
            return "http://admin.stats.example/";
        }
    }

    /**
     * 用户每日首次使用时上报
     */
    public static class UserDailyFirstUseStaticsApi implements IRequestApi, IRequestHost {
        private String appname;
        private String acount;

        /**
         * Parameters come account first, then app name, the reverse of the field order, so callers
         * must pass them in that order.
         */
        public UserDailyFirstUseStaticsApi(String acount, String appname) {
            this.appname = appname;
            this.acount = acount;
        }

        @Override
        public String getApi() {
            return "UserLogin/lasttime.aspx";
        }

        /**
         * This report goes to the user host, unlike the daily app report above, which goes to the
         * stats host.
         */
        @Override
        public String getHost() {
            return "http://user.platform.example/";
        }
    }


    /**每个应用第一次运行时调用
     */
    public static class FirstRunAppStaticsApi implements IRequestApi, IRequestHost {
        /**
         * 应用名称 AppName
         */
        @HttpRename("AppName")
        private String  appName;
        /**
         * 应用市场 StoreName
         */
        @HttpRename("StoreName")
        private String  storeName;
        /**
         * 应用版本 Version
         */
        @HttpRename("Version")
        private String  version;


        /**
         * Values are copied as given, in the same order as the renamed keys AppName, StoreName and
         * Version.
         */
        public FirstRunAppStaticsApi(String appName, String storeName, String version) {
            this.appName = appName;
            this.storeName = storeName;
            this.version = version;
        }

        @Override
        public String getApi() {
            return "API/DownLoad_Open.aspx";
        }

        @Override
        public String getHost() {
            return "http://admin.stats.example/";
        }
    }

    /**每次应用启动时发送请求
     */
    public static class AppUseStaticsApi implements IRequestApi, IRequestHost {

        /**
         * 应用名称 appName
         */
        @HttpRename("appName")
        private String appName;
        /**
         * 客户端类型
         */
        @HttpRename("Client_type")
        private String clientType;
        /**
         * 商户ID
         */
        @HttpRename("pid")
        private String pid;

        /**
         * Arguments follow field order: app name, client type, then merchant id, sent as appName,
         * Client_type and pid.
         */
        public AppUseStaticsApi(String appName, String clientType, String pid) {
            this.appName = appName;
            this.clientType = clientType;
            this.pid = pid;
        }

        @Override
        public String getApi() {
            return "API/Insert_Activation.aspx";
        }

        @Override
        public String getHost() {
            return "http://admin.stats.example/";
        }
    }


    /**
     * 登出
     */
    public static class ExitLoginStaticsApi implements IRequestApi, IRequestHost {
        /**
         * The keys User_Phone and APP_Name are the same ones LogoffApi sends, so one account and
         * app name pair can feed both requests.
         */
        @HttpRename("User_Phone")
        private String userPhone;
        @HttpRename("APP_Name")
        private String appName;

        /**
         * Phone first, then app name; the order matches the fields.
         */
        public ExitLoginStaticsApi(String userPhone, String appName) {
            this.userPhone = userPhone;
            this.appName = appName;
        }

        @Override
        public String getApi() {
            return "LogOffUser/ExitLogin.aspx";
        }

        @Override
        public String getHost() {
            return "http://user.platform.example/";
        }
    }

}
