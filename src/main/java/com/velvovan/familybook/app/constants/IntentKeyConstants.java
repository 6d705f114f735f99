/*
 * String keys for the extras passed between screens, such as book ids, book and record objects,
 * invite links and agreement codes.
 */
package com.velvovan.familybook.app.constants;

/**
 * intent传参key
 */
public interface IntentKeyConstants {
    //Ti月份dateMill
    String YmMill = "ymMill";
    /**
     * This key's value equals the BaseConstants.ym date pattern, but here it serves only as a key
     * name.
     */
    String Ym = "yyyy-MM";
    //tabBar 选中项
    String targetActivityPath = "targetActivityPath";
    //当前选中的账本id
    String BookId = "bookId";
    //当前选中的账本
    String Book = "book";
    //当前新增的账本
    String isNewCreateBook = "isNewCreateBook";
    //账本名
    String BookName = "BookName";
    /**
     * Key for the id of a single income or expense record.
     */
    String IncomeExpendId = "IncomeExpendId";
    //所处账本个人信息
    String MyBookUser = "MyBookUser";
    //我所处的账本集合
    String TargetBookUser = "TargetBookUser";
    // 是收入
    String isIncome = "isIncome";
    //  收入或者支出 类型id
    String IncomeExpendTypeId = "IncomeExpendTypeId";
    //  收入或者支出 类型名
    String IncomeExpendTypeName = "IncomeexpendTypeName";
    //收入支出记录data
    String IncomeExpendBean = "IncomeExpendBean";

    //查看我的收入/支出/预算类型的详细页面 SeeIeTypeAllDataBean
    String SeeIeTypeAllDataBean = "SeeIeTypeAllDataBean";

    String InviteLink = "inviteLink";

    //会员弹窗类型------1开始
    String AGREEMENT_VIP = "agreementIsVip";

    //协议code，0.隐私协议，1.用户协议，2.免责声明
    String AGREEMENT_CODE = "agreementCode";

}
