package com.nordenix.salarycalculate.model;

import b.d_2;

import com.nordenix.salarycalculate.model.bean.City;

import java.util.List;

// 定义获取城市列表过程中的数据组装与逻辑的接口
public interface CityRepository {
    /**
     * Yields the city list; the implementation caps it at 500 entries.
     */
    d_2<List<City>> getCityList();
}
