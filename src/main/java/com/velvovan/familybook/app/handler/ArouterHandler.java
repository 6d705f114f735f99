/*
 * Static helpers that open the app's screens by ARouter path and pack each screen's arguments as
 * intent extras. Most calls start a screen without waiting for a reply. The overloads that take an
 * Activity or Fragment and a request code start the screen for a result, so the caller's
 * onActivityResult receives that code. The two Fragment overloads build an explicit Intent instead
 * of a route, so the result comes back to the fragment rather than its host activity.
 */
package com.velvovan.familybook.app.handler;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velvovan.familybook.app.constants.IntentReqCode;
import com.velvovan.familybook.mvp.model.SeeIeTypeAllDataBean;
import com.velvovan.familybook.mvp.model.entity.book.BookBean;
import com.velvovan.familybook.mvp.model.entity.book.BookUser;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendBean;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendTypeBean;
import com.velvovan.familybook.mvp.ui.activity.ierecord.AddIncomeExpendRecordActivity;
import com.velvovan.familybook.mvp.ui.activity.ierecord.SeeIncomeExpendInfoActivity;

public class ArouterHandler {

    public static void toActivity(String activityPath) {
        ARouter.getInstance().build(activityPath)
                .navigation();
    }

    /**
     * A null target falls back to the plain login route; otherwise the path is passed under the
     * key targetActivityPath.
     */
    public static void toLoginActivity(String nextActivityPath){
        if (nextActivityPath == null)
            toLoginActivity();
        else
            ARouter.getInstance().build("/ui/activity/user/LoginActivity")
                    .withString("targetActivityPath",nextActivityPath)
                    .navigation();
    }

    public static void toLoginActivity() {
        ARouter.getInstance().build("/ui/activity/user/LoginActivity")
                .navigation();
    }

    /**
     * The two agreement overloads open the same route with different extras: this one sets
     * agreementCode to the flag, and the no-argument one sets agreementIsVip to true, so the
     * screen gets one key or the other, never both.
     */
    public static void toAgreementActivity(boolean isUserAgreement) {
        ARouter.getInstance().build("/ui/activity/other/UserAgreementActivity")
                .withBoolean("agreementCode", isUserAgreement)
                .navigation();
    }

    public static void toAgreementActivity() {
        ARouter.getInstance().build("/ui/activity/other/UserAgreementActivity")
                .withBoolean("agreementIsVip", true)
                .navigation();
    }


    public static void toAddBook(BookBean model) {
        ARouter.getInstance().build("/ui/activity/book/AddBookActivity")
                .withParcelable("book", model)
                .navigation();
    }

    public static void toJoinLedger() {
        ARouter.getInstance().build("/ui/activity/JoinLedgerActivity")
                .navigation();
    }

    /**
     * The request code tells the caller which flow returned: true gives AddBook_Code and false
     * gives EditBook_Code. The flag is also passed on, so the budget screen gets the same value.
     */
    public static void toSetBudgetActivity(Activity activity, BookBean book, boolean isNewCreateBook) {

        int reqCode = isNewCreateBook ? IntentReqCode.AddBook_Code : IntentReqCode.EditBook_Code;

        ARouter.getInstance().build("/ui/activity/budget/SetBudgetActivity")
                .withParcelable("book", book)
                .withBoolean("isNewCreateBook", isNewCreateBook)
                .navigation(activity, reqCode);
    }

    public static void toMain() {
        ArouterHandler.toActivity("/ui/activity/MainActivity");
    }

    public static void toSeeBookInfo(long bookId) {
        ARouter.getInstance().build("/ui/activity/book/SeeBookEasyInfoActivity")
                .withLong("bookId", bookId)
                .navigation();
    }

    public static void toEditBook(BookBean book) {

        ARouter.getInstance().build("/ui/activity/book/EditBookActivity")
                .withParcelable("book", book)
                .navigation();
    }


    public static void toInviteMember(String bookInviteLink) {

        ARouter.getInstance().build("/ui/activity/InviteMemberActivity")
                .withString("inviteLink", bookInviteLink)
                .navigation();
    }

    /**
     * Started for a result under SeeBookEasyInfo_Code, with both members passed as Parcelables
     * under the keys MyBookUser and TargetBookUser.
     */
    public static void toSeeMemberInfo(Activity activity, BookUser myBookUser, BookUser targetBookUser) {
        ARouter.getInstance().build("/ui/activity/book/SeeBookMemberInfoActivity")
                .withParcelable("MyBookUser", myBookUser)
                .withParcelable("TargetBookUser", targetBookUser)
                .navigation(activity, IntentReqCode.SeeBookEasyInfo_Code);
    }


