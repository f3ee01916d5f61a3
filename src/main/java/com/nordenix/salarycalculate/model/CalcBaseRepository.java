/*
 * Declares an asynchronous lookup of one city's calculation bases for one year.
 */
package com.nordenix.salarycalculate.model;

import rx.Single;

import com.nordenix.salarycalculate.model.bean.CalcBase;

// 定义获取计算基准的数据层接口
public interface CalcBaseRepository {
    Single<CalcBase> getCalcBase(String cityId, String year);
}
