/*
 * Wraps the response that lists all books, with a code, a message and a book list, and offers
 * static checks for success and for a usable first book.
 */
package com.velvovan.familybook.mvp.model.entity.resp;

import com.velvovan.familybook.mvp.model.entity.book.BookBean;
import com.velvovan.cytero_utils_library.KbListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取所有账本 返回类
 */
public class GetMyAllBookResult {

    private int code;
    private String msg;
    private List<BookBean> data;

    @Override
    public String toString() {
        return "GetMyAllBookResult{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * 请求成功
     */
    public static boolean isSuccess(GetMyAllBookResult result) {
        // Either code 0 or the fixed success message counts as success, and a null result is a
        // failure.
        return result != null && (result.code == 0 || "操作成功".equals(result.msg));
    }

    /**
     * Also needs a non-empty list whose first book id is above 0; later books are not checked.
     */
    public static boolean isNotNull(GetMyAllBookResult result) {
        return result != null && (result.code == 0 || "操作成功".equals(result.msg))
                && KbListUtils.isNotNull(result.getData())
                && result.getData().get(0).getBookId() > 0;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<BookBean> getData() {
        // Never returns null. With no data a fresh empty list is returned and not stored, so
        // adding to it does not change the result.
        return data == null ? new ArrayList<>() : data;
    }

    public void setData(List<BookBean> data) {
        this.data = data;
    }

}
