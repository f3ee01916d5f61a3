package com.nordenix.salarycalculate.model;

import b.d_2;

import com.nordenix.salarycalculate.model.bean.CalcRatio;

// 定义数据组装与逻辑处理的接口
public interface CalcRatioRepository {
    /**
     * Yields the ratio record for one city; year plays no part.
     */
    d_2<CalcRatio> getCalcRatio(String cityId);
}
