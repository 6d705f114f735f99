/*
 * Result codes returned by child screens, each a distinct multiple of 100 from 300 to 700.
 */
package com.velvovan.familybook.app.constants;

public interface IntentResultCode {
    //账本设置预算返回码,本月或者本月之后本月预算有变化
    int SetBudget_ResultCode = 300;
    //编辑账本收入支出数据返回码
    int EditIncomeExpend_ResultCode = 400;
    //查看账本成员信息返回码
    int SeeBookMemberInfo_ResultCode = 500;
    //查看账本收入支出数据某天详细数据返回码
    int SeeIncomeOrExpendInfo_ResultCode = 600;
    //添加收入支出数据返回码
    int AddIncomeExpendData_ResultCode = 700;

}
