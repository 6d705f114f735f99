/*
 * Robolectric tests that drive the app's screens from sign-in onward, then read totals and list
 * rows back from the Detailed, Chart and Budget tabs and compare them with values worked out from
 * today's date. Each test starts from a fresh random account. It adds records by chaining add,
 * page, fill and pick: open the form, pick the expense or income page, set amount and remark, open
 * the date dialog and set its NumberPicker columns. The static date fields are read once at class
 * load and shared by every expectation. call sends HTTP requests as a second account to set up a
 * shared book with limited permissions before the app signs in.
 */
package com.velvovan.familybook;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.PathUtils;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velvovan.familybook.app.AppLifecyclesImpl;
import com.velvovan.familybook.app.utils.chart.MyLineChart;
import com.velvovan.familybook.mvp.ui.activity.MainActivity;
import com.velvovan.familybook.mvp.ui.activity.ierecord.AddIncomeExpendRecordActivity;
import com.velvovan.familybook.mvp.ui.fragment.main.BudgetFragment;
import com.velvovan.familybook.mvp.ui.fragment.main.ChartFragment;
import com.velvovan.familybook.mvp.ui.fragment.main.ChartSubNewFragment;
import com.velvovan.familybook.mvp.ui.fragment.main.DetailedFragment;
import com.velvovan.familybook.mvp.ui.widget.CustomProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The record, category, chart and budget jobs, each run from the app's start against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class RecordJobsTest {
    static final Calendar NOW = Calendar.getInstance();
    static final int Y = NOW.get(Calendar.YEAR), M = NOW.get(Calendar.MONTH) + 1, D = NOW.get(Calendar.DAY_OF_MONTH);
    /**
     * DAYS is the length of the current month, for example 30 in April. OTHER is the month before,
     * except in January, where it is 2. So M = 5 gives 4, and M = 1 gives February of the same
     * year Y.
     */
    static final int DAYS = NOW.getActualMaximum(Calendar.DAY_OF_MONTH), OTHER = M == 1 ? 2 : M - 1;

    static String ymd(int m, int d) {
        // Always uses the current year Y, so ymd(4, 3) yields Y followed by -04-03. Locale.ROOT
        // keeps the digits ASCII whatever the default locale is.
        return String.format(Locale.ROOT, "%d-%02d-%02d", Y, m, d);
    }

    /** Consent, sign-in and a new book "家庭账本" with a total budget of 3000 (and 500 for 餐饮 when asked). */
    static AppHost startWithBook(boolean foodBudget) throws Exception {
        // A new random account per call keeps each test's book and records apart from other runs.
        AppHost app = AppHost.start("r" + UUID.randomUUID(), "Ann");
        app.click("我已阅读并同意《用户协议》和《隐私政策》");
        app.click("确定");
        app.click("微信登录");
        // The following clicks are on the main screen, so sign-in must have landed there first.
        app.waitFor("the main screen", () -> app.top() instanceof MainActivity);
        app.click("添加账本");
        app.click(R.id.ib_add_book);
        app.click("家庭账本");
        app.click("设置预算");
        // The 500 for 餐饮 is entered in its own field before the 3000 total is typed.
        if (foodBudget) {
            app.click("餐饮");
            app.type(R.id.et_budget_number, "500");
            app.click("确定");
        }
        app.type(R.id.tv_budget_number, "3000");
        app.click("保存");
        app.click("保存");
        // contentEquals compares the button's CharSequence directly. The wait ends only once the
        // new book's name is shown.
        app.waitFor("the book", () -> app.top() instanceof MainActivity && "家庭账本".contentEquals(text(app, R.id.tv_book_btn)));
        return app;
    }

    /** On the add-record screen: the page of the tab (0 expense, 1 income), shown. */
    static View page(AppHost app, int tab) {
        ViewPager vp = app.top().findViewById(R.id.view_page);
        // Switching without smooth scroll plus settle() leaves the page laid out before its
        // fragment is looked up.
        vp.setCurrentItem(tab, false);
        app.settle();
        // With the page already created, the adapter's instantiateItem returns that position's
        // fragment, whose view holds the form fields.
        return ((Fragment) vp.getAdapter().instantiateItem(vp, tab)).getView();
    }

    /** 记一笔 on the Detailed tab, then one record through the add screen's form. */
    static void add(AppHost app, int tab, String sub, String money, String remark, int month, int day) {
        // The click is scoped to the Detailed tab's view so it cannot hit a same-named label
        // elsewhere.
        app.clickIn(fragment(app, DetailedFragment.class), "记一笔");
        View page = page(app, tab);
        fill(app, page, sub, money, remark, month, day);
        app.clickIn(page, "保存");
        app.waitFor("the main screen", () -> app.top() instanceof MainActivity);
    }

    static void fill(AppHost app, View page, String sub, String money, String remark, int month, int day) {
        // A null sub keeps whatever sub-category is already selected, as after choosing one
        // through the category dialog.
        if (sub != null) app.clickIn(page, sub);
        ((TextView) page.findViewById(R.id.et_income_expend_number)).setText(money);
        ((TextView) page.findViewById(R.id.et_remark)).setText(remark);
        // The date button opens the picker dialog that pick then fills with year, month and day.
        page.findViewById(R.id.tv_select_date_btn).performClick();
        app.settle();
        pick(app, Y, month, day);
    }

    /** Sets the columns of the shown picker dialog and confirms. */
    static void pick(AppHost app, int... values) {
        // Columns are filled in view-tree order; values shorter than the column count leave the
        // rest unchanged, so pick(app, Y, OTHER) sets only year and month.
        List<NumberPicker> pickers = new ArrayList<>();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // The last shown dialog is taken as the one just opened.
        pickers(dialogs.get(dialogs.size() - 1).getWindow().getDecorView(), pickers);
        for (int i = 0; i < values.length; i++) pickers.get(i).setValue(values[i]);
        app.click("确定");
    }

    private static void pickers(View v, List<NumberPicker> out) {
        // Depth-first walk in child order, which gives the pickers in the order pick assigns
        // values.
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) pickers(((ViewGroup) v).getChildAt(i), out);
    }

    /** The view of the shown main-screen fragment of this class (searched in child fragments too). */
    static View fragment(AppHost app, Class<? extends Fragment> c) {
        return find(((FragmentActivity) app.top()).getSupportFragmentManager().getFragments(), c).getView();
    }

    static Fragment find(List<Fragment> list, Class<? extends Fragment> c) {
        for (Fragment f : list) {
            // Only a resumed fragment counts, so a hidden tab of the same class is skipped.
            if (c.isInstance(f) && f.isResumed()) return f;
            // Child managers are searched only for added fragments; with no match anywhere, null
            // reaches fragment() and getView() throws.
            Fragment child = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), c) : null;
            if (child != null) return child;
        }
        return null;
    }

    /**
     * Reads from the top activity and keeps the CharSequence, while the overload below reads under
     * a given root and returns a String.
     */
    static CharSequence text(AppHost app, int id) {
        return ((TextView) app.top().findViewById(id)).getText();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static List<String> list(AppHost app, View root, int id) {
        return app.shownIn(root.findViewById(id));
    }

    @Test
    public void detailedTabShowsTheMonthTotalsBudgetAndRecordsByDay() throws Exception {
        AppHost app = startWithBook(false);
        // This month holds only the 25 expense. The other month gets 12.5 and 40 in expenses and
        // 5000 in income.
        add(app, 0, "买菜", "25", "早市", M, D);
        add(app, 0, "水果", "12.5", "苹果", OTHER, 3);
        add(app, 0, "外出就餐", "40", "", OTHER, 17);
        add(app, 1, "月薪", "5000", "", OTHER, 17);
        View tab = fragment(app, DetailedFragment.class);
        assertEquals("-25.0", text(tab, R.id.tv_expend_amount));
        assertEquals("+0.0", text(tab, R.id.tv_income_amount));
        // 3000 budget minus this month's 25 spent gives 2975.
        assertEquals("2975", text(tab, R.id.tv_budget_balance));
        // The remaining balance is spread over the days left after today, for example DAYS 30 and
        // D 10 give 2975 / 20 = 148.75. On the month's last day the expected value is 0.
        float perDay = DAYS == D ? 0 : 2975f / (DAYS - D);
        assertEquals(perDay, Float.parseFloat(text(tab, R.id.tv_average_balance)), 0.006);
        assertEquals(Arrays.asList(ymd(M, D), "支出:25.0", "买菜", "早市", "-25.0"), list(app, tab, R.id.rv_expenses_income));

        // The month button's own text is the label to click. It opens a year and month picker.
        app.clickIn(tab, text(tab, R.id.tv_month_btn));
        pick(app, Y, OTHER);
        assertEquals(String.format(Locale.ROOT, "%02d月", OTHER), text(tab, R.id.tv_month_btn));
        // 12.5 + 40 = 52.5 spent, so the balance is 3000 - 52.5 = 2947.5, and the per-day figure
        // is 0.0 for a month other than the current one.
        assertEquals("-52.5", text(tab, R.id.tv_expend_amount));
        assertEquals("+5000.0", text(tab, R.id.tv_income_amount));
        assertEquals("2947.5", text(tab, R.id.tv_budget_balance));
        assertEquals("0.0", text(tab, R.id.tv_average_balance));
        // Later days come first. Within a day, income precedes expense, and the day header joins
        // both sums.
        assertEquals(Arrays.asList(ymd(OTHER, 17), "支出:40.0   收入:5000.0", "月薪", "+5000.0", "外出就餐", "-40.0",
                ymd(OTHER, 3), "支出:12.5", "水果", "苹果", "-12.5"), list(app, tab, R.id.rv_expenses_income));

        app.clickIn(tab, "-52.5");
        assertTrue(app.shown().containsAll(Arrays.asList("本月总支出", "52.5")));
        List<String> rows = list(app, app.top().getWindow().getDecorView(), R.id.rv_income_expend_ranking_list);
        // Rows are ordered by amount, 40 before 12.5. Each row yields three shown strings, so the
        // second starts at index 3.
        assertEquals(Arrays.asList("外出就餐", "40.0"), rows.subList(0, 2));
        assertEquals(Arrays.asList("水果", "12.5"), rows.subList(3, 5));
        app.click("返回");
        app.clickIn(tab, "+5000.0");
        assertTrue(app.shown().containsAll(Arrays.asList("本月总收入", "5000.0", "月薪")));
    }

    @Test
    public void addRecordsWithNewCategoriesAndRefuseOneWithoutAmount() throws Exception {
        AppHost app = startWithBook(false);
        app.clickIn(fragment(app, DetailedFragment.class), "记一笔");
        View page = page(app, 0);
        app.clickIn(page, "买菜");
        // Saving with no amount is refused with a toast, and the add screen stays on top.
        app.clickIn(page, "保存");
        assertEquals("输入金额不能为负数", ShadowToast.getTextOfLatestToast());
        assertTrue(app.top() instanceof AddIncomeExpendRecordActivity);

        app.clickIn(page, "全部类别");
        app.click("添加类别");
        app.type(R.id.et_input_type_name, "旅游");
        app.click("保存");
        // A long click reveals the delete button on 旅游, and it is absent in the check further
        // down.
        app.longClick("旅游").findViewById(R.id.iv_del_type_btn).performClick();
        app.settle();
        app.click("添加类别");
        app.type(R.id.et_input_type_name, "宠物");
        app.click("保存");
        app.click("宠物");
        app.click("添加子类别");
        app.type(R.id.et_input_type_name, "猫粮");
        app.click("保存");
        app.clickIn(page, "全部类别");
        app.click("宠物");
        app.click("添加子类别");
        app.type(R.id.et_input_type_name, "狗粮");
        app.click("保存");
        app.clickIn(page, "全部类别");
        app.click("宠物");
        app.longClick("狗粮").findViewById(R.id.iv_del_type_btn).performClick();
        app.settle();
        // Switching to another category and back checks that the deleted 狗粮 is not shown again
        // from the open dialog's data.
        app.click("餐饮");
        app.click("宠物");
        assertFalse("a deleted sub-type stays gone in the open dialog", app.shown().contains("狗粮"));
        app.click("支出类别");
        app.clickIn(page, "全部类别");
        app.click("宠物");
        List<String> shown = app.shown();
        assertTrue(shown.containsAll(Arrays.asList("宠物", "猫粮")));
        assertFalse(shown.contains("狗粮") || shown.contains("旅游"));
        app.click("猫粮");
        fill(app, page, null, "66", "猫", M, 1);
        app.clickIn(page, "保存");
        app.waitFor("the main screen", () -> app.top() instanceof MainActivity);
        app.click(R.id.tv_add_record_btn);
        // After recreation the earlier page view belongs to the destroyed activity, so the page is
        // looked up afresh.
        app.recreate(); // a rotation: the system rebuilds the screen and its pages
        page = page(app, 1);
        fill(app, page, "奖金", "800", "年终", M, D);
        app.clickIn(page, "保存");
        app.waitFor("the main screen", () -> app.top() instanceof MainActivity);

        View tab = fragment(app, DetailedFragment.class);
        assertEquals("-66.0", text(tab, R.id.tv_expend_amount));
        assertEquals("+800.0", text(tab, R.id.tv_income_amount));
        List<String> rows = list(app, tab, R.id.rv_expenses_income);
        List<String> cat = Arrays.asList("猫粮", "猫", "-66.0"), bonus = Arrays.asList("奖金", "年终", "+800.0");
        // When today is day 1 both records share one day group with a joined header. Otherwise day
        // D comes first with an income-only header that begins with spaces, then day 1.
        assertEquals(D == 1 ? Arrays.asList(ymd(M, 1), "支出:66.0   收入:800.0", "奖金", "年终", "+800.0", "猫粮", "猫", "-66.0")
                : concat(Arrays.asList(ymd(M, D), "   收入:800.0"), bonus, Arrays.asList(ymd(M, 1), "支出:66.0"), cat), rows);
    }

    @Test
    public void viewEditShareAndDeleteARecord() throws Exception {
        // External storage is reported mounted so sharing can write its image to the external app
        // cache.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppHost app = startWithBook(false);
        add(app, 0, "买菜", "35.5", "菜场", M, D);
        add(app, 0, "水果", "12", "苹果", M, D);
        View tab = fragment(app, DetailedFragment.class);
        app.clickIn(tab, "菜场");
        // The detail screen shows the date with the weekday in Chinese, so the expected text is
        // formatted the same way.
        String day = new SimpleDateFormat("yyyy年MM月dd日 EEEE", Locale.CHINA).format(NOW.getTime());
        // The first shown string is skipped; the next seven are category, share button, type,
        // amount, date, remark and the nickname given at start.
        assertEquals(Arrays.asList("买菜", "分享", "支出", "35.5", day, "菜场", "Ann"), app.shown().subList(1, 8));
        app.click("编辑");
        ((TextView) app.view(R.id.et_income_expend_number)).setText("40");
        ((TextView) app.view(R.id.et_remark)).setText("超市");
        app.click("保存");
        // The amount is edited from 35.5 to 40, and the remark is changed too.
        assertEquals(Arrays.asList("40.0", day, "超市"), app.shown().subList(4, 7));
        app.click("分享");
        File dir = new File(PathUtils.getExternalAppCachePath());
        // The wait ends when loading text is gone and exactly one file exists in the cache
        // directory.
        app.waitFor("the shared image", () -> !app.shown().contains("正在加载") && dir.list() != null && dir.list().length == 1);
        assertTrue(dir.listFiles()[0].getName().endsWith(".jpeg") && dir.listFiles()[0].length() > 0);
        app.click("返回");
        // 40 + 12 = 52 after the edit.
        assertEquals("-52.0", text(tab, R.id.tv_expend_amount));
        app.clickIn(tab, "超市");
        app.click("删除");
        assertTrue(app.top() instanceof MainActivity);
        // Deleting the 40 record leaves only the 12 one.
        assertEquals("-12.0", text(tab, R.id.tv_expend_amount));
        assertEquals(Arrays.asList(ymd(M, D), "支出:12.0", "水果", "苹果", "-12.0"), list(app, tab, R.id.rv_expenses_income));
    }

    /** Another account owns the book and lets this member read only: adding, editing and deleting are refused. */
    @Test
    public void aMemberWithoutUpdatePermissionCannotAddEditOrDelete() throws Exception {
        String owner = "o" + UUID.randomUUID(), me = "r" + UUID.randomUUID();
        AppHost app = AppHost.start(me, "Ann");
        // The id of the first book template returned by the server.
        String tpl = call("book/GetBookTypeList", null).getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        String book = call("book/addBook", "{'account':'" + owner + "','bookName':'共享账本','bookTypeid':'" + tpl + "','nickname':'Bob'}")
                .getAsJsonObject("data").get("id").getAsString();
        // The first sub-type of the first spend type in the owner's book; its id is used for the
        // owner's record.
        JsonObject sub = call("book/GetTypeList?type=spend&bookid=" + book, null).getAsJsonArray("data").get(0).getAsJsonObject()
                .getAsJsonArray("list").get(0).getAsJsonObject();
        // The owner records 20 today, which this member should see but not change.
        call("book/bookRecordAdd", "{'account':'" + owner + "','bookid':'" + book + "','typeDetailId':'" + sub.get("id").getAsString()
                + "','type':'spend','price':'20','remark':'Bob记','createDate':'" + ymd(M, D) + " 09:00:00'}");
        // An invite code from the owner lets this account join the book. The permissions call then
        // turns off both invite and update for it.
        String code = call("bookMember/addInviteCode?bookid=" + book, "").get("data").getAsString();
        call("bookMember/addBookMember", "{'inviteCode':'" + code + "','account':'" + me + "','nickname':'Ann'}");
        call("bookMember/permissions", "{'bookid':'" + book + "','account':'" + me + "','handlers':'" + owner + "','isinvite':'0','isupdate':'0'}");

        app.click("我已阅读并同意《用户协议》和《隐私政策》");
        app.click("确定");
        app.click("微信登录");
        app.waitFor("the shared book", () -> app.top() instanceof MainActivity && "共享账本".contentEquals(text(app, R.id.tv_book_btn)));
        View tab = fragment(app, DetailedFragment.class);
        app.clickIn(tab, "记一笔");
        assertEquals("您暂时还没有该账本记账的权限", ShadowToast.getTextOfLatestToast());
        assertTrue(app.top() instanceof MainActivity);
        app.clickIn(tab, "Bob记");
        app.click("编辑");
        assertEquals("您暂时还没有修改该账本的权限", ShadowToast.getTextOfLatestToast());
        // Clearing toasts makes the delete check depend on a toast raised by the delete click
        // itself, not the one left by edit.
        ShadowToast.reset();
        app.click("删除");
        assertEquals("您暂时还没有修改该账本的权限", ShadowToast.getTextOfLatestToast());
        assertTrue(app.shown().contains("Bob记"));
        app.click("返回");
        // The owner's 20 is still counted after both refused changes.
        assertEquals("-20.0", text(tab, R.id.tv_expend_amount));
    }

    /** A request of another account to the server stand-in; single quotes stand for double ones. */
    static JsonObject call(String path, String json) throws IOException {
        Request.Builder b = new Request.Builder().url("http://book.bookmaker.example/" + path);
        // A null json sends a GET, anything else a JSON POST. Single quotes let the bodies be
        // written without escaping.
        if (json != null) b.post(RequestBody.create(MediaType.parse("application/json"), json.replace('\'', '"')));
        // try-with-resources closes the response once its body string has been read.
        try (Response r = new OkHttpClient().newCall(b.build()).execute()) {
            return new Gson().fromJson(r.body().string(), JsonObject.class);
        }
    }

    @Test
    public void chartTabShowsMonthOrYearTotalsPointsAndRanking() throws Exception {
        AppHost app = startWithBook(false);
        add(app, 0, "买菜", "30", "", M, 1);
        add(app, 0, "水电燃气", "80", "", M, D);
        add(app, 0, "外出就餐", "20", "", M, D);
        add(app, 1, "月薪", "5000", "", M, 1);
        add(app, 0, "水果", "12", "", OTHER, 5);
        app.click("图表");
        View chart = fragment(app, ChartFragment.class), page = fragment(app, ChartSubNewFragment.class);
        // 30 + 80 + 20 = 130 spent this month. The average is 130 over DAYS, and the balance is
        // 3000 - 130 = 2870.
        assertEquals(Arrays.asList("130.0", average(130, DAYS), "2870.0"), totals(page));
        // 水电燃气 falls under 居家 at 80, while 买菜 and 外出就餐 add up to 50 under 餐饮, so 居家 ranks first.
        assertEquals(Arrays.asList("居家", "80.0", "餐饮", "50.0"), list(app, page, R.id.rv_income_expend_ranking_list));
        RecyclerView ranking = page.findViewById(R.id.rv_income_expend_ranking_list);
        // Each progress bar is scaled to the month total of 130.
        for (int i = 0; i < 2; i++)
            assertEquals(130f, ((CustomProgressBar) ranking.getChildAt(i).findViewById(R.id.pb_income_expend)).getMaxValue(), 0.001);
        float[] byDay = new float[DAYS + 1];
        byDay[1] += 30;
        // Day 1 gets 30, day D gets 80 + 20. If D is 1, both land on day 1 for 130.
        byDay[D] += 100;
        ILineDataSet points = ((MyLineChart) page.findViewById(R.id.line_chart)).getData().getDataSetByIndex(0);
        // One point per day of the month, with x equal to the day number and y equal to that day's
        // expense.
        assertEquals(DAYS, points.getEntryCount());
        for (int i = 0; i < DAYS; i++) {
            assertEquals(i + 1, points.getEntryForIndex(i).getX(), 0);
            assertEquals(byDay[i + 1], points.getEntryForIndex(i).getY(), 0.001);
        }

        app.clickIn(chart, "收入");
        page = fragment(app, ChartSubNewFragment.class);
        // The income view keeps the expense-based budget balance of 2870.
        assertEquals(Arrays.asList("5000.0", average(5000, DAYS), "2870.0"), totals(page));
        assertEquals(Arrays.asList("工资", "5000.0"), list(app, page, R.id.rv_income_expend_ranking_list));
        app.clickIn(chart, "支出");
        app.clickIn(chart, String.format(Locale.ROOT, "%02d月", OTHER));
        page = fragment(app, ChartSubNewFragment.class);
        // In the other month only 12 was spent, so the balance is 3000 - 12 = 2988.
        assertEquals("12.0", text(page, R.id.tv_total_expend_number));
        assertEquals("2988.0", text(page, R.id.tv_budget_balance));
        assertEquals(Arrays.asList("餐饮", "12.0"), list(app, page, R.id.rv_income_expend_ranking_list));
        app.click("明细");
        app.click("图表");
        page = fragment(app, ChartSubNewFragment.class);
        // Leaving the chart tab and returning brings back the current month's 130.
        assertEquals("130.0", text(page, R.id.tv_total_expend_number));

        app.clickIn(page, "餐饮");
        // No budget was set for 餐饮, so its whole 50 is shown as over budget.
        assertEquals(Arrays.asList("餐饮", "总支出", "50.0", average(50, DAYS), "预算超支", "50.0"), app.shown().subList(1, 7));
        ranking = app.top().findViewById(R.id.rv_income_expend_ranking_list);
        assertEquals(Arrays.asList("买菜", "30.0", "外出就餐", "20.0"), app.shownIn(ranking));
        for (int i = 0; i < 2; i++)
            assertEquals(50f, ((CustomProgressBar) ranking.getChildAt(i).findViewById(R.id.pb_income_expend)).getMaxValue(), 0.001);
        app.click("返回");
        app.click(R.id.tv_year_btn);
        // Picking the previous year shows no spending and an empty ranking.
        pick(app, Y - 1);
        page = fragment(app, ChartSubNewFragment.class);
        assertEquals(String.valueOf(Y - 1) + "年", text(chart, R.id.tv_year_btn));
        assertEquals("0.0", text(page, R.id.tv_total_expend_number));
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.rv_income_expend_ranking_list)).getAdapter().getItemCount());
    }

    static String average(float total, int days) {
        // Float division is rounded half-up to two places, for example 130 / 30 = 4.333… gives
        // "4.33" and 5000 / 30 gives "166.67".
        return String.valueOf(new BigDecimal(total / days).setScale(2, RoundingMode.HALF_UP).floatValue());
    }

    static List<String> totals(View page) {
        return Arrays.asList(text(page, R.id.tv_total_expend_number), text(page, R.id.tv_average_value), text(page, R.id.tv_budget_balance));
    }

    @Test
    public void budgetTabShowsTotalsDailySpendAndCategoryRecords() throws Exception {
        // With a 餐饮 budget of 500 set.
        AppHost app = startWithBook(true);
        add(app, 0, "买菜", "30", "", M, 1);
        add(app, 0, "外出就餐", "20", "", M, D);
        add(app, 0, "水电燃气", "80", "", M, D);
        add(app, 1, "月薪", "5000", "", M, D);
        app.click("预算");
        View tab = fragment(app, BudgetFragment.class);
        // Spending days are day 1 with 30 and day D with 100. If today is day 1 they merge, so
        // both minimum and maximum are 130.
        String min = D == 1 ? "130.0" : "30.0", max = D == 1 ? "130.0" : "100.0";
        // Total spent and budget show two decimals. The range runs from day 1 to today, and the
        // average divides 130 by the D days elapsed.
        assertEquals(Arrays.asList("130.00", "3000.00", ymd(M, 1), ymd(M, D), average(130, D), min, max),
                app.shownIn(tab).subList(0, 7));
        // 居家 has no budget, so its 80 is over; 餐饮 has 500 - 50 = 450 left.
        assertEquals(Arrays.asList("居家", "超支80.0", "预算 0.0", "餐饮", "剩余450.0", "预算 500.0"), list(app, tab, R.id.rv_expend_type));
        app.clickIn(tab, "餐饮");
        List<String> rows = list(app, app.top().getWindow().getDecorView(), R.id.rv_budget_expend);
        // Three strings per row: name, a date-led line, then amount; 20 from today precedes 30
        // from day 1.
        assertEquals(Arrays.asList("外出就餐", "20.0", "买菜", "30.0"), Arrays.asList(rows.get(0), rows.get(2), rows.get(3), rows.get(5)));
        assertTrue(rows.get(1).startsWith(ymd(M, D)) && rows.get(4).startsWith(ymd(M, 1)));

        app.click("返回");
        app.click("明细");
        // With the current book id set to -1, reopening the tab must still find the book and show
        // its totals.
        AppLifecyclesImpl.sCurShowBookId = -1; // no current book yet, as at the first launch
        app.click("预算");
        assertEquals(Arrays.asList("130.00", "3000.00"), app.shownIn(fragment(app, BudgetFragment.class)).subList(0, 2));
    }

    @SafeVarargs
    static List<String> concat(List<String>... parts) {
        List<String> out = new ArrayList<>();
        // Parts are appended in argument order into a new list, so the inputs are left unchanged.
        for (List<String> p : parts) out.addAll(p);
        return out;
    }
}
