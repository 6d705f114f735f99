package com.velvovan.familybook.mvp.model.entity.other_book;

/**
 * Request body for adding a top-level income ("income") or expense ("spend") type to a book.
 */
public class AddIncomeExpendTypeBean {

    /**
     * Field names become the JSON keys, so this stays "bookid" even though the parameter is
     * bookId.
     */
    private final long bookid;
    private final String typeName;
    private final String account;
    private final String type;

    public AddIncomeExpendTypeBean(long bookId, String typeName, String account, String type) {
        this.bookid = bookId;
        this.typeName = typeName;
        this.account = account;
        this.type = type;
    }
}
