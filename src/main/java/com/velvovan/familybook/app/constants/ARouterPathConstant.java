/*
 * Route strings for ARouter: a screen registered under one of these paths can be opened by passing
 * the same string to ARouter's build call. ARouter requires each path to begin with "/" and to
 * have at least two segments, and by default it takes the first segment as the route group, which
 * is "ui" in every constant here. Each value must match its destination's route annotation
 * exactly, or navigation finds no target.
 */
package com.velvovan.familybook.app.constants;

/**
 * 路由路径 常量
 */
public interface ARouterPathConstant {

    /**
     * Fragment routes return a fragment instance from navigation instead of starting an activity.
     */
    String FRAGMENT_URL_HOME = "/ui/fragment/HomeFragment";
    String FRAGMENT_URL_WORKS = "/ui/fragment/WorksFragment";
    String FRAGMENT_URL_USER_CENTER = "/ui/fragment/main/UserCenterFragment";

    //MainActivity
    String ACTIVITY_URL_MAIN = "/ui/activity/MainActivity";
    //StartPageActivity
    String ACTIVITY_URL_STARTUP_PAGE = "/ui/activity/StartPageActivity";
    //LoginActivity
    String ACTIVITY_URL_LOGIN = "/ui/activity/user/LoginActivity";
    // CommonProblemActivity
    String ACTIVITY_URL_COMMON_PROBLEM = "/ui/activity/other/CommonProblemActivity";
    //  FeedbackActivity
    String ACTIVITY_URL_FEEDBACK = "/ui/activity/other/FeedbackActivity";
    //  UserAgreementActivity
    String ACTIVITY_URL_USER_AGREEMENT = "/ui/activity/other/UserAgreementActivity";
    //  AboutUsActivity
    String ACTIVITY_URL_ABOUTUS = "/ui/activity/other/AboutUsActivity";
    //  VipCenterActivity
    String ACTIVITY_URL_VIP_CENTER = "/ui/activity/user/VipCenterActivity";
    //设管理账本预算
    String ACTIVITY_URL_SET_BUDGET = "/ui/activity/budget/SetBudgetActivity";
    //  SeeBookEasyInfoActivity
    String ACTIVITY_URL_see_book_easy_info = "/ui/activity/book/SeeBookEasyInfoActivity";
    //  AddBookActivity
    String ACTIVITY_URL_ADD_BOOK = "/ui/activity/book/AddBookActivity";
    //  EditBookActivity
    String ACTIVITY_URL_Edit_book = "/ui/activity/book/EditBookActivity";
    //  DefaultBooksActivity
    String ACTIVITY_URL_DEFAULT_BOOKS = "/ui/activity/book/DefaultBooksActivity";
    //  MyBooksActivity
    String ACTIVITY_URL_MY_BOOKS = "/ui/activity/book/MyBooksActivity";

    //  SeeIncomeExpendInfoActivity
    String ACTIVITY_URL_See_Income_Expend_Info = "/ui/activity/ierecord/SeeIncomeExpendInfoActivity";
    //  AddIncomeExpendRecordActivity
    String ACTIVITY_URL_add_income_expend_record = "/ui/activity/ierecord/AddIncomeExpendRecordActivity";
    //  EditIncomeExpendRecordActivity
    String ACTIVITY_URL_Edit_Income_Expend_Record = "/ui/activity/ierecord/EditIncomeExpendRecordActivity";
    //  ChartDetailRankingActivity
    String ACTIVITY_URL_Chart_Detail_Ranking = "/ui/activity/chart/ChartDetailRankingActivity";


    //  邀请成员
    String ACTIVITY_URL_Invite_Member = "/ui/activity/InviteMemberActivity";
    //  LogoffActivity
    String ACTIVITY_URL_LOGOFF = "/ui/activity/user/LogoffActivity";
    //  查看账本成员信息
    String ACTIVITY_URL_SEE_book_member_info = "/ui/activity/book/SeeBookMemberInfoActivity";
    //  查看账本月收入支出的详细信息
    String ACTIVITY_URL_See_Book_Month_Income_Or_Expend_Info = "/ui/activity/ierecord/SeeBookMonthIeInfoActivity";

    //   详细信息
    String ACTIVITY_URL_See_Book_Month_Income_Expend_Info = "/ui/activity/book/SeeBookMonthIncomeExpendInfoActivity";
    //   详细预算信息
    String ACTIVITY_URL_Budget_Detail_Expend = "/ui/activity/budget/BudgetDetailExpendActivity";



    //   PuzzleTemplateActivity.java 拼图模板
    String ACTIVITY_URL_PUZZLE_TEMPLATE = "/ui/activity/puzzle/PuzzleTemplateActivity";
    //   加入账本
    String ACTIVITY_URL_JOIN_LEDGER = "/ui/activity/JoinLedgerActivity";
    //   导出账本
    String ACTIVITY_URL_Export_book = "/ui/activity/book/ExportBookActivity";


}
