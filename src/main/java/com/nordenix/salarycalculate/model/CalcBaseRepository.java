package com.nordenix.salarycalculate.model;

import b.d_2;

import com.nordenix.salarycalculate.model.bean.CalcBase;

// 定义获取计算基准的数据层接口
public interface CalcBaseRepository {
    /**
     * Yields the base values for one city in one given year.
     */
    d_2<CalcBase> getCalcBase(String cityId, String year);
}
