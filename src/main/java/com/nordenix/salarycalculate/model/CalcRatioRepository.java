/*
 * Declares an asynchronous lookup of one city's contribution ratios.
 */
package com.nordenix.salarycalculate.model;

import rx.Single;

import com.nordenix.salarycalculate.model.bean.CalcRatio;

// 定义数据组装与逻辑处理的接口
public interface CalcRatioRepository {
    Single<CalcRatio> getCalcRatio(String cityId);
}
