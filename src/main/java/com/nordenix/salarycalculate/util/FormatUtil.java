/*
 * Locale-aware number formatting, e.g. 5 → "05", 1234.5 → "1,234.50" in an English locale, and a
 * ratio of 0.08 → "8.00%".
 */
package com.nordenix.salarycalculate.util;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * 数字格式化器
 */
public class FormatUtil {

    public static String formatTwoDigits(int num){
        return String.format(Locale.getDefault(), "%02d", num);
    }

    public static String formatAmount(Number num){
        return String.format(Locale.getDefault(), "%,.2f", num);
    }

    public static String formatPercent(BigDecimal num){
        return String.format(Locale.getDefault(), "%.2f%%", num.multiply(BigDecimal.valueOf(100)));
    }
}
