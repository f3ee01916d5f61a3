/*
 * Static arithmetic that turns a salary together with per-category bases and ratios into a
 * CalcResult. Each contribution is base times ratio, rounded half up to cents. calculate sums the
 * deductible contributions, subtracts the sum from the salary, taxes the part above the CalcBase
 * threshold through a bracket table, and subtracts that tax. No state is kept and only the
 * arguments are read, so the methods can be called in any order.
 */
package com.nordenix.salarycalculate.util;

import com.nordenix.salarycalculate.model.bean.CalcBase;
import com.nordenix.salarycalculate.model.bean.CalcRatio;
import com.nordenix.salarycalculate.model.bean.CalcResult;

import java.math.BigDecimal;

/**
 * 社保公积金及个人所得税的计算规则
 */
public class SalaryCalculator {

    /**
     * 计算社保公积金和税后工资
     */
    public static CalcResult calculate(BigDecimal beforeTaxSalary, CalcBase base, CalcRatio ratio) {
        CalcResult result = new CalcResult();
        result.endowmentInsurance = calcEndowmentInsurance(base, ratio);
        result.medicalInsurance = calcMedicalInsurance(base, ratio);
        result.criticalIllnessInsurance = getCriticalIllnessInsurance(base);
        result.secondGearMedicalInsurance = calcSecondGearMedicalInsurance(base, ratio);
        result.thirdGearMedicalInsurance = calcThirdGearMedicalInsurance(base, ratio);
        result.unemploymentInsurance = calcUnemploymentInsurance(base, ratio);
        result.employmentInjuryInsurance = calcEmploymentInjuryInsurance(base, ratio);
        result.maternityInsurance = calcMaternityInsurance(base, ratio);
        result.housingProvidentFund = calcHousingProvidentFund(base, ratio);
        // Sums seven items. The second and third gear medical amounts are stored for display only
        // and do not enter this total.
        result.insuranceAndHousingFundTotal = result.endowmentInsurance
                .add(result.medicalInsurance)
                .add(result.unemploymentInsurance)
                .add(result.employmentInjuryInsurance)
                .add(result.maternityInsurance)
                .add(result.housingProvidentFund)
                .add(result.criticalIllnessInsurance);
        // Despite the field name, this is the salary minus contributions, e.g. 10000 − 2000.00 =
        // 8000.00, and it is the amount that gets taxed.
        result.beforeTaxSalary = beforeTaxSalary.subtract(result.insuranceAndHousingFundTotal);
        result.personalIncomeTax = calcPersonalIncomeTax(result.beforeTaxSalary, base);
        // Continuing the example, a tax of 345.00 leaves an afterTaxSalary of 7655.00.
        result.afterTaxSalary = result.beforeTaxSalary.subtract(result.personalIncomeTax);
        return result;
    }

    /**
     * Taken straight from the base as a fixed amount, with no ratio applied and no rounding.
     */
    public static BigDecimal getCriticalIllnessInsurance(CalcBase base) {
        return base.criticalIllnessInsurance;
    }

    /**
     * E.g. a base of 3333 at a ratio of 0.105 gives 349.965, which rounds half up to 349.97. The
     * other calc methods follow the same pattern.
     */
    public static BigDecimal calcEndowmentInsurance(CalcBase base, CalcRatio ratio) {
        return base.endowmentInsuranceBase.multiply(ratio.endowmentInsuranceRatio)
                .setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    // 个人所得税按阶梯计算
    public static BigDecimal calcPersonalIncomeTax(BigDecimal beforeTaxSalary, CalcBase base) {
        // Only the part above taxThreshold is taxed. With a threshold of 3500, a salary of 8000.00
        // leaves 4500.00 taxable.
        BigDecimal taxBase = beforeTaxSalary.subtract(base.taxThreshold);
        // Brackets are tested from the top down and each bound is strict, so exactly 4500 falls to
        // the 10% line: 4500 × 0.1 − 105 = 345. The 20% line gives the same 345 at 4500, so each
        // deduction keeps the tax continuous across its bound; 5000 yields 5000 × 0.2 − 555 = 445.
        // A taxable amount of zero or less gives zero.
        BigDecimal tax = taxBase.compareTo(BigDecimal.valueOf(80000)) == 1 ? taxBase.multiply(BigDecimal.valueOf(0.45))
                .subtract(BigDecimal.valueOf(13505)) : taxBase.compareTo(BigDecimal.valueOf(55000)) == 1
                ? taxBase.multiply(BigDecimal.valueOf(0.35)).subtract(BigDecimal.valueOf(5505))
                : taxBase.compareTo(BigDecimal.valueOf(35000)) == 1
                ? taxBase.multiply(BigDecimal.valueOf(0.3)).subtract(BigDecimal.valueOf(2755))
                : taxBase.compareTo(BigDecimal.valueOf(9000)) == 1
                ? taxBase.multiply(BigDecimal.valueOf(0.25)).subtract(BigDecimal.valueOf(1005))
                : taxBase.compareTo(BigDecimal.valueOf(4500)) == 1
                ? taxBase.multiply(BigDecimal.valueOf(0.2)).subtract(BigDecimal.valueOf(555))
                : taxBase.compareTo(BigDecimal.valueOf(1500)) == 1
                ? taxBase.multiply(BigDecimal.valueOf(0.1)).subtract(BigDecimal.valueOf(105))
                : taxBase.compareTo(BigDecimal.ZERO) == 1 ? taxBase.multiply(BigDecimal.valueOf(0.03))
                : BigDecimal.ZERO;
        // Rounds half up to cents, matching the contribution amounts.
        return tax.setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    public static BigDecimal calcMedicalInsurance(CalcBase base, CalcRatio ratio) {
        return base.medicalInsuranceBase.multiply(ratio.medicalInsuranceRatio)
                .setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    public static BigDecimal calcUnemploymentInsurance(CalcBase base, CalcRatio ratio) {
        return base.unemploymentInsuranceBase.multiply(ratio.unemploymentInsuranceRatio)
                .setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    public static BigDecimal calcEmploymentInjuryInsurance(CalcBase base, CalcRatio ratio) {
        return base.employmentInjuryInsuranceBase.multiply(ratio.employmentInjuryInsuranceRatio)
                .setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    public static BigDecimal calcMaternityInsurance(CalcBase base, CalcRatio ratio) {
        return base.maternityInsuranceBase.multiply(ratio.maternityInsuranceRatio)
                .setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    public static BigDecimal calcHousingProvidentFund(CalcBase base, CalcRatio ratio) {
        return base.housingProvidentFundBase.multiply(ratio.housingProvidentFundRatio)
                .setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    public static BigDecimal calcSecondGearMedicalInsurance(CalcBase base, CalcRatio ratio) {
        return base.secondGearMedicalInsuranceBase.multiply(ratio.secondGearMedicalInsuranceRatio)
                .setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    public static BigDecimal calcThirdGearMedicalInsurance(CalcBase base, CalcRatio ratio) {
        return base.thirdGearMedicalInsuranceBase.multiply(ratio.thirdGearMedicalInsuranceRatio)
                .setScale(2, BigDecimal.ROUND_HALF_UP);
    }
}
