/*
 * Sets the activity window's status bar colour and whether its icons are dark or light.
 */
package com.velvovan.cytero_utils_library.statusbar_utils;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class KbStatusBarUtil {

    /**
     * Colours the status bar; darkText asks for dark icons and text (for light colours).
     */
    public static void initStatusBar(Activity activity, int color, boolean darkText) {
        Window window = activity.getWindow();
        // The translucent flag must be cleared and the bar-background flag set, or
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        // Any other system UI flags on the decor view are kept; only the light-status-bar bit is
        // set or cleared.
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(darkText ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
