package com.velvovan.familybook.app.ic;

/**
 * 说明：
 * <pre>
 *     第一布局生命周期的监听器
 * </pre>
 */
public interface OnMainLifeCycleListener {

    /**
     * 页面重新启动
     */
    default void onMainRestart(){};


    /**
     * 页面销毁
     */
    default void onMainDestroy(){};



}
