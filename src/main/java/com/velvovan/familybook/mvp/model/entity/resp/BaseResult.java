package com.velvovan.familybook.mvp.model.entity.resp;

import java.util.Collection;

/**
 * The book server's envelope {code, msg, data}, with the success test of GetMyAllBookResult. The
 * static tests are called through each result class, e.g. GetBookResult.isSuccess(result).
 */
public class BaseResult<T> {

    private int code;
    private String msg;
    private T data;

    /**
     * 请求成功: code 0 or the server's success text.
     */
    public static boolean isSuccess(BaseResult<?> result) {
        // A null result counts as failure. Either test passes on its own, e.g. code 1 with msg
        // "操作成功" is a success.
        return result != null && (result.code == 0 || "操作成功".equals(result.msg));
    }

    /**
     * Success with a non-empty data list.
     */
    public static boolean isNotNull(BaseResult<? extends Collection<?>> result) {
        // An empty list counts as failure here, although isSuccess alone would pass.
        return isSuccess(result) && result.data != null && !result.data.isEmpty();
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
