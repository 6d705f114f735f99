package com.velvovan.cytero_utils_library;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KbSoftKeyBoardUtil {

    /**
     * Focuses the field and opens the keyboard for it once the view is attached.
     */
    public static void showKeyBoard(Activity activity, EditText editText) {
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Posted so the request runs after focus settles and the view is attached; an immediate
        // call can be ignored by the input method.
        editText.post(() -> imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT));
    }
}
