// Stand-in for Android-PickerView TimePickerView: a bottom Dialog of NumberPickers with cancel/confirm buttons.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};
    private final NumberPicker[] mPickers = new NumberPicker[6];
    private final Calendar mDate;
    private final Dialog mDialog;

    public TimePickerView(Context context, boolean[] type, Calendar date, boolean outSideCancelable,
                          OnTimeSelectListener listener) {
        mDate = (Calendar) date.clone();
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        Button confirm = new Button(context);
        confirm.setText("确定");
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, -2, 1));
        // The columns carry no 年/月/日 unit labels, which the library's picker shows by default.
        LinearLayout columns = new LinearLayout(context);
        columns.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            if (!type[i]) continue;
            NumberPicker p = mPickers[i] = new NumberPicker(context);
            p.setMinValue(MIN[i]);
            p.setMaxValue(MAX[i]);
            p.setValue(mDate.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            if (i < 2) p.setOnValueChangedListener((v, o, n) -> updateDays());
            columns.addView(p);
        }
        updateDays();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.addView(buttons);
        root.addView(columns);
        // Shown in a Dialog here; by default the library's picker draws inside the activity's own
        // view, not a dialog.
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.setCanceledOnTouchOutside(outSideCancelable);
        Window w = mDialog.getWindow();
        w.setGravity(Gravity.BOTTOM);
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancel.setOnClickListener(v -> mDialog.dismiss());
        confirm.setOnClickListener(v -> {
            mDialog.dismiss();
            listener.onTimeSelect(selected().getTime(), v);
        });
    }

    public void show() {
        mDialog.show();
    }

    /** The initial date with the shown columns replaced; the day is kept within the picked month. */
    private Calendar selected() {
        Calendar c = (Calendar) mDate.clone();
        int day = c.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (mPickers[i] == null) continue;
            int v = mPickers[i].getValue() - (i == 1 ? 1 : 0);
            if (i == 2) day = v;
            else c.set(FIELDS[i], v);
        }
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    private void updateDays() {
        if (mPickers[2] != null) mPickers[2].setMaxValue(selected().getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
