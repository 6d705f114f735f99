package com.velvovan.cytero_utils_library;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

public class KbViewUtil {

    /**
     * The field's text without surrounding blanks.
     */
    public static String getEtValue(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Draws the laid-out view on white (the result is saved as JPEG, which has no alpha).
     */
    public static Bitmap getViewBitmap(View view) {
        // The view must be laid out. A zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill comes first so transparent areas come out white.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
