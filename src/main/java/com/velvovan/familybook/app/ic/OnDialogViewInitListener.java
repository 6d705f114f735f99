package com.velvovan.familybook.app.ic;

import android.view.View;

/**
 * Called once the dialog's view has been created, so callers can look up and wire child views.
 */
public interface OnDialogViewInitListener {

    /**
     * view 初始化成功后回调
     * @param view
     */
    void onViewInit(View view);

}
