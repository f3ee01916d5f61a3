/*
 * Pairs a main view with a presenter. The view shows progress, errors, toasts and year and city
 * pickers, and it hands back the entered base amount and the minimum-base choice. The presenter
 * holds the calc base, ratio, result, city and year, and runs loading, clamping, calculation and
 * reset.
 */
package com.nordenix.salarycalculate.contract;

import com.nordenix.salarycalculate.model.bean.CalcBase;
import com.nordenix.salarycalculate.model.bean.CalcRatio;
import com.nordenix.salarycalculate.model.bean.CalcResult;
import com.nordenix.salarycalculate.model.bean.City;
import com.nordenix.salarycalculate.model.bean.Year;

import java.math.BigDecimal;
import java.util.List;

/**
 * 主界面的 View 与 Presenter 约定
 */
public interface MainContract {

    interface MainView {

        void setPresenter(MainPresenter presenter);

        void showProgress();

        void hideProgress();

        void loadDefaults();

        /**
         * The amount comes back already as a BigDecimal, so any view that implements this does the
         * text-to-number step itself.
         */
        BigDecimal getBaseAmount();

        boolean isUseMinimumBase();

        void showError(String msg);

        void showToast(String msg);

        void hideKeyboard();

        void showYearPicker(List<Year> years);

        void showCityPicker(List<City> cities);
    }

    interface MainPresenter {

        void restoreState();

        /**
         * Result screens implement CalcResultContract.ResultView, and its setPresenter takes this
         * presenter type, so each side holds a reference to the other.
         */
        void attachScreen(CalcResultContract.ResultView view);

        void setCalcBase(CalcBase calcBase);

        void setCalcRatio(CalcRatio calcRatio);

        void setCalcResult(CalcResult calcResult);

        void setCity(City city);

        void setYear(Year year);

        void fetchCalcData();

        void clampInsuranceBases();

        CalcBase getCalcBase();

        CalcRatio getCalcRatio();

        CalcResult getCalcResult();

        void calculate();

        void loadYears();

        String getYear();

        void loadCities();

        String getCityName();

        String getCalcTemplate();

        boolean hasResult();

        void resetResult();

        void navigateToSummary();
    }
}
