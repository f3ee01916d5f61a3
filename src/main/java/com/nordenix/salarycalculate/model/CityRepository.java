/*
 * Declares an asynchronous fetch of the full city list.
 */
package com.nordenix.salarycalculate.model;

import rx.Single;

import com.nordenix.salarycalculate.model.bean.City;

import java.util.List;

// 定义获取城市列表过程中的数据组装与逻辑的接口
public interface CityRepository {
    Single<List<City>> getCityList();
}
