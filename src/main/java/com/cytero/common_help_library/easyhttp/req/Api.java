package com.cytero.common_help_library.easyhttp.req;

/**
 * 请求相关的api就放到这里
 */
public interface Api {

    /**
     * 服务器地址
     */
    String BASE_URL_1 = "http://master.platform.example/";
}
