/*
 * Declares an asynchronous fetch of the list of available years.
 */
package com.nordenix.salarycalculate.model;

import rx.Single;

import com.nordenix.salarycalculate.model.bean.Year;

import java.util.List;

public interface YearRepository {
    Single<List<Year>> getYearList();
}
