/*
 * Two-way binding adapter for the contribution inputs, covering eight categories, each with a base
 * typed as text and a ratio picked from a dialog. The values live in the CalcBase and CalcRatio
 * objects returned by the MainContract.MainPresenter stored as view, and each getter reads them
 * again on every call, so this class keeps no copies. Base setters parse the typed text and raise
 * no change, while each ratio setter raises its own binding id. notifyBasesChanged and
 * notifyRatiosChanged refresh every bound field at once when those objects change outside these
 * setters. A ratio chosen through setRatio triggers a new calculation when a result is already
 * shown.
 */
package com.nordenix.salarycalculate.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.nordenix.salarycalculate.R;
import com.nordenix.salarycalculate.contract.MainContract;
import com.nordenix.salarycalculate.util.FormatUtil;
import com.nordenix.salarycalculate.view.dialog.RatioPickerDialog;

import java.math.BigDecimal;

/**
 * Extends BaseObservable so that notifyPropertyChanged can push updates to the views bound to
 * these getters.
 */
public class CalcInputPresenter extends android.databinding.BaseObservable {

    /**
     * Holds the CalcBase, CalcRatio and CalcResult objects that are read and written below.
     * Because every access goes back through it, replacing one of those objects there is seen on
     * the next binding read.
     */
    private final MainContract.MainPresenter view;
    /**
     * Used only to build the ratio picker dialog in setRatio.
     */
    private Context context;

    public CalcInputPresenter(Context context, MainContract.MainPresenter view){
        this.context = context;
        this.view = view;
    }

    // -------------------------------- 处理社保公积金输入 --------------------------------
    // 养老缴费基数
    public void setEndowmentInsuranceBase(String endowmentInsuranceBase) {
        // Empty text and a lone "." are skipped, so the stored base keeps its last value while the
        // field is cleared or while ".5" is being typed. Any other text that BigDecimal cannot
        // parse, such as "-", throws NumberFormatException.
        if (!TextUtils.isEmpty(endowmentInsuranceBase) && !".".equals(endowmentInsuranceBase)) {
            // Commas are stripped because the getter formats with grouping, so text echoed back as
            // "12,000.00" in a comma-grouping locale parses to 12000.00.
            view.getCalcBase().endowmentInsuranceBase = new BigDecimal(endowmentInsuranceBase.replace(",", ""));
        }
    }

    public String getEndowmentInsuranceBase() {
        // Formats with thousands grouping and two decimals, e.g. 8000 is shown as 8,000.00 in an
        // English locale.
        return FormatUtil.formatAmount(view.getCalcBase().endowmentInsuranceBase);
    }

    public void setEndowmentInsuranceRatio(BigDecimal endowmentInsuranceRatio) {
        view.getCalcRatio().endowmentInsuranceRatio = endowmentInsuranceRatio;
        // Makes bound views re-read the ratio getter. The same id is fired again in
        // notifyRatiosChanged.
        notifyPropertyChanged(12);
    }

    public BigDecimal getEndowmentInsuranceRatio() {
        return view.getCalcRatio().endowmentInsuranceRatio;
    }

    // 医疗缴费基数
    public void setMedicalInsuranceBase(String medicalInsuranceBase) {
        if (!TextUtils.isEmpty(medicalInsuranceBase) && !".".equals(medicalInsuranceBase)) {
            view.getCalcBase().medicalInsuranceBase = new BigDecimal(medicalInsuranceBase.replace(",", ""));
        }
    }

    public String getMedicalInsuranceBase() {
        return FormatUtil.formatAmount(view.getCalcBase().medicalInsuranceBase);
    }

    public void setMedicalInsuranceRatio(BigDecimal medicalInsuranceRatio) {
        view.getCalcRatio().medicalInsuranceRatio = medicalInsuranceRatio;
        notifyPropertyChanged(24);
    }

    public BigDecimal getMedicalInsuranceRatio() {
        return view.getCalcRatio().medicalInsuranceRatio;
    }

    // 二档医疗
    public void setSecondGearMedicalInsuranceBase(String secondGearMedicalInsuranceBase) {
        if (!TextUtils.isEmpty(secondGearMedicalInsuranceBase) && !".".equals(secondGearMedicalInsuranceBase)) {
            view.getCalcBase().secondGearMedicalInsuranceBase = new BigDecimal(secondGearMedicalInsuranceBase.replace(",", ""));
        }
    }

