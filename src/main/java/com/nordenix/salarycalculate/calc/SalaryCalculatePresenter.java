/*
 * Drives the salary screen by keeping the chosen city and year, saving each to preferences and
 * restoring them on start. It loads the year and city lists for pickers and fetches a city's base
 * limits and contribution ratios together. It clamps the bases against the entered salary, and
 * SalaryCalculator turns salary, bases and ratios into a result. The main view handles progress,
 * errors, input and toasts. The result screen must be attached through attachScreen before any
 * method that calls it, because those calls have no null check.
 */
package com.nordenix.salarycalculate.calc;

import android.text.TextUtils;

import rx.Single;
import rx.SingleSubscriber;
import rx.Subscriber;

import com.avos.avoscloud.AVObject;
import com.google.common.base.Preconditions;
import com.nordenix.salarycalculate.contract.CalcResultContract;
import com.nordenix.salarycalculate.contract.MainContract;
import com.nordenix.salarycalculate.model.CalcBaseRepository;
import com.nordenix.salarycalculate.model.CalcBaseRepositoryImpl;
import com.nordenix.salarycalculate.model.CalcRatioRepository;
import com.nordenix.salarycalculate.model.CalcRatioRepositoryImpl;
import com.nordenix.salarycalculate.model.CityRepository;
import com.nordenix.salarycalculate.model.CityRepositoryImpl;
import com.nordenix.salarycalculate.model.YearRepository;
import com.nordenix.salarycalculate.model.YearRepositoryImpl;
import com.nordenix.salarycalculate.model.bean.CalcBase;
import com.nordenix.salarycalculate.model.bean.CalcRatio;
import com.nordenix.salarycalculate.model.bean.CalcResult;
import com.nordenix.salarycalculate.model.bean.City;
import com.nordenix.salarycalculate.model.bean.Year;
import com.nordenix.salarycalculate.util.PrefsUtil;
import com.nordenix.salarycalculate.util.SalaryCalculator;

import java.math.BigDecimal;
import java.util.List;

public class SalaryCalculatePresenter implements MainContract.MainPresenter {

    private final MainContract.MainView contractView;
    private YearRepository yearService;
    private CityRepository cityService;
    private CalcBaseRepository calcBaseService;
    private CalcRatioRepository calcRatioService;

    /**
     * The result screen; it is set only by attachScreen and stays null until then.
     */
    private CalcResultContract.ResultView screen;

    private City city;
    private Year year;
    private CalcBase calcBase;
    private CalcRatio calcRatio;
    private CalcResult calcResult;

    public SalaryCalculatePresenter(MainContract.MainView view) {
        this.contractView = Preconditions.checkNotNull(view);
        yearService = YearRepositoryImpl.getInstance();
        cityService = CityRepositoryImpl.getInstance();
        calcBaseService = CalcBaseRepositoryImpl.getInstance();
        calcRatioService = CalcRatioRepositoryImpl.getInstance();

        // These start as empty beans so the getters return objects before any fetch. hasResult
        // dereferences calcResult at once, so it must not be null when that runs.
        calcBase = new CalcBase();
        calcRatio = new CalcRatio();
        calcResult = new CalcResult();
    }

