// Stand-in for EasyHttp (com.hjq.http): the default server and its body type.
package com.hjq.http.config;

import com.hjq.http.model.BodyType;

public interface IRequestServer extends IRequestHost {
    BodyType getType();
}
