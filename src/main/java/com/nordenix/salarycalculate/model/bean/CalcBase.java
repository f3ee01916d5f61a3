/*
 * Holds a city's calculation bases: average wage, tax threshold, the lower and upper base limits
 * for each insurance and the housing fund, and a critical illness amount. It is mapped to the
 * cloud class CalcBase. The cloud record stores these as strings, so the BigDecimal fields only
 * carry real values after transform has copied them in; CalcBaseRepositoryImpl calls it before
 * emitting.
 */
package com.nordenix.salarycalculate.model.bean;

import android.os.Parcel;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVObject;

import java.math.BigDecimal;

// 计算基数封装类，定义计算基数具体信息
@AVClassName("CalcBase")
public class CalcBase extends AVObject {
    /**
     * The Parcelable creator that Android looks up by this name when rebuilding the object from a
     * Parcel.
     */
    public static final Creator CREATOR = AVObjectCreator.instance;

    /**
     * Until transform runs, amounts and lower limits read zero and upper limits read
     * Integer.MAX_VALUE, which is 2147483647.
     */
    public BigDecimal averageWage = BigDecimal.ZERO;    // 平均工资
    public BigDecimal taxThreshold = BigDecimal.ZERO;   // 个人所得税起征点
    public BigDecimal endowmentInsuranceBase = BigDecimal.ZERO;   // 养老保险基数
    public BigDecimal endowmentInsuranceBaseMin = BigDecimal.ZERO;  // 养老保险下限
    public BigDecimal endowmentInsuranceBaseMax = BigDecimal.valueOf(Integer.MAX_VALUE);    // 养老保险上限
    public BigDecimal medicalInsuranceBase = BigDecimal.ZERO;   // 医疗保险基数
    public BigDecimal medicalInsuranceBaseMin = BigDecimal.ZERO;    // 医疗保险下限
    public BigDecimal medicalInsuranceBaseMax = BigDecimal.valueOf(Integer.MAX_VALUE);  // 医疗保险上限
    public BigDecimal unemploymentInsuranceBase = BigDecimal.ZERO;  // 失业保险基数
    public BigDecimal unemploymentInsuranceBaseMin = BigDecimal.ZERO;   // 失业保险下限
    public BigDecimal unemploymentInsuranceBaseMax = BigDecimal.valueOf(Integer.MAX_VALUE); // 失业保险上限
    public BigDecimal employmentInjuryInsuranceBase = BigDecimal.ZERO;  // 工伤保险基数
    public BigDecimal employmentInjuryInsuranceBaseMin = BigDecimal.ZERO;   // 工伤保险下限
    public BigDecimal employmentInjuryInsuranceBaseMax = BigDecimal.valueOf(Integer.MAX_VALUE);// 工伤保险上限
    public BigDecimal maternityInsuranceBase = BigDecimal.ZERO; // 生育保险基数
    public BigDecimal maternityInsuranceBaseMin = BigDecimal.ZERO;  // 生育保险下限
    public BigDecimal maternityInsuranceBaseMax = BigDecimal.valueOf(Integer.MAX_VALUE);    // 生育保险上限
    public BigDecimal housingProvidentFundBase = BigDecimal.ZERO;   // 住房公积金基数
    public BigDecimal housingProvidentFundBaseMin = BigDecimal.ZERO; // 住房公积金下限
    public BigDecimal housingProvidentFundBaseMax = BigDecimal.valueOf(Integer.MAX_VALUE);  // 住房公积金上限
    public BigDecimal criticalIllnessInsurance = BigDecimal.ZERO;   // 大病保险金额
    public BigDecimal secondGearMedicalInsuranceBase = BigDecimal.ZERO; // 二档医疗保险基数
    public BigDecimal thirdGearMedicalInsuranceBase = BigDecimal.ZERO;  // 三档医疗保险基数

    public CalcBase() {
    }

    // 序列化
    protected CalcBase(Parcel in) {
        // Only the stored record data comes back from the Parcel. The BigDecimal fields hold their
        // initializer values again until transform is called.
        super(in);
    }

    /**
     * 在线数据库格式为字符串形式，需要进行转换
     */
    public void transform() {
        // Each value goes through the BigDecimal string constructor: "6000.50" becomes 6000.50
        // with scale 2. A missing field (null) throws NullPointerException, and text such as "abc"
        // throws NumberFormatException. The repository catches both as errors.
        averageWage = new BigDecimal(getString("averageWage"));
        taxThreshold = new BigDecimal(getString("taxThreshold"));
        // Only the Min and Max bounds are read for each insurance. The plain Base fields and the
        // second and third gear medical bases are never set here and keep their initial zero.
        endowmentInsuranceBaseMin = new BigDecimal(getString("endowmentInsuranceBaseMin"));
        endowmentInsuranceBaseMax = new BigDecimal(getString("endowmentInsuranceBaseMax"));
        medicalInsuranceBaseMin = new BigDecimal(getString("medicalInsuranceBaseMin"));
        medicalInsuranceBaseMax = new BigDecimal(getString("medicalInsuranceBaseMax"));
        unemploymentInsuranceBaseMin = new BigDecimal(getString("unemploymentInsuranceBaseMin"));
        unemploymentInsuranceBaseMax = new BigDecimal(getString("unemploymentInsuranceBaseMax"));
        employmentInjuryInsuranceBaseMin = new BigDecimal(getString("employmentInjuryInsuranceBaseMin"));
        employmentInjuryInsuranceBaseMax = new BigDecimal(getString("employmentInjuryInsuranceBaseMax"));
        maternityInsuranceBaseMin = new BigDecimal(getString("maternityInsuranceBaseMin"));
        maternityInsuranceBaseMax = new BigDecimal(getString("maternityInsuranceBaseMax"));
        housingProvidentFundBaseMin = new BigDecimal(getString("housingProvidentFundBaseMin"));
        housingProvidentFundBaseMax = new BigDecimal(getString("housingProvidentFundBaseMax"));
        criticalIllnessInsurance = new BigDecimal(getString("criticalIllnessInsurance"));
    }
}
