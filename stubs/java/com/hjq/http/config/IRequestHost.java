// Stand-in for EasyHttp (com.hjq.http): the host a request goes to.
package com.hjq.http.config;

public interface IRequestHost {
    String getHost();
}
