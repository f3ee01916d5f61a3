/*
 * A plain mutable holder for one salary calculation: each contribution, their total, pre-tax
 * salary, income tax and take-home pay. It is not stored in the cloud.
 */
package com.nordenix.salarycalculate.model.bean;

import java.math.BigDecimal;

// 计算结果封装类，定义各项计算结果
public class CalcResult {
    /**
     * All results start at zero, so any field the calculation never assigns reads as zero rather
     * than null.
     */
    public BigDecimal endowmentInsurance = BigDecimal.ZERO;   // 养老保险
    public BigDecimal medicalInsurance = BigDecimal.ZERO; // 基础医疗保险
    public BigDecimal criticalIllnessInsurance = BigDecimal.ZERO; // 大病医疗保险
    public BigDecimal secondGearMedicalInsurance = BigDecimal.ZERO;   // 外加一二三档（二档）
    public BigDecimal thirdGearMedicalInsurance = BigDecimal.ZERO;    // 外加一二三档（三档）
    public BigDecimal unemploymentInsurance = BigDecimal.ZERO;    // 失业保险
    public BigDecimal employmentInjuryInsurance = BigDecimal.ZERO;    // 工伤保险
    public BigDecimal maternityInsurance = BigDecimal.ZERO;   // 生育保险
    public BigDecimal housingProvidentFund = BigDecimal.ZERO; // 住房公积金
    public BigDecimal insuranceAndHousingFundTotal = BigDecimal.ZERO; // 五险一金合计
    public BigDecimal beforeTaxSalary = BigDecimal.ZERO;  // 税前薪资
    public BigDecimal personalIncomeTax = BigDecimal.ZERO;    // 个人所得税
    public BigDecimal afterTaxSalary = BigDecimal.ZERO;   // 税后薪资

    public CalcResult() {
    }
}
