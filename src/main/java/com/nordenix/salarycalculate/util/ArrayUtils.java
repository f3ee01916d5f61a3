package com.nordenix.salarycalculate.util;

/**
 * 数组工具
 */
public class ArrayUtils {

    /**
     * Index of the first element equal to value, or -1 when absent or when array is null.
     */
    public static int indexOf(Object[] array, Object value) {
        if (array == null) {
            return -1;
        }
        for (int i = 0; i < array.length; i++) {
            if (array[i] == null ? value == null : array[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }
}
