/*
 * Debounces clicks with one static timestamp shared by every caller and every overload. A call
 * counts as too fast when it comes less than the interval after the last accepted call.
 */
package com.velvovan.familybook.app.utils.chart;

/**
 * Describe :防连点的监控
 */
public class OnClickUtil {

    private static long lastTime;
    // 两次点击按钮之间的点击间隔不得少于1000毫秒
    private static final long INTERVAL = 1000;


    public static boolean isTooFast() {
        long currentTime = System.currentTimeMillis();
        long timeInterval = currentTime - lastTime;
        // A zero or negative gap counts as not too fast. That covers a call in the same
        // millisecond or a clock that moved backwards.
        if (timeInterval > 0 && timeInterval < INTERVAL) {
            return true;
        }
        // Only accepted calls move the timestamp. With the 1000 ms default, an accept at 5000
        // followed by taps at 5400 and 5900 rejects both, and a tap at 6000 is accepted.
        lastTime = System.currentTimeMillis();
        return false;
    }

    public static boolean isTooFast(long interval) {
        long currentTime = System.currentTimeMillis();
        long timeInterval = currentTime - lastTime;
        if (timeInterval > 0 && timeInterval < interval) {
            return true;
        }
        lastTime = System.currentTimeMillis();
        return false;
    }

    public static boolean isTooFast(int interval) {
        long currentTime = System.currentTimeMillis();
        long timeInterval = currentTime - lastTime;
        if (timeInterval > 0 && timeInterval < interval) {
            return true;
        }
        lastTime = System.currentTimeMillis();
        return false;
    }


}
