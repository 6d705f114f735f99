/*
 * Two shared key strings; the writer and the reader of a value must use the same constant.
 */
package com.velvovan.familybook.mvp.model.api;

public interface Contants {
    String TITLE = "title";
    String URL = "url";
}
