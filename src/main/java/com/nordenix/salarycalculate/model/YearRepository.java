package com.nordenix.salarycalculate.model;

import b.d_2;

import com.nordenix.salarycalculate.model.bean.Year;

import java.util.List;

public interface YearRepository {
    /**
     * Yields the selectable years; the implementation returns them newest first.
     */
    d_2<List<Year>> getYearList();
}
