package com.nordenix.salarycalculate.base;

/**
 * 带有Loading状态的View
 */
public interface LoadingView<T> {

    /**
     * 显示数据
     */
    void showData(T data);

    /**
     * 显示Loading
     */
    void showLoading();

    /**
     * 隐藏Loading
     */
    void hideLoading();
}
