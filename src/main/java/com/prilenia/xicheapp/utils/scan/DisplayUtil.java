package com.prilenia.xicheapp.utils.scan;

import android.content.Context;

/**
 * Screen metrics filled in once at start-up (InitOther), and a px to dp conversion.
 */
public class DisplayUtil {
    public static float density;
    public static int densityDPI;
    public static int screenWidthPx;
    public static int screenhightPx;
    public static int screenWidthDip;
    public static int screenHightDip;

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
