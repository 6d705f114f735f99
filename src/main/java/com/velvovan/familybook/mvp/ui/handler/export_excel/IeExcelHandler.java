/*
 * Writes a list of income and expense records into a single-sheet .xls workbook with the JXL
 * library, and reports through an Observable whether the file was written. exportExcel puts off
 * the work until something subscribes. writeExcel then runs its steps in a fixed order: it creates
 * or reuses the file in the temporary Excel folder and opens a workbook on a stream to it. It puts
 * the header row at row 0 and one row per record below it, sizes the columns, and writes and
 * closes the workbook before closing the stream. The header titles and the per-record values share
 * column positions, so the two must stay in the same order.
 */
package com.velvovan.familybook.mvp.ui.handler.export_excel;

import android.content.Context;

import com.velvovan.familybook.app.base_path.BasePathType;
import com.velvovan.familybook.mvp.model.entity.book.IncomeExpendBean;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.Orientation;
import jxl.format.ScriptStyle;
import jxl.format.UnderlineStyle;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class IeExcelHandler {
    /**
     * Header cells in column order. Its length, 7, also sets how many cells each record row gets,
     * and the title at index k must describe detailArray[k] in insertContentBar.
     */
    private static final String[] TITLES = {"小类别", "金额", "记账人", "大类别", "日期", "收入/支出","备注"};

    public static Observable<Boolean> exportExcel(final Context context, final String fileName,
                                                  final List<IncomeExpendBean> dataList) {
        // Nothing runs until subscription, so the caller picks the thread through its schedulers.
        // A normal run emits exactly one true or false and then completes; an exception that
        // writeExcel does not catch, such as one from a null list, reaches the subscriber as an
        // error.
        return Observable.create(e -> {
            e.onNext(writeExcel(context, fileName, dataList));
            e.onComplete();
        });
    }
    private static boolean writeExcel(Context context, String fileName, List<IncomeExpendBean> dataList) {
        WritableWorkbook workbook = null;
        OutputStream out = null;
        boolean written = false;
        try {
            // The .xls extension is added here, so callers pass the name without one; that same
            // bare name becomes the sheet name below.
            File file = createFile(context, fileName + ".xls");
            if (file == null) {
                return false;
            }
            out = new FileOutputStream(file);
            workbook = Workbook.createWorkbook(out);
            WritableSheet sheet = workbook.createSheet(fileName, 0);
            insertTitleBar(sheet, getTitleFormat());
            insertContentBar(sheet, getContentFormat(), dataList);
            // Must run after every cell exists, because it measures their contents; 10 is added to
            // each column's measured width.
            setColumnAutoSize(sheet, 10);
        } catch (IOException | WriteException e) {
            e.printStackTrace();
            return false;
        } finally {
            // The workbook has to be written and closed before the stream is closed, otherwise the
            // bytes never reach the file; close(workbook) does both and tells whether it did.
            written = close(workbook);
            close(out);
        }
        return written;
    }

    private static File createFile(Context context, String fileName) throws IOException {
        String destDirName = BasePathType.TEMP_EXCEL_DIR.getPath(context);
        File file = new File(destDirName, fileName);
        // An existing file is reused as it is; the FileOutputStream opened on it afterwards
        // truncates it, so its old contents are replaced.
        if (file.exists() && file.isFile()) {
            return file;
        }
        // createNewFile returns false when the file already exists by now, which makes writeExcel
        // return false. A missing folder makes it throw IOException instead, which writeExcel also
        // turns into false.
        if (!file.createNewFile()) {
            return null;
        }
        return file;
    }

    /**
     * write() and close() happen together here, so a workbook is flushed even after a failed
     * partial fill; errors are printed, and false tells the caller the file is not complete.
     */
    private static boolean close(WritableWorkbook writeBook) {
        if (writeBook != null) {
            try {
                writeBook.write();
                writeBook.close();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Closing errors are only printed, because the export result has already been decided by
     * close(WritableWorkbook).
     */
    private static void close(OutputStream os) {
        if (os != null) {
            try {
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static void insertTitleBar(WritableSheet sheet, WritableCellFormat format) throws WriteException {
        for (int i = 0; i < TITLES.length; i++) {
            String title = TITLES[i];
            if (format != null) {
                // Row 0 holds the headers; with a null format the cells take the library's default
                // style.
                sheet.addCell(new Label(i, 0, title, format));
            } else {
                sheet.addCell(new Label(i, 0, title));
            }
        }
        // The header row height is fixed at 400 in the library's row-height units, the same value
        // the data rows use.
        sheet.setRowView(0, 400);
    }


    private static void insertContentBar(WritableSheet sheet, WritableCellFormat format
            , List<IncomeExpendBean> dataList) throws WriteException {
        String[] detailArray = new String[TITLES.length];
        // Record i goes to sheet row i + 1 because row 0 is the header; an empty list leaves only
        // the header row.
        for (int i = 0; i < dataList.size(); i++) {
            IncomeExpendBean bean = dataList.get(i);

            for (int j = 0; j < detailArray.length; j++) {
                detailArray[0] = bean.getName();//类别
                // Concatenating with an empty string turns the amount into text, so this cell is
                // written as a string label and not as a number.
                detailArray[1] = bean.getAmount() + "";//金额
                detailArray[2] = bean.getNickName();//记账人
                // If the temporary type name is null, this concatenation puts the text null into
                // the cell.
                detailArray[3] = bean.getTempTypeName()+"";//大类别
                detailArray[4] = bean.getCreateDate();//日期
                detailArray[5] = bean.getType();//收入/支出
                detailArray[6] = bean.getRemark();

                if (format != null) {
                    sheet.addCell(new Label(j, i + 1, detailArray[j], format));
                } else {
                    sheet.addCell(new Label(j, i + 1, detailArray[j]));
                }
            }
            sheet.setRowView(i + 1, 400);
        }
    }

    /**
     * Column width is the longest cell content in bytes of the platform default charset plus
     * extraWidth; for example, "2024-01-05" is 10 bytes, so with extraWidth 10 the width is 20
     * characters. Multibyte text is measured wider than its character count.
     */
    private static void setColumnAutoSize(WritableSheet ws, int extraWidth) {
        //获取每一列的宽度
        for (int col = 0; col < ws.getColumns(); col++) {
            int maxWidth = 0;
            for (int row = 0; row < ws.getRows(); row++) {
                //获取当前单元格对象
                jxl.Cell cell = ws.getCell(col, row);
                int length = cell.getContents().getBytes().length;
                if (maxWidth < length) {
                    maxWidth = length;
                }
            }
            ws.setColumnView(col, maxWidth + extraWidth);
        }
    }

    private static WritableFont getTitleFont() throws WriteException {
        WritableFont titleFont = new WritableFont(WritableFont.ARIAL);
        titleFont.setBoldStyle(WritableFont.BOLD);// 是否采用粗体
        titleFont.setPointSize(12);// 设置字体大小
        titleFont.setColour(Colour.BLACK);
        titleFont.setItalic(false);// 是否为斜体
        titleFont.setUnderlineStyle(UnderlineStyle.NO_UNDERLINE);// 无下划线
        titleFont.setScriptStyle(ScriptStyle.NORMAL_SCRIPT);//无上下标
        return titleFont;
    }

    private static WritableFont getContentFont() throws WriteException {
        WritableFont contentFont = new WritableFont(WritableFont.ARIAL);
        contentFont.setBoldStyle(WritableFont.NO_BOLD);// 是否采用粗体
        contentFont.setPointSize(10);// 设置字体大小
        contentFont.setColour(Colour.BLACK);
        contentFont.setItalic(false);// 是否为斜体
        contentFont.setUnderlineStyle(UnderlineStyle.NO_UNDERLINE);// 无下划线
        contentFont.setScriptStyle(ScriptStyle.NORMAL_SCRIPT);//无上下标
        return contentFont;
    }

    /**
     * 初始化标题栏的样式
     */
    private static WritableCellFormat getTitleFormat() throws WriteException {
        // Shared by every header cell; it wraps long text but does not shrink it.
        WritableCellFormat titleFormat = new WritableCellFormat();
        titleFormat.setAlignment(Alignment.CENTRE);// 设置对齐方式
        titleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);// 设置边框
        titleFormat.setOrientation(Orientation.HORIZONTAL);// 设置文字方向
        titleFormat.setWrap(true);// 设置是否自动换行
        titleFormat.setLocked(false);// 设置是否锁住单元格
        titleFormat.setShrinkToFit(false);// 设置是否缩小以适应单元格
        titleFormat.setFont(getTitleFont());
        return titleFormat;
    }

    /**
     * 初始化内容栏的样式
     */
    private static WritableCellFormat getContentFormat() throws WriteException {
        // Unlike the header format, content cells shrink text to fit and use a 10-point regular
        // font in place of 12-point bold.
        WritableCellFormat contentFormat = new WritableCellFormat();
        contentFormat.setAlignment(Alignment.CENTRE);
        contentFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
        contentFormat.setWrap(true);
        contentFormat.setLocked(false);
        contentFormat.setShrinkToFit(true);
        contentFormat.setOrientation(Orientation.HORIZONTAL);
        contentFormat.setFont(getContentFont());
        return contentFormat;
    }
}
