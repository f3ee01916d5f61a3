/*
 * Reads pixel width and the density scale from the context's current display metrics; DensityUtil
 * uses the density for px-to-dp conversion.
 */
package com.nordenix.salarycalculate.util;

import android.content.Context;

public class ScreenUtil {

    /** 获取手机的宽度 */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getScreenDensity(Context context){
        return context.getResources().getDisplayMetrics().density;
    }
}
