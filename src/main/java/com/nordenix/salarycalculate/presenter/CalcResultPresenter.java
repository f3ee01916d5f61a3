/*
 * Supplies formatted result strings to data binding from the CalcResult held by the
 * MainContract.MainPresenter stored as view. Nothing is cached, so each getter reads the current
 * result. Whenever the result is replaced, notifyResultChanged must run so that bound views query
 * the getters again; resetResult replaces the result and notifies in one step. Every getter except
 * getAfterTaxSalaryText returns an empty string for a zero amount, which keeps unset rows blank.
 */
package com.nordenix.salarycalculate.presenter;

import com.nordenix.salarycalculate.contract.MainContract;
import com.nordenix.salarycalculate.model.bean.CalcResult;
import com.nordenix.salarycalculate.util.FormatUtil;

import java.math.BigDecimal;

public class CalcResultPresenter extends android.databinding.BaseObservable {

    private final MainContract.MainPresenter view;

    public CalcResultPresenter(MainContract.MainPresenter view){
        this.view = view;
    }

    // -------------------------------- 处理结果展示 --------------------------------
    public void resetResult() {
        // Installs a fresh CalcResult before signalling, so the getters already read the new
        // object when the bindings query them.
        view.setCalcResult(new CalcResult());
        notifyResultChanged();
    }

    /**
     * Fires fourteen binding ids in one pass. A bindable getter added later needs its id listed
     * here, or its view keeps showing the old text.
     */
    public void notifyResultChanged() {
        notifyPropertyChanged(26);
        notifyPropertyChanged(10);
        notifyPropertyChanged(22);
        notifyPropertyChanged(6);
        notifyPropertyChanged(27);
        notifyPropertyChanged(30);
        notifyPropertyChanged(33);
        notifyPropertyChanged(7);
        notifyPropertyChanged(19);
        notifyPropertyChanged(13);
        notifyPropertyChanged(18);
        notifyPropertyChanged(2);
        notifyPropertyChanged(25);
        notifyPropertyChanged(1);
    }

    /**
     * Unlike getAfterTaxSalaryDisplay, this getter formats zero as well, so it yields "0.00"
     * instead of an empty string.
     */
    public String getAfterTaxSalaryText() {
        return FormatUtil.formatAmount(view.getCalcResult().afterTaxSalary);
    }

    public String getEndowmentInsuranceText() {
        // An amount is blank only when it equals BigDecimal.ZERO including scale. An amount
        // calculated as 0.00 has scale 2 and is still shown as "0.00".
        return view.getCalcResult().endowmentInsurance.equals(BigDecimal.ZERO) ? "" : FormatUtil.formatAmount(view.getCalcResult().endowmentInsurance);
    }

    public String getMedicalInsuranceText() {
        return view.getCalcResult().medicalInsurance.equals(BigDecimal.ZERO) ? "" : FormatUtil.formatAmount(view.getCalcResult().medicalInsurance);
    }

    public String getCriticalIllnessInsuranceText(){
        return view.getCalcResult().criticalIllnessInsurance.equals(BigDecimal.ZERO) ? "" : FormatUtil.formatAmount(view.getCalcResult().criticalIllnessInsurance);
    }

    public String getSecondGearMedicalInsuranceText() {
        return view.getCalcResult().secondGearMedicalInsurance.equals(BigDecimal.ZERO) ? "" : FormatUtil.formatAmount(view.getCalcResult().secondGearMedicalInsurance);
    }

    public String getThirdGearMedicalInsuranceText() {
        return view.getCalcResult().thirdGearMedicalInsurance.equals(BigDecimal.ZERO) ? "" : FormatUtil.formatAmount(view.getCalcResult().thirdGearMedicalInsurance);
    }

    public String getUnemploymentInsuranceText() {
        return view.getCalcResult().unemploymentInsurance.equals(BigDecimal.ZERO) ? "" : FormatUtil.formatAmount(view.getCalcResult().unemploymentInsurance);
    }

    public String getEmploymentInjuryInsuranceText() {
        return view.getCalcResult().employmentInjuryInsurance.equals(BigDecimal.ZERO) ? "" : FormatUtil.formatAmount(view.getCalcResult().employmentInjuryInsurance);
    }

    public String getMaternityInsuranceText() {
        return view.getCalcResult().maternityInsurance.equals(BigDecimal.ZERO) ? "" : FormatUtil.formatAmount(view.getCalcResult().maternityInsurance);
    }

    public String getHousingProvidentFundText() {
        return view.getCalcResult().housingProvidentFund.equals(BigDecimal.ZERO) ? "" : FormatUtil.formatAmount(view.getCalcResult().housingProvidentFund);
    }

    public String getInsuranceAndHousingFundTotalText() {
        // The calculator sums seven items into this total; the second and third gear medical
        // amounts are not part of it.
        return view.getCalcResult().insuranceAndHousingFundTotal.equals(BigDecimal.ZERO) ? "" : FormatUtil.formatAmount(view.getCalcResult().insuranceAndHousingFundTotal);
    }

    public String getBeforeTaxSalaryText() {
        // SalaryCalculator stores here the salary already reduced by contributions, not the raw
        // salary that was entered.
        return view.getCalcResult().beforeTaxSalary.equals(BigDecimal.ZERO) ? "" : FormatUtil.formatAmount(view.getCalcResult().beforeTaxSalary);
    }

    public String getPersonalIncomeTaxText() {
        return view.getCalcResult().personalIncomeTax.equals(BigDecimal.ZERO) ? "" : FormatUtil.formatAmount(view.getCalcResult().personalIncomeTax);
    }

    public String getAfterTaxSalaryDisplay() {
        return view.getCalcResult().afterTaxSalary.equals(BigDecimal.ZERO) ? "" : FormatUtil.formatAmount(view.getCalcResult().afterTaxSalary);
    }
}
