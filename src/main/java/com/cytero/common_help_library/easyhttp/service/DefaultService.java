/*
 * Supplies the fallback server for EasyHttp: any request without its own getHost goes to
 * Api.BASE_URL_1 with a JSON body.
 */
package com.cytero.common_help_library.easyhttp.service;

import com.hjq.http.config.IRequestServer;
import com.hjq.http.model.BodyType;
import com.cytero.common_help_library.easyhttp.req.Api;

/**
 * <p>desc: 定义默认的api域名</p>
 */
public class DefaultService implements IRequestServer {
    @Override
    public BodyType getType() {
        return BodyType.JSON;
    }

    @Override
    public String getHost() {
        return Api.BASE_URL_1;
    }
}
