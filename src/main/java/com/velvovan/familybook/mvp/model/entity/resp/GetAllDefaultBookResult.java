package com.velvovan.familybook.mvp.model.entity.resp;

import com.velvovan.familybook.mvp.model.entity.book.BookBean;

import java.util.List;

/**
 * 获取默认账本模板 返回类
 */
public class GetAllDefaultBookResult extends BaseResult<List<BookBean>> {
}
