package com.velvovan.familybook.mvp.model.entity.resp;

import com.velvovan.familybook.mvp.model.entity.book.BookBean;

/**
 * 添加账本 返回类
 */
public class AddBookResult extends BaseResult<BookBean> {
}