    public static void toAddIncomeExpendRecord(long bookId) {
        ARouter.getInstance().build("/ui/activity/ierecord/AddIncomeExpendRecordActivity")
                .withLong("bookId", bookId)
                .navigation();
    }

    /**
     * Fragment.startActivityForResult delivers the result to this fragment's onActivityResult. The
     * bookId extra uses the same key as the route-based overload.
     */
    public static void toAddIncomeExpendRecord(Fragment fragment, int reqCode, long bookId) {
        Intent intent = new Intent(fragment.getContext(), AddIncomeExpendRecordActivity.class);
        intent.putExtra("bookId", bookId);
        fragment.startActivityForResult(intent, reqCode);
    }


    /**
     * Both ids are read from the record itself, and the route and keys are the same ones
     * toSeeIncomeExpendInfo sends when given the ids directly.
     */
    public static void toSeeIeInfo(IncomeExpendBean ieBean) {
        ARouter.getInstance().build("/ui/activity/ierecord/SeeIncomeExpendInfoActivity")
                .withLong("bookId", ieBean.getBookId())
                .withLong("IncomeExpendId", ieBean.getId())
                .navigation();
    }


    /**
     * Sends the type id from getTypeId, not a row id, plus the type name under
     * IncomeexpendTypeName, whose casing differs from the other keys.
     */
    public static void toSeeExpendTypeInfo(IncomeExpendTypeBean ieTypeBean) {

        ARouter.getInstance().build("/ui/activity/budget/BudgetDetailExpendActivity")
                .withLong("bookId", ieTypeBean.getBookId())
                .withLong("IncomeExpendTypeId", ieTypeBean.getTypeId())
                .withString("IncomeexpendTypeName", ieTypeBean.getName())
                .navigation();
    }


    public static void toSeeIncomeExpendInfo(Fragment fragment, int reqCode, long bookId, long incomeExpendId) {
        Intent intent = new Intent(fragment.getContext(), SeeIncomeExpendInfoActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("IncomeExpendId", incomeExpendId);
        fragment.startActivityForResult(intent, reqCode);
    }

    /**
     * Activity counterpart of the Fragment overload above. It uses the same two keys but goes
     * through ARouter, so the result is delivered to the activity.
     */
    public static void toSeeIncomeExpendInfo(Activity activity, int reqCode, long bookId, long incomeExpendId) {

        ARouter.getInstance().build("/ui/activity/ierecord/SeeIncomeExpendInfoActivity")
                .withLong("bookId", bookId)
                .withLong("IncomeExpendId", incomeExpendId)
                .navigation(activity, reqCode);
    }

    /**
     * Passes the whole record as a Parcelable rather than its id, alongside a separate bookId.
     */
    public static void toEditIeRecord(AppCompatActivity activity, int reqCode, long bookId, IncomeExpendBean ieBean) {
        ARouter.getInstance().build("/ui/activity/ierecord/EditIncomeExpendRecordActivity")
                .withLong("bookId", bookId)
                .withParcelable("IncomeExpendBean", ieBean)
                .navigation(activity, reqCode);
    }

    public static void toSeeBookAllMonthIeInfo(long bookId, String bookName) {

        ARouter.getInstance().build("/ui/activity/book/SeeBookMonthIncomeExpendInfoActivity")
                .withLong("bookId", bookId)
                .withString("BookName", bookName)
                .navigation();
    }

    public static void toSeeIeInfo(SeeIeTypeAllDataBean data) {
        ARouter.getInstance().build("/ui/activity/chart/ChartDetailRankingActivity")
                .withParcelable("SeeIeTypeAllDataBean", data)
                .navigation();
    }

    /**
     * someDayMill is sent under the key ymMill, and isIncome is passed through unchanged.
     */
    public static void toSeeBookAllMonthIncomeOrExpendInfo(long bookId, long someDayMill, boolean isIncome) {
        ARouter.getInstance().build("/ui/activity/ierecord/SeeBookMonthIeInfoActivity")
                .withLong("bookId", bookId)
                .withLong("ymMill", someDayMill)
                .withBoolean("isIncome", isIncome)
                .navigation();
    }


}