    public String getSecondGearMedicalInsuranceBase() {
        return FormatUtil.formatAmount(view.getCalcBase().secondGearMedicalInsuranceBase);
    }

    public void setSecondGearMedicalInsuranceRatio(BigDecimal secondGearMedicalInsuranceRatio) {
        view.getCalcRatio().secondGearMedicalInsuranceRatio = secondGearMedicalInsuranceRatio;
        notifyPropertyChanged(29);
    }

    public BigDecimal getSecondGearMedicalInsuranceRatio() {
        return view.getCalcRatio().secondGearMedicalInsuranceRatio;
    }

    // 三档医疗
    public void setThirdGearMedicalInsuranceBase(String thirdGearMedicalInsuranceBase) {
        if (!TextUtils.isEmpty(thirdGearMedicalInsuranceBase) && !".".equals(thirdGearMedicalInsuranceBase)) {
            view.getCalcBase().thirdGearMedicalInsuranceBase = new BigDecimal(thirdGearMedicalInsuranceBase.replace(",", ""));
        }
    }

    public String getThirdGearMedicalInsuranceBase() {
        return FormatUtil.formatAmount(view.getCalcBase().thirdGearMedicalInsuranceBase);
    }

    public void setThirdGearMedicalInsuranceRatio(BigDecimal thirdGearMedicalInsuranceRatio) {
        view.getCalcRatio().thirdGearMedicalInsuranceRatio = thirdGearMedicalInsuranceRatio;
        notifyPropertyChanged(32);
    }

    public BigDecimal getThirdGearMedicalInsuranceRatio() {
        return view.getCalcRatio().thirdGearMedicalInsuranceRatio;
    }

    // 失业缴费基数
    public void setUnemploymentInsuranceBase(String unemploymentInsuranceBase) {
        if (!TextUtils.isEmpty(unemploymentInsuranceBase) && !".".equals(unemploymentInsuranceBase)) {
            view.getCalcBase().unemploymentInsuranceBase = new BigDecimal(unemploymentInsuranceBase.replace(",", ""));
        }
    }

    public String getUnemploymentInsuranceBase() {
        return FormatUtil.formatAmount(view.getCalcBase().unemploymentInsuranceBase);
    }

    public void setUnemploymentInsuranceRatio(BigDecimal unemploymentInsuranceRatio) {
        view.getCalcRatio().unemploymentInsuranceRatio = unemploymentInsuranceRatio;
        notifyPropertyChanged(35);
    }

    public BigDecimal getUnemploymentInsuranceRatio() {
        return view.getCalcRatio().unemploymentInsuranceRatio;
    }

    // 工伤缴费基数
    public void setEmploymentInjuryInsuranceBase(String employmentInjuryInsuranceBase) {
        if (!TextUtils.isEmpty(employmentInjuryInsuranceBase) && !".".equals(employmentInjuryInsuranceBase)) {
            view.getCalcBase().employmentInjuryInsuranceBase = new BigDecimal(employmentInjuryInsuranceBase.replace(",", ""));
        }
    }

    public String getEmploymentInjuryInsuranceBase() {
        return FormatUtil.formatAmount(view.getCalcBase().employmentInjuryInsuranceBase);
    }

    public void setEmploymentInjuryInsuranceRatio(BigDecimal employmentInjuryInsuranceRatio) {
        view.getCalcRatio().employmentInjuryInsuranceRatio = employmentInjuryInsuranceRatio;
        notifyPropertyChanged(9);
    }

    public BigDecimal getEmploymentInjuryInsuranceRatio() {
        return view.getCalcRatio().employmentInjuryInsuranceRatio;
    }

    // 生育缴费基数
    public void setMaternityInsuranceBase(String maternityInsuranceBase) {
        if (!TextUtils.isEmpty(maternityInsuranceBase) && !".".equals(maternityInsuranceBase)) {
            view.getCalcBase().maternityInsuranceBase = new BigDecimal(maternityInsuranceBase.replace(",", ""));
        }
    }

    public String getMaternityInsuranceBase() {
        return FormatUtil.formatAmount(view.getCalcBase().maternityInsuranceBase);
    }

    public void setMaternityInsuranceRatio(BigDecimal maternityInsuranceRatio) {
        view.getCalcRatio().maternityInsuranceRatio = maternityInsuranceRatio;
        notifyPropertyChanged(21);
    }

