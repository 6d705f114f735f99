/*
 * Runs a book through IeExportHandler and IeExcelHandler, then reads the written .xls back with
 * jxl. The tests check the header, row order, columns and the error for an empty range. export
 * reopens the file by name, so a later export under the same name reads the newer file.
 */
package com.velvovan.familybook.mvp.ui.handler.export_excel;

import com.google.gson.Gson;
import com.velvovan.familybook.app.base_path.BasePathType;
import com.velvovan.familybook.mvp.model.entity.book.BookBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import jxl.Sheet;
import jxl.Workbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rows the export writes: IeExportHandler flattens and orders a book's records, IeExcelHandler writes them. */
@RunWith(RobolectricTestRunner.class)
public class ExcelExportTest {
    /**
     * One record; Gson accepts the single quotes because fromJson reads leniently.
     */
    private static final String REC = "{'name':'%s','price':%s,'nickname':'%s','createDate':'%s','remark':'%s'}";

    private static BookBean book(String expend, String income) {
        return new Gson().fromJson(("{'bookName':'B','expendTypeList':[" + expend + "],'incomeTypeList':[" + income + "]}"), BookBean.class);
    }

    /**
     * Feeds the flattened rows to the writer, then reopens name.xls in the app's temporary Excel
     * folder and returns its first sheet.
     */
    private static Sheet export(BookBean book, String name) throws Exception {
        boolean ok = new IeExportHandler(book).getData()
                .flatMap(list -> IeExcelHandler.exportExcel(RuntimeEnvironment.getApplication(), name, list)).blockingFirst();
        assertTrue(ok);
        return Workbook.getWorkbook(new File(BasePathType.TEMP_EXCEL_DIR.getPath(RuntimeEnvironment.getApplication()), name + ".xls")).getSheet(0);
    }

    /**
     * Joins the seven columns of row r with |, with empty cells as empty strings.
     */
    private static String row(Sheet sheet, int r) {
        StringBuilder sb = new StringBuilder();
        for (int c = 0; c < 7; c++) sb.append(c > 0 ? "|" : "").append(sheet.getCell(c, r).getContents());
        return sb.toString();
    }

    @Test
    public void rowsFollowTheDateAcrossKindsAndDropUndatedRecords() throws Exception {
        BookBean book = book("{'typeName':'餐饮','expendDetail':[" + String.format(REC, "午餐", "12.5", "Ann", "2024-03-09 12:00:00", "面")
                        + "," + String.format(REC, "晚餐", "30", "Bob", "", "") + "]},{'typeName':'交通','expendDetail':["
                        + String.format(REC, "地铁", "4", "Bob", "2024-03-01 08:00:00", "") + "]}",
                "{'typeName':'工资','incomeDetail':[" + String.format(REC, "月薪", "8000", "Ann", "2024-03-05 09:00:00", "三月") + "]}");
        // Four records go in, one with an empty createDate, so the sheet holds a header and three
        // rows.
        Sheet sheet = export(book, "rows");
        assertEquals(4, sheet.getRows());
        assertEquals("小类别|金额|记账人|大类别|日期|收入/支出|备注", row(sheet, 0));
        // Rows run by date across expense and income types (03-01, 03-05, 03-09), and the date
        // column keeps only the day part.
        assertEquals("地铁|4.0|Bob|交通|2024-03-01|支出|", row(sheet, 1));
        assertEquals("月薪|8000.0|Ann|工资|2024-03-05|收入|三月", row(sheet, 2));
        assertEquals("午餐|12.5|Ann|餐饮|2024-03-09|支出|面", row(sheet, 3));

        // Same file name again with one record: two rows, so the earlier file's rows are gone.
        Sheet again = export(book("", "{'typeName':'工资','incomeDetail':[" + String.format(REC, "奖金", "100", "Ann", "2024-04-01 10:00:00", "") + "]}"), "rows");
        assertEquals("an export over an earlier file of the same name replaces it", 2, again.getRows());
        assertEquals("奖金|100.0|Ann|工资|2024-04-01|收入|", row(again, 1));
    }

    @Test
    public void aRangeWithoutRecordsIsAnError() {
        // An expense type with an empty list and an income type with no list give no rows, so
        // getData errors instead of emitting an empty list.
        new IeExportHandler(book("{'typeName':'餐饮','expendDetail':[]}", "{'typeName':'工资'}")).getData().test()
                .assertNoValues().assertErrorMessage("该日期下没有数据");
    }
}
