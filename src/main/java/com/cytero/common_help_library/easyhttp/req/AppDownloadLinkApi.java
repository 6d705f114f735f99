/*
 * Describes the share download-link request; its own getHost replaces the DefaultService host for
 * this call, and the app name is held as a field.
 */
package com.cytero.common_help_library.easyhttp.req;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHost;

public class AppDownloadLinkApi implements IRequestApi, IRequestHost {
    private String appname;

    public AppDownloadLinkApi(String appname) {
        this.appname = appname;
    }

    @Override
    public String getApi() {
        return "Share/GetShare";
    }


    @Override
    public String getHost() {
        return "http://api.platform.example:8055/";
    }
}
