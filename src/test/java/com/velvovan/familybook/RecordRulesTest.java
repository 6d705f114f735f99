/*
 * Checks the data rules behind the record list, chart, ranking and budget. JSON fixtures go
 * through Gson into the app's handlers and models, and their output is compared with hand-computed
 * values. Each test builds its own data, so the tests share no state. Reactive results are read
 * with blockingFirst, which makes them synchronous here. Only the current-month budget check
 * depends on the day the test runs.
 */
package com.velvovan.familybook;

import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvovan.familybook.app.utils.BudgetDateUtils;
import com.velvovan.familybook.mvp.model.ChartDetailRankingModel;
import com.velvovan.familybook.mvp.model.DetailedModel;
import com.velvovan.familybook.mvp.model.entity.IeDate;
import com.velvovan.familybook.mvp.model.entity.book.BookBean;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendBean;
import com.velvovan.familybook.mvp.ui.handler.chart.ChartHandler;
import com.velvovan.familybook.mvp.ui.handler.detailed.DetailedBookHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the record, chart and budget jobs rest on, fed with data in the server's shape. */
@RunWith(RobolectricTestRunner.class)
public class RecordRulesTest {
    /**
     * Swaps every single quote for a double quote before parsing, so fixtures need no escapes; as
     * a result, a fixture value cannot contain an apostrophe.
     */
    static <T> T json(String s, java.lang.reflect.Type t) {
        return new Gson().fromJson(s.replace('\'', '"'), t);
    }

    /**
     * The TypeToken keeps the element type that erasure would drop, so Gson builds
     * IncomeExpendBean elements.
     */
    static List<IncomeExpendBean> records(String s) {
        return json(s, new TypeToken<List<IncomeExpendBean>>() {}.getType());
    }

    @Test
    public void detailedListGroupsTheMonthByDayNewestFirstWithDayTotals() {
        BookBean book = json("{'id':7,'incomeTypeList':[{'typeName':'工资','incomeDetail':["
                + "{'id':1,'name':'月薪','price':5000,'createDate':'2024-03-05 08:00:00'},{'id':2,'name':'奖金','price':300,'createDate':'2024-03-20 09:00:00'}]},"
                + "{'typeName':'理财','incomeDetail':[]}],'expendTypeList':[{'typeName':'餐饮','expendDetail':["
                + "{'id':3,'name':'买菜','price':12.5,'createDate':'2024-03-05 18:00:00'},{'id':4,'name':'水果','price':7.5,'createDate':'2024-03-05 19:00:00'},"
                + "{'id':5,'name':'外出就餐','price':40,'createDate':'2024-03-11 12:00:00'}]}]}", BookBean.class);
        // The fixture has two income types, one of them empty, and one expend type; the handler is
        // expected to collect all five records by day.
        DetailedBookHandler handler = new DetailedBookHandler(book);
        Map<String, List<IncomeExpendBean>> days = handler.sort();
        // Totals are plain sums: income 5000 + 300 = 5300, expense 12.5 + 7.5 + 40 = 60.
        assertEquals(5300f, handler.getTotalIncome(), 0);
        assertEquals(60f, handler.getTotalExpend(), 0);
        // Days are keyed as yyyy-MM-dd, and the map iterates newest day first.
        assertEquals(Arrays.asList("2024-03-20", "2024-03-11", "2024-03-05"), new ArrayList<>(days.keySet()));

        List<Object> rows = new ArrayList<>();
        // getDataList appends to the given list: an IeDate header for each day, then that day's
        // records.
        handler.getDataList(rows, days);
        List<String> shown = new ArrayList<>();
        for (Object o : rows)
            shown.add(o instanceof IeDate ? ((IeDate) o).getDate() + " " + ((IeDate) o).getTotalIe() : ((IncomeExpendBean) o).getName());
        // A header shows expense before income. The income-only 03-20 header has four spaces
        // between the date and the income. On 03-05 the expense is 12.5 + 7.5 = 20.
        assertEquals(Arrays.asList("2024-03-20    收入:300.0", "奖金", "2024-03-11 支出:40.0", "外出就餐",
                "2024-03-05 支出:20.0   收入:5000.0", "月薪", "买菜", "水果"), shown);
        // Rows 0, 2 and 4 are headers, so rows 5 and 6 are the first two records under 03-05.
        IncomeExpendBean salary = (IncomeExpendBean) rows.get(5), food = (IncomeExpendBean) rows.get(6);
        assertTrue(salary.isIncome());
        assertFalse(food.isIncome());
        // Each record gets its book's id (7) and its type's name, neither of which the records'
        // own JSON carries.
        assertEquals(7, salary.getBookId());
        assertEquals("工资", salary.getTempTypeName());
        assertEquals("餐饮", food.getTempTypeName());
    }