    public BigDecimal getMaternityInsuranceRatio() {
        return view.getCalcRatio().maternityInsuranceRatio;
    }

    // 公积金缴费基数
    public void setHousingProvidentFundBase(String housingProvidentFundBase) {
        if (!TextUtils.isEmpty(housingProvidentFundBase) && !".".equals(housingProvidentFundBase)) {
            view.getCalcBase().housingProvidentFundBase = new BigDecimal(housingProvidentFundBase.replace(",", ""));
        }
    }

    public String getHousingProvidentFundBase() {
        return FormatUtil.formatAmount(view.getCalcBase().housingProvidentFundBase);
    }

    public void setHousingProvidentFundRatio(BigDecimal housingProvidentFundRatio) {
        view.getCalcRatio().housingProvidentFundRatio = housingProvidentFundRatio;
        notifyPropertyChanged(15);
    }

    public BigDecimal getHousingProvidentFundRatio() {
        return view.getCalcRatio().housingProvidentFundRatio;
    }

    // -------------------------------- 其他 --------------------------------

    // 通知计算基数变化
    public void notifyBasesChanged() {
        // Fires eight binding ids in one pass. The base setters raise nothing themselves, so this
        // is how bound base inputs pick up values that were changed elsewhere in CalcBase.
        notifyPropertyChanged(11);
        notifyPropertyChanged(23);
        notifyPropertyChanged(28);
        notifyPropertyChanged(31);
        notifyPropertyChanged(34);
        notifyPropertyChanged(8);
        notifyPropertyChanged(20);
        notifyPropertyChanged(14);
    }

    // 通知计算比例变化
    public void notifyRatiosChanged() {
        // Fires the same eight ids that the ratio setters raise one at a time. Use it when
        // CalcRatio values change without going through those setters.
        notifyPropertyChanged(12);
        notifyPropertyChanged(24);
        notifyPropertyChanged(29);
        notifyPropertyChanged(32);
        notifyPropertyChanged(35);
        notifyPropertyChanged(9);
        notifyPropertyChanged(21);
        notifyPropertyChanged(15);
    }

    // 弹出选择框进行比例设置
    public void setRatio(View anchorView, BigDecimal ratio) {
        // Opens a picker preset to the given ratio. The listener captures anchorView and uses its
        // id to decide which ratio receives the chosen value.
        RatioPickerDialog dialog = new RatioPickerDialog(context, new RatioPickerDialog.RatioSelectedListener() {

            @Override
            public void onRatioSelected(NumberPickerView integerPicker, NumberPickerView decimalPicker, BigDecimal newRatio) {
                // Only the eight ratio TextView ids are matched. A view with any other id changes
                // no ratio, but the recalculation check below still runs.
                switch (anchorView.getId()) {
                    case R.id.tv_endowment_insurance_ratio:
                        setEndowmentInsuranceRatio(newRatio);
                        break;
                    case R.id.tv_medical_insurance_ratio:
                        setMedicalInsuranceRatio(newRatio);
                        break;
                    case R.id.tv_unemployment_insurance_ratio:
                        setUnemploymentInsuranceRatio(newRatio);
                        break;
                    case R.id.tv_employment_injury_insurance_ratio:
                        setEmploymentInjuryInsuranceRatio(newRatio);
                        break;
                    case R.id.tv_maternity_insurance_ratio:
                        setMaternityInsuranceRatio(newRatio);
                        break;
                    case R.id.tv_housing_provident_fund_ratio:
                        setHousingProvidentFundRatio(newRatio);
                        break;
                    case R.id.tv_second_gear_medical_insurance_ratio:
                        setSecondGearMedicalInsuranceRatio(newRatio);
                        break;
                    case R.id.tv_third_gear_medical_insurance_ratio:
                        setThirdGearMedicalInsuranceRatio(newRatio);
                        break;
                }
                // Recalculates only once a result is already present, so before the first
                // calculation a pick only updates the stored ratio.
                if (hasResult()) {
                    view.calculate();
                }
            }
        }, ratio);
        dialog.show();
    }

    // 是否已经输出结果
    public boolean hasResult() {
        // Compares with equals, which also checks scale, so an afterTaxSalary of 0.00 still counts
        // as a result here and only a zero with scale 0 counts as none.
        return !view.getCalcResult().afterTaxSalary.equals(BigDecimal.ZERO);
    }

}
