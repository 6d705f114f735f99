package com.velvovan.familybook;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.velvovan.familybook.mvp.ui.activity.JoinLedgerActivity;
import com.velvovan.familybook.mvp.ui.activity.MainActivity;
import com.velvovan.familybook.mvp.ui.activity.book.SeeBookMemberInfoActivity;
import com.velvovan.familybook.mvp.ui.activity.ierecord.AddIncomeExpendRecordActivity;
import com.velvovan.familybook.mvp.ui.activity.user.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The book and member jobs, each run from the app's start against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class BookJobsTest {
    private static final LocalDate TODAY = LocalDate.now();
    private static final String THIS_MONTH = TODAY.toString().substring(0, 7);
    private static final String LAST_MONTH = TODAY.minusMonths(1).toString().substring(0, 7);

    private static String id(String prefix) {
        // The nanoTime suffix gives each run a new account on the shared server.
        return prefix + System.nanoTime();
    }

    private static AppHost start(String user, String name) throws Exception {
        AppHost app = AppHost.start(user, name);
        // On a first start the agreement has to be accepted before anything else can be reached.
        app.click("我已阅读并同意《用户协议》和《隐私政策》");
        app.click("确定");
        login(app, user, name);
        return app;
    }

    private static void login(AppHost app, String user, String name) {
        // These are set before the tap, which signs in with whatever account they name.
        System.setProperty("signin.userId", user);
        System.setProperty("signin.userName", name);
        app.click("微信登录");
        app.waitFor("the main screen", () -> app.top() instanceof MainActivity);
    }

    /** 我的 → 退出登录, then a tap that needs a login opens the login screen for the next account. */
    private static void switchUser(AppHost app, String user, String name) {
        app.click("我的");
        app.click("退出登录");
        app.click("确定");
        // After logout the scan icon on the 明细 tab needs a login, so tapping it opens the login
        // screen.
        app.click("明细");
        app.click(R.id.iv_scan_code);
        assertTrue(app.top() instanceof LoginActivity);
        login(app, user, name);
    }

    /** A book from a template, saved with the template's name and no budget. */
    private static void newBook(AppHost app, String template) {
        app.click(R.id.tv_book_btn);
        app.click(R.id.ib_add_book);
        app.click(template);
        app.click("保存");
        app.waitFor("the new book", () -> app.top() instanceof MainActivity && app.shown().contains(template));
    }

    private static void record(AppHost app, String sub, String amount, LocalDate date, boolean income) {
        app.click("记一笔");
        assertTrue(app.top() instanceof AddIncomeExpendRecordActivity);
        if (income) {
            app.click("收入");
            // The one second lets the tab switch start; computeScroll then moves the pager onto
            // the income page, since nothing draws here.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            ((ViewPager) app.top().findViewById(R.id.view_page)).computeScroll();
        }
        // Both pages hold the same names and buttons, so only the copy on screen may be tapped;
        // app.click could pick the page beside it.
        onScreen(app, 0, sub).performClick();
        ((TextView) onScreen(app, R.id.et_income_expend_number, null)).setText(amount);
        onScreen(app, R.id.tv_select_date_btn, null).performClick();
        app.settle();
        pickDate(app, date);
        onScreen(app, 0, "保存").performClick();
        app.waitFor("the saved record", () -> app.top() instanceof MainActivity);
    }

    private static void pickDate(AppHost app, LocalDate date) {
        List<View> pickers = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing()) collect(d.getWindow().getDecorView(), NumberPicker.class, pickers);
        // The dialog's pickers are taken in tree order as year, month and day.
        int[] values = {date.getYear(), date.getMonthValue(), date.getDayOfMonth()};
        for (int i = 0; i < 3; i++) ((NumberPicker) pickers.get(i)).setValue(values[i]);
        app.click("确定");
    }

    private static void collect(View v, Class<?> type, List<View> out) {
        if (type.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
    }

    /** The view really on screen with this id or text: a pager's other page is laid out but off screen. */
    private static View onScreen(AppHost app, int id, String text) {
        List<View> all = new ArrayList<>();
        collect(app.top().getWindow().getDecorView(), View.class, all);
        for (View v : all)
            if (v.isShown() && v.getGlobalVisibleRect(new Rect()) && (id != 0 ? v.getId() == id
                    : v instanceof TextView && text.contentEquals(((TextView) v).getText()))) return v;
        throw new AssertionError((text == null ? "id " + id : text) + " is not on screen: " + app.shown());
    }

    /** The screen shows these texts in this order (others may come between). */
    private static void assertShows(AppHost app, String... texts) {
        List<String> shown = app.shown();
        int at = 0;
        for (String t : texts) {
            at = shown.subList(at, shown.size()).indexOf(t) + at + 1;
            if (at == 0) throw new AssertionError("\"" + t + "\" missing in order " + Arrays.toString(texts) + "; shown: " + shown);
        }
    }

    private static boolean checked(AppHost app, int id) {
        return ((Checkable) app.view(id)).isChecked();
    }

    private static String toast() {
        // String.valueOf turns "no toast yet" into the text "null", so equals checks on the result
        // never throw.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myBooksListsBothAndSwitchesTheDetailedTab() throws Exception {
        AppHost app = start(id("j1"), "Ann");
        newBook(app, "家庭账本");
        newBook(app, "旅行账本");
        // The record goes to the last book created, which is the one shown.
        record(app, "打车", "42", TODAY.withDayOfMonth(1), false);
        app.click("旅行账本");
        assertShows(app, "家庭账本", "旅行账本");
        app.click("家庭账本");
        assertTrue(app.top() instanceof MainActivity);
        // A book without records shows its total as "-0.0" and the empty-list text.
        assertShows(app, "家庭账本", "-0.0", "暂无记录");
        app.click("家庭账本");
        app.click("旅行账本");
        assertShows(app, "旅行账本", "-42.0", "打车");
    }

    @Test
    public void createsABookFromATemplateWithBudgets() throws Exception {
        AppHost app = start(id("j2"), "Ann");
        app.click("添加账本");
        app.click(R.id.ib_add_book);
        assertShows(app, "日常账本", "家庭账本", "旅行账本", "生意账本");
        app.click("旅行账本");
        app.click(R.id.tv_book_name_btn);
        app.type(R.id.et_name, "");
        app.click("确定");
        assertEquals("名称不能为空", toast());
        app.type(R.id.et_name, "Trip");
        app.click("确定");
        assertShows(app, "Trip", "设置预算");
        app.click("设置预算");
        assertShows(app, "交通", "住宿", "餐饮", "门票", "购物");
        app.longClick("住宿");
        // Long-pressing a category of a book that is not yet saved gives no delete prompt.
        assertFalse("a new book's categories are not deleted", app.shown().contains("确定删除此类别？"));
        app.click("交通");
        app.type(R.id.et_budget_number, "400");
        app.click("确定");
        app.click(R.id.iv_add_expend_type_btn);
        app.type(R.id.et_name, "交通");
        app.click("确定");
        assertEquals("名称已存在", toast());
        app.type(R.id.et_name, "纪念品");
        app.type(R.id.et_budget, "100");
        app.click("确定");
        // The book budget is the sum of its category budgets: 400 + 100 = 500.
        assertShows(app, "500.0", "交通", "400.0", "住宿", "0.0", "纪念品", "100.0");
        app.type(R.id.tv_budget_number, "50");
        app.click("保存");
        app.click("保存");
        app.waitFor("the main screen", () -> app.top() instanceof MainActivity);
        assertShows(app, "Trip", "500");
        app.click("Trip");
        app.click(R.id.iv_edit_btn);
        app.click("设置预算");
        // The saved book lists every template category, those with a 0.0 budget included.
        assertShows(app, "500.0", "交通", "400.0", "住宿", "0.0", "餐饮", "0.0", "门票", "0.0", "购物", "0.0", "纪念品", "100.0");
    }

    @Test
    public void editsAndDeletesBooks() throws Exception {
        AppHost app = start(id("j3"), "Ann");
        newBook(app, "旅行账本");
        newBook(app, "家庭账本");
        app.click("家庭账本");
        app.click("编辑");
        app.click("家庭账本");
        app.click("重命名");
        assertFalse(checked(app, R.id.switch_btn_default_book));
        app.click(R.id.tv_book_name_btn);
        app.type(R.id.et_name, "Home");
        app.click("确定");
        app.click("设置预算");
        app.click("餐饮");
        app.type(R.id.et_budget_number, "800");
        app.click("确定");
        app.longClick("居家");
        // This confirms deleting the 居家 category; the check after the save shows it gone.
        app.click("确定");
        app.click("保存");
        app.click(R.id.switch_btn_default_book);
        app.click("保存");
        assertShows(app, "旅行账本", "Home");
        app.click(R.id.iv_edit_btn);
        assertShows(app, "旅行账本", "设置预算");
        assertFalse(checked(app, R.id.switch_btn_default_book));
        app.click("返回");
        app.click("返回");
        assertShows(app, "Home", "800");
        app.click("Home");
        app.click("编辑");
        app.click("Home");
        app.click("重命名");
        assertTrue(checked(app, R.id.switch_btn_default_book));
        app.click("设置预算");
        // With 餐饮 at 800 and the rest at 0, the book budget reads 800.0.
        assertShows(app, "800.0", "餐饮", "800.0", "孩子", "0.0", "医疗", "0.0", "人情", "0.0");
        assertFalse(app.shown().contains("居家"));
        app.click("返回");
        app.click(R.id.switch_btn_default_book);
        app.click("保存");
        app.click("编辑");
        app.click("Home");
        app.click("重命名");
        assertFalse(checked(app, R.id.switch_btn_default_book));
        app.click("返回");
        app.click("编辑");
        app.click("Home");
        app.click("删除");
        app.click("确定");
        assertShows(app, "编辑", "旅行账本");
        assertFalse(app.shown().contains("Home"));
        app.click("返回");
        // The remaining book has no budget, so 0.0 shows.
        assertShows(app, "旅行账本", "0.0");
        app.click("旅行账本");
        assertFalse(app.shown().contains("Home"));
    }

    @Test
    public void membersInviteJoinRightsAndRemoval() throws Exception {
        String ann = id("j4a"), bob = id("j4b");
        AppHost app = start(ann, "Ann");
        newBook(app, "家庭账本");
        app.click("家庭账本");
        app.click(R.id.cl_member_btn);
        assertShows(app, "家庭账本", "Ann", "邀请成员");
        app.click("邀请成员");
        String link = ((TextView) app.view(R.id.tv_invite_link)).getText().toString();
        app.click("分享链接");
        app.click("确定");
        app.allowPermissions();
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        // The share goes out as a chooser whose EXTRA_INTENT carries the link as EXTRA_TEXT.
        assertEquals(link, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        app.click("返回");
        app.click("返回");
        app.click("返回");

        switchUser(app, bob, "Bob");
        app.click(R.id.iv_scan_code);
        // An unknown code must leave the user on the join screen with the error toast.
        app.type(R.id.et_invite_code, "FB-NOPE99");
        app.click("加入");
        assertEquals("邀请码无效", toast());
        assertTrue(app.top() instanceof JoinLedgerActivity);
        app.type(R.id.et_invite_code, link);
        app.click("加入");
        assertEquals("加入成功", toast());
        assertShows(app, "家庭账本");
        app.click("家庭账本");
        app.click(R.id.cl_member_btn);
        assertShows(app, "Ann", "Bob");
        assertFalse("only a member with the invite right sees the button", app.shown().contains("邀请成员"));
        app.clickIn(R.id.rv_book_member, "Ann");
        assertFalse(app.shown().contains("保存") || app.shown().contains("移除成员"));
        app.click("返回");
        app.click("返回");
        app.click("返回");
        app.click("记一笔");
        assertTrue("a new member may keep records", app.top() instanceof AddIncomeExpendRecordActivity);
        app.click("返回");

        switchUser(app, ann, "Ann");
        app.click("家庭账本");
        app.click(R.id.cl_member_btn);
        app.clickIn(R.id.rv_book_member, "Ann");
        assertFalse("nobody changes the creator", app.shown().contains("保存") || app.shown().contains("移除成员"));
        app.click("返回");
        app.clickIn(R.id.rv_book_member, "Bob");
        assertTrue(app.top() instanceof SeeBookMemberInfoActivity);
        assertShows(app, "保存", "Bob", "移除成员");
        assertTrue(checked(app, R.id.switch_btn_book_permission));
        assertFalse(checked(app, R.id.switch_btn_invite_permission));
        app.click(R.id.switch_btn_book_permission);
        app.click("保存");
        app.clickIn(R.id.rv_book_member, "Bob");
        assertFalse(checked(app, R.id.switch_btn_book_permission));
        app.click("返回");
        app.click("邀请成员");
        // A creator without VIP who already has a member gets the membership prompt instead of the
        // link.
        assertShows(app, "关闭", "开通会员");
        app.click("关闭");
        // After 30 days of VIP the invite opens again and shows the same link as before.
        AppHost.server.grantVip(ann, 30);
        app.click("邀请成员");
        assertEquals(link, ((TextView) app.view(R.id.tv_invite_link)).getText().toString());
        app.click("返回");
        app.click("返回");
        app.click("返回");

        switchUser(app, bob, "Bob");
        app.click("记一笔");
        // The refusal arrives only after the server answers, so the test waits for the toast.
        app.waitFor("the refusal", () -> toast().equals("您暂时还没有该账本记账的权限"));
        assertTrue(app.top() instanceof MainActivity);

        switchUser(app, ann, "Ann");
        app.click("家庭账本");
        app.click(R.id.cl_member_btn);
        app.clickIn(R.id.rv_book_member, "Bob");
        app.click("移除成员");
        app.click("确定");
        assertShows(app, "Ann", "邀请成员");
        assertFalse(app.shown().contains("Bob"));
        // 0 days takes VIP away again, checking that a creator with no members can still invite.
        AppHost.server.grantVip(ann, 0);
        app.click("邀请成员");
        assertEquals("alone again, a non-VIP creator invites", link, ((TextView) app.view(R.id.tv_invite_link)).getText().toString());
    }

    @Test
    public void monthHistoryAndUserCentreTotals() throws Exception {
        AppHost app = start(id("j5"), "Ann");
        newBook(app, "旅行账本");
        newBook(app, "家庭账本");
        record(app, "买菜", "35.5", TODAY.withDayOfMonth(1), false);
        record(app, "水电燃气", "120", TODAY.minusMonths(1).withDayOfMonth(20), false);
        record(app, "月薪", "5000", TODAY.minusMonths(1).withDayOfMonth(5), true);
        app.click("我的");
        // Only this month's records count here: 35.50 spent, nothing earned, and 0 - 35.50 =
        // -35.50.
        assertShows(app, "旅行账本", "家庭账本", "本月收入：0.00", "本月支出：35.50", "本月结余：-35.50");
        app.click("历月收支");
        // Totals over all months: income 5000.0, spend 35.5 + 120 = 155.5, surplus 5000 - 155.5 =
        // 4844.5. Last month gives 5000.0 - 120.0 = 4880.0.
        assertShows(app, "家庭账本", "4844.5", "收入\t\t5000.0", "支出\t\t155.5",
                THIS_MONTH, "0.0", "35.5", "-35.5", LAST_MONTH, "5000.0", "120.0", "4880.0");
        app.click("返回");
        app.click("旅行账本");
        assertShows(app, "本月收入：0.00", "本月支出：0.00", "本月结余：0.00");
    }

    @Test
    public void exportsARangeToAnXlsAndSharesIt() throws Exception {
        AppHost app = start(id("j6"), "Ann");
        newBook(app, "家庭账本");
        record(app, "买菜", "35.5", TODAY.withDayOfMonth(1), false);
        record(app, "月薪", "5000", TODAY.minusMonths(1).withDayOfMonth(5), true);
        record(app, "水果", "9", TODAY.minusMonths(2).withDayOfMonth(28), false);
        app.click("我的");
        app.click("导出账本");
        assertShows(app, "家庭账本", "本周");
        app.click("自定义");
        // A start one day after the end must be refused with the end-before-start toast.
        pickDate(app, TODAY.plusDays(1));
        app.click(R.id.tv_end_date_btn);
        pickDate(app, TODAY);
        app.click("导出账单");
        app.click("确定");
        app.allowPermissions();
        assertEquals("结束时间必须大于开始时间", toast());
        app.click(R.id.tv_start_date_btn);
        // The range now begins on the first of last month, so the record from two months back is
        // left out.
        pickDate(app, TODAY.minusMonths(1).withDayOfMonth(1));
        app.click("导出账单");
        app.waitFor("the export", () -> toast().equals("导出成功"));
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Uri uri = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.velvovan.familybook.fileProvider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith(".xls"));
        Sheet sheet = Workbook.getWorkbook(app.top().getContentResolver().openInputStream(uri)).getSheet(0);
        // One header row plus the two records in range makes three rows.
        assertEquals(3, sheet.getRows());
        assertEquals("月薪|5000.0|Ann|工资|" + TODAY.minusMonths(1).withDayOfMonth(5) + "|收入|", row(sheet, 1));
        assertEquals("买菜|35.5|Ann|餐饮|" + TODAY.withDayOfMonth(1) + "|支出|", row(sheet, 2));
    }

    private static String row(Sheet sheet, int r) {
        StringBuilder sb = new StringBuilder();
        // Seven columns are read; the last one is empty in both data rows, hence the trailing "|".
        for (int c = 0; c < 7; c++) sb.append(c > 0 ? "|" : "").append(sheet.getCell(c, r).getContents());
        return sb.toString();
    }
}
