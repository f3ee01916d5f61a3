/*
 * Converts a pixel length to dp by dividing by the display density, adding 0.5 and truncating, so
 * non-negative values round half up.
 */
package com.nordenix.salarycalculate.util;

import android.content.Context;

/**
 * 根据手机的分辨率从 px(像素) 的单位转为 dp
 */
public class DensityUtil {

    public static int pxToDp(Context context, float pxVal) {
        return (int) (pxVal / ScreenUtil.getScreenDensity(context) + 0.5f);
    }
}