    @Test
    public void chartHasOnePointPerDayOfTheMonthHoldingThatDaysSum() {
        List<IncomeExpendBean> list = records("[{'price':10,'createDate':'2024-02-01 08:00:00'},{'price':2.5,'createDate':'2024-02-01 20:00:00'},"
                + "{'price':4,'createDate':'2024-02-29 10:00:00'},{'price':6,'createDate':'2024-02-10 10:00:00'}]");
        List<Entry> points = new ChartHandler("2024-02").getDataList(list).blockingFirst();
        // 2024 is a leap year, so February gives 29 points, one per day, including days with no
        // record.
        assertEquals(29, points.size());
        // Indexed by day of month, so slot 0 stays unused and day 29 needs 30 slots; days without
        // records expect 0.
        float[] expected = new float[30];
        // Day 1 holds two records, 10 + 2.5, summed into one point.
        expected[1] = 12.5f;
        expected[10] = 6;
        expected[29] = 4;
        for (int i = 0; i < 29; i++) {
            assertEquals(i + 1, points.get(i).getX(), 0);
            assertEquals(expected[i + 1], points.get(i).getY(), 0);
        }
        // 2023 is not a leap year.
        assertEquals(28, ChartHandler.getMonthDays("2023-02"));
    }

    @Test
    public void categoryRankingJoinsRecordsOfOneNameAndPutsTheLargestFirst() {
        // Records of the same name merge into one entry holding their sum (here 买菜 12.5 + 7.5 =
        // 20), and entries are ordered by amount, largest first.
        List<IncomeExpendBean> ranked = new ChartDetailRankingModel(null).initData(records("[{'name':'买菜','price':12.5},"
                + "{'name':'水果','price':30},{'name':'买菜','price':7.5},{'name':'外出就餐','price':25}]")).blockingFirst();
        List<String> shown = new ArrayList<>();
        for (IncomeExpendBean b : ranked) shown.add(b.getName() + " " + b.getAmount());
        assertEquals(Arrays.asList("水果 30.0", "外出就餐 25.0", "买菜 20.0"), shown);
    }

    /** The budget is asked for up to today in this month and up to the last day in other months; the days left divide it. */
    @Test
    public void budgetPeriodEndsTodayOrAtTheMonthEndAndCountsTheDaysLeft() throws Exception {
        SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Outside the current month the end is that month's last day: 2023-02-10 gives 2023-02-28,
        // and leap-year 2024-02-01 gives 2024-02-29.
        assertEquals("2023-02-28", BudgetDateUtils.getYmdStr(ymd.parse("2023-02-10")));
        assertEquals("2024-02-29", BudgetDateUtils.getYmdStr(ymd.parse("2024-02-01")));
        // A day of the current month ends today; the first day is used so the date stays in this
        // month whatever the clock says.
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        assertEquals(ymd.format(new Date()), BudgetDateUtils.getYmdStr(first.getTime()));
        DetailedModel model = new DetailedModel(null);
        // Counts the days after the given one: March has 31, so 31 - 10 = 21, and a month's last
        // day leaves 0.
        assertEquals(21, model.getRemainingDay("2024-03-10"));
        assertEquals(0, model.getRemainingDay("2024-02-29"));
    }
}
