/*
 * Single-method callback that asks the receiver to reload its data.
 */
package com.velvovan.familybook.app.ic;

public interface OnNotifyFragmentRefreshDataCallback {

    void onRefreshData();

}
