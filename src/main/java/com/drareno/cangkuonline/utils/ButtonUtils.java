/*
 * Debounces clicks through static state shared by every caller: a click counts as fast when it has
 * the same id as the last accepted click and comes less than a second after it. The calls without
 * an id all share the id -1.
 */
package com.drareno.cangkuonline.utils;

/**
 * 防止按钮快速重复点击
 */
public class ButtonUtils {

    private static final long DIFF = 1000;
    private static long lastClickTime = 0;
    private static int lastButtonId = -1;

    /**
     * 判断两次点击的间隔是否过短（不区分按钮）
     */
    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(-1, DIFF);
    }

    /**
     * 判断同一按钮两次点击的间隔是否过短
     */
    public static boolean isFastDoubleClick(int buttonId) {
        return isFastDoubleClick(buttonId, DIFF);
    }

    /**
     * Synchronized because the time and id are shared; rejected clicks leave them unchanged, so
     * accepted at 0 ms, rejected at 900, accepted at 1200.
     */
    private static synchronized boolean isFastDoubleClick(int buttonId, long diff) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (lastButtonId == buttonId && lastClickTime > 0 && timeD >= 0 && timeD < diff) {
            return true;
        }
        lastClickTime = time;
        lastButtonId = buttonId;
        return false;
    }
}
