/*
 * Holds a city's contribution ratios, for each insurance, the housing fund and two extra medical
 * gears, mapped to the cloud class CalcRatio. The cloud stores the ratios as strings, so transform
 * must run before the numeric fields are meaningful; CalcRatioRepositoryImpl does this before
 * emitting.
 */
package com.nordenix.salarycalculate.model.bean;

import android.os.Parcel;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVObject;

import java.math.BigDecimal;

// 计算比率封装类，定义计算比率
@AVClassName("CalcRatio")
public class CalcRatio extends AVObject {
    public static final Creator CREATOR = AVObjectCreator.instance;

    /**
     * Every ratio reads zero until transform replaces it.
     */
    public BigDecimal endowmentInsuranceRatio = BigDecimal.ZERO;  // 养老保险比例
    public BigDecimal medicalInsuranceRatio = BigDecimal.ZERO;    // 医疗保险比例
    public BigDecimal unemploymentInsuranceRatio = BigDecimal.ZERO;   // 失业保险比例
    public BigDecimal employmentInjuryInsuranceRatio = BigDecimal.ZERO;   // 工伤保险比例
    public BigDecimal maternityInsuranceRatio = BigDecimal.ZERO;  // 生育保险比例
    public BigDecimal housingProvidentFundRatio = BigDecimal.ZERO;    // 住房公积金比例
    public BigDecimal secondGearMedicalInsuranceRatio = BigDecimal.ZERO;  // 二档比例
    public BigDecimal thirdGearMedicalInsuranceRatio = BigDecimal.ZERO;   // 三档比例

    public CalcRatio() {
    }

    // 序列化
    protected CalcRatio(Parcel in) {
        // Restores the record data from the Parcel, while the ratio fields revert to zero until
        // transform runs again.
        super(in);
    }

    /**
     * 将在线数据库中字符串形式的比例转换为数值
     */
    public void transform() {
        // "0.08" parses to the BigDecimal 0.08 exactly. A missing field throws
        // NullPointerException and non-numeric text throws NumberFormatException, and either stops
        // the remaining fields from being set.
        endowmentInsuranceRatio = new BigDecimal(getString("endowmentInsuranceRatio"));
        medicalInsuranceRatio = new BigDecimal(getString("medicalInsuranceRatio"));
        unemploymentInsuranceRatio = new BigDecimal(getString("unemploymentInsuranceRatio"));
        employmentInjuryInsuranceRatio = new BigDecimal(getString("employmentInjuryInsuranceRatio"));
        maternityInsuranceRatio = new BigDecimal(getString("maternityInsuranceRatio"));
        housingProvidentFundRatio = new BigDecimal(getString("housingProvidentFundRatio"));
        secondGearMedicalInsuranceRatio = new BigDecimal(getString("secondGearMedicalInsuranceRatio"));
        thirdGearMedicalInsuranceRatio = new BigDecimal(getString("thirdGearMedicalInsuranceRatio"));
    }
}
