/*
 * Request codes for screens launched for a result; they are distinct so the returning callback can
 * tell which launch came back.
 */
package com.velvovan.familybook.app.constants;

public interface IntentReqCode {
    //MainActivity 跳转,设置账本,创建账本,加入账本
    int Main_ReqCode = 200;
    //添加账本
    int AddBook_Code = 202;
    //编辑账本,传递当前编辑的账本数据
    int EditBook_Code = 203;
    //查看当前账本收入支出数据
    int SeeIncomeExpend_Code = 204;
    //查看当前账本简单信息
    int SeeBookEasyInfo_Code = 205;
    //查看当前账本月收入支出数据
    int SeeBookMonthIncomeOrExpendInfo_ReqCode = 206;
    //查看我的收入明细,或者支出明细
    int Detailed_ReqCode = 301;
    //查看我的预算详细
    int BudgetDetailExpend_ReqCode = 302;
}
