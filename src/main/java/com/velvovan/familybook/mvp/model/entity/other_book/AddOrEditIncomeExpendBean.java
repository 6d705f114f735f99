/*
 * A request that is built by setters only and has no getters. Any field left unset keeps its
 * default: 0 for the numbers and null for the strings.
 */
package com.velvovan.familybook.mvp.model.entity.other_book;

/**
 * Request body for adding (id 0) or editing a record; the field names are the JSON keys.
 */
public class AddOrEditIncomeExpendBean {

    private long id;
    private String account;
    private long typeDetailId;
    /**
     * The field is spelled bookid in lower case, and that spelling is the key sent; renaming it
     * changes the request.
     */
    private long bookid;
    private String type;
    /**
     * The amount is a float, the same type as IncomeExpendBean.amount.
     */
    private float price;
    private String remark;
    private String createDate;

    public void setId(long id) {
        this.id = id;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setTypeDetailId(long typeDetailId) {
        this.typeDetailId = typeDetailId;
    }

    public void setBookid(long bookid) {
        this.bookid = bookid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