    @Override
    public void restoreState() {
        // Parses the strings saved by setYear and setCity. Any failure is printed and leaves the
        // fields unchanged, which means null on a first run. loadDefaults is called either way.
        try {
            year = (Year) AVObject.parseAVObject(PrefsUtil.getPreference("year", ""));
            city = (City) AVObject.parseAVObject(PrefsUtil.getPreference("city", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        contractView.loadDefaults();
    }

    @Override
    public void attachScreen(CalcResultContract.ResultView view) {
        screen = view;
        // Hands the presenter back to the screen, so one call links both directions.
        screen.setPresenter(this);
    }

    @Override
    public void setCalcBase(CalcBase calcBase) {
        this.calcBase = calcBase;
    }

    @Override
    public void setCalcRatio(CalcRatio calcRatio) {
        this.calcRatio = calcRatio;
    }

    @Override
    public void setCalcResult(CalcResult calcResult) {
        this.calcResult = calcResult;
    }

    @Override
    public void setCity(City city) {
        this.city = Preconditions.checkNotNull(city);
        // Stored as a string so restoreState can rebuild it with AVObject.parseAVObject; the key
        // must match the one read there.
        PrefsUtil.putPreference("city", city.toString());
    }

    @Override
    public void setYear(Year year) {
        this.year = Preconditions.checkNotNull(year);
        // The "year" key pairs with the read in restoreState, in the same way as setCity.
        PrefsUtil.putPreference("year", year.toString());
    }

    @Override
    public void fetchCalcData() {
        // With no city id there is nothing to query, so it returns before showing progress. year
        // is used unchecked below, so it must already be set; getYear creates one when it is
        // missing.
        if (city == null || TextUtils.isEmpty(city.getObjectId())) {
            return;
        }

        contractView.showProgress();
        // Merges both requests into one stream. onNext runs once for each result, onCompleted
        // hides progress after both finish, and a failure in either one goes to onError.
        Single.merge(
                calcBaseService.getCalcBase(city.getObjectId(), year.getYear()),
                calcRatioService.getCalcRatio(city.getObjectId())
        ).subscribe(new Subscriber<AVObject>() {
            @Override
            public void onCompleted() {
                contractView.hideProgress();
            }

            @Override
            public void onNext(AVObject avObject) {
                if (avObject instanceof CalcBase) {
                    calcBase = (CalcBase) avObject;
                    // Bases are clamped as soon as they arrive, against whatever salary is entered
                    // at that moment.
                    clampInsuranceBases();
                }
                if (avObject instanceof CalcRatio) {
                    calcRatio = (CalcRatio) avObject;
                    screen.onRatioLoaded();
                    // Only the arrival of the ratio triggers a calculation, and only when a
                    // non-zero result already exists. A result already on screen is therefore
                    // refreshed with the new city's data.
                    if (hasResult()) {
                        calculate();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                contractView.hideProgress();
                contractView.showError("网络异常");
            }
        });
    }

    @Override
    public void clampInsuranceBases() {
        // Each of the six bases becomes the salary clamped into its own [min, max] range. With the
        // minimum-base option on, every base takes its minimum whatever the salary is.
        BigDecimal salary = contractView.getBaseAmount();
        //  社保及公积金基数
        if (contractView.isUseMinimumBase()) {
            //  使用基数下限作为缴费基数
            calcBase.endowmentInsuranceBase = calcBase.endowmentInsuranceBaseMin;
            calcBase.medicalInsuranceBase = calcBase.medicalInsuranceBaseMin;
            calcBase.unemploymentInsuranceBase = calcBase.unemploymentInsuranceBaseMin;
            calcBase.employmentInjuryInsuranceBase = calcBase.employmentInjuryInsuranceBaseMin;
            calcBase.maternityInsuranceBase = calcBase.maternityInsuranceBaseMin;
            calcBase.housingProvidentFundBase = calcBase.housingProvidentFundBaseMin;;
        } else {
            //  输入工资作为社保及公积金基数
            if(salary.compareTo(calcBase.endowmentInsuranceBaseMin) == -1){
                calcBase.endowmentInsuranceBase = calcBase.endowmentInsuranceBaseMin;
            }else if(salary.compareTo(calcBase.endowmentInsuranceBaseMax) == 1){
                calcBase.endowmentInsuranceBase = calcBase.endowmentInsuranceBaseMax;
            }else {
                calcBase.endowmentInsuranceBase = salary;
            }
            if(salary.compareTo(calcBase.medicalInsuranceBaseMin) == -1){
                calcBase.medicalInsuranceBase = calcBase.medicalInsuranceBaseMin;
            }else if(salary.compareTo(calcBase.medicalInsuranceBaseMax) == 1){
                calcBase.medicalInsuranceBase = calcBase.medicalInsuranceBaseMax;
            }else {
                calcBase.medicalInsuranceBase = salary;
            }
            if(salary.compareTo(calcBase.unemploymentInsuranceBaseMin) == -1){
                calcBase.unemploymentInsuranceBase = calcBase.unemploymentInsuranceBaseMin;
            }else if(salary.compareTo(calcBase.unemploymentInsuranceBaseMax) == 1){
                calcBase.unemploymentInsuranceBase = calcBase.unemploymentInsuranceBaseMax;
            }else {
                calcBase.unemploymentInsuranceBase = salary;
            }
            if(salary.compareTo(calcBase.employmentInjuryInsuranceBaseMin) == -1){
                calcBase.employmentInjuryInsuranceBase = calcBase.employmentInjuryInsuranceBaseMin;
            }else if(salary.compareTo(calcBase.employmentInjuryInsuranceBaseMax) == 1){
                calcBase.employmentInjuryInsuranceBase = calcBase.employmentInjuryInsuranceBaseMax;
            }else {
                calcBase.employmentInjuryInsuranceBase = salary;
            }
            if(salary.compareTo(calcBase.maternityInsuranceBaseMin) == -1){
                calcBase.maternityInsuranceBase = calcBase.maternityInsuranceBaseMin;
            }else if(salary.compareTo(calcBase.maternityInsuranceBaseMax) == 1){
                calcBase.maternityInsuranceBase = calcBase.maternityInsuranceBaseMax;
            }else {
                calcBase.maternityInsuranceBase = salary;
            }
            if(salary.compareTo(calcBase.housingProvidentFundBaseMin) == -1){
                calcBase.housingProvidentFundBase = calcBase.housingProvidentFundBaseMin;
            }else if(salary.compareTo(calcBase.housingProvidentFundBaseMax) == 1){
                calcBase.housingProvidentFundBase = calcBase.housingProvidentFundBaseMax;
            }else {
                calcBase.housingProvidentFundBase = salary;
            }
        }
        // Both extra medical tiers always use the average wage, whichever branch ran.
        calcBase.secondGearMedicalInsuranceBase = calcBase.averageWage;
        calcBase.thirdGearMedicalInsuranceBase = calcBase.averageWage;
        // Asks the result screen to redisplay the updated bases.
        screen.refresh();
    }

    @Override
    public CalcBase getCalcBase() {
        return calcBase;
    }

    @Override
    public CalcRatio getCalcRatio() {
        return calcRatio;
    }

    @Override
    public CalcResult getCalcResult() {
        return calcResult;
    }

    @Override
    public void calculate() {
        // Invalid input only gets a toast from validateInput, and calcResult is left unchanged.
        if (validateInput()) {
            contractView.hideKeyboard();
            calcResult = SalaryCalculator.calculate(contractView.getBaseAmount(), calcBase, calcRatio);
            // The screen is notified only after calcResult has been replaced.
            screen.onResultReady();
        }
    }

    @Override
    public void loadYears() {
        contractView.showProgress();
        // Progress is hidden on both success and error, so the dialog does not outlive the
        // request.
        yearService.getYearList().subscribe(new SingleSubscriber<List<Year>>() {
            @Override
            public void onError(Throwable e) {
                contractView.hideProgress();
                contractView.showError("网络异常");
            }

            @Override
            public void onSuccess(List<Year> list) {
                contractView.hideProgress();
                contractView.showYearPicker(list);
            }
        });
    }

    @Override
    public String getYear() {
        // Before any year has been chosen or restored, a new Year is created and saved through
        // setYear. Later calls and fetchCalcData then see that same object.
        if (year == null) {
            year = new Year();
            setYear(year);
        }
        return year.getYear();
    }

    @Override
    public void loadCities() {
        contractView.showProgress();
        cityService.getCityList().subscribe(new SingleSubscriber<List<City>>() {
            @Override
            public void onError(Throwable e) {
                contractView.hideProgress();
                contractView.showError("网络异常");
            }

            @Override
            public void onSuccess(List<City> list) {
                contractView.hideProgress();
                contractView.showCityPicker(list);
            }
        });
    }

    @Override
    public String getCityName() {
        // Placeholder label shown while no city is chosen.
        return city != null ? city.getCityName() : "城市";
    }

    @Override
    public String getCalcTemplate() {
        // Falls back to the "custom" template while no city is chosen.
        return city != null ? city.getCalcTemplate() : "custom";
    }

    @Override
    public boolean hasResult() {
        // A result whose after-tax salary equals zero counts as no result.
        return !calcResult.afterTaxSalary.equals(BigDecimal.ZERO);
    }

    @Override
    public void resetResult() {
        screen.onInputReset();
    }

    @Override
    public void navigateToSummary() {
        screen.onActivated();
    }

    /**
     * 验证输入是否合法
     */
    public boolean validateInput() {
        // Checks the city first and the salary second, so only the first problem gets a toast. For
        // example, no city with a salary of 0 shows just the city message.
        boolean result = false;
        if (city == null) {
            contractView.showToast("请选择城市");
        } else if (contractView.getBaseAmount().compareTo(BigDecimal.ZERO) <= 0) {
            contractView.showToast("薪水必须大于零");
        } else {
            result = true;
        }
        return result;
    }
}
