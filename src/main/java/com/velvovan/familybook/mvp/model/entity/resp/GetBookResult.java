package com.velvovan.familybook.mvp.model.entity.resp;

import com.velvovan.familybook.mvp.model.entity.book.BookBean;

/**
 * 获取账本及其收支记录 返回类
 */
public class GetBookResult extends BaseResult<BookBean> {
}
