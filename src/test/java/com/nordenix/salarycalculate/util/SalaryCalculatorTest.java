/*
 * Checks SalaryCalculator's arithmetic on BigDecimal inputs, comparing plain-string output so that
 * both value and scale are asserted. The tax test feeds pre-tax amounts through a helper that
 * supplies only the threshold. The contribution test checks that every insurance kind multiplies
 * its base by its ratio with the same rounding. The end-to-end test checks that calculate sums the
 * contributions, subtracts them from the salary and then taxes what remains.
 */
package com.nordenix.salarycalculate.util;

import static org.junit.Assert.assertEquals;

import com.nordenix.salarycalculate.model.bean.CalcBase;
import com.nordenix.salarycalculate.model.bean.CalcRatio;
import com.nordenix.salarycalculate.model.bean.CalcResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
public class SalaryCalculatorTest {

    /**
     * Builds a CalcBase with only taxThreshold set, so these cases show the tax depends on nothing
     * but the pre-tax amount and the threshold; the result is a plain string such as "30.00".
     */
    private static String tax(String beforeTax) {
        CalcBase base = new CalcBase();
        base.taxThreshold = new BigDecimal("3500");
        return SalaryCalculator.calcPersonalIncomeTax(new BigDecimal(beforeTax), base).toPlainString();
    }

    @Test
    public void incomeTaxTiersBoundariesAndRounding() {
        // nothing to tax
        assertEquals("0.00", tax("3500"));
        // Below the threshold the result is still "0.00", not negative, and keeps two decimals.
        assertEquals("0.00", tax("3000"));
        // taxable = beforeTax - 3500; inside each tier, then at its upper boundary (lower tier applies)
        assertEquals("30.00", tax("4500"));       // 1000 x 3%
        assertEquals("45.00", tax("5000"));       // 1500 x 3%
        assertEquals("195.00", tax("6500"));      // 3000 x 10% - 105
        assertEquals("345.00", tax("8000"));      // 4500 x 10% - 105
        assertEquals("645.00", tax("9500"));      // 6000 x 20% - 555
        assertEquals("1245.00", tax("12500"));    // 9000 x 20% - 555
        assertEquals("1495.00", tax("13500"));    // 10000 x 25% - 1005
        assertEquals("7745.00", tax("38500"));    // 35000 x 25% - 1005
        assertEquals("9245.00", tax("43500"));    // 40000 x 30% - 2755
        assertEquals("13745.00", tax("58500"));   // 55000 x 30% - 2755
        assertEquals("15495.00", tax("63500"));   // 60000 x 35% - 5505
        assertEquals("22495.00", tax("83500"));   // 80000 x 35% - 5505
        assertEquals("31495.00", tax("103500"));  // 100000 x 45% - 13505
        // rounded half up to cents
        assertEquals("37.04", tax("4734.56"));    // 1234.56 x 3% = 37.0368
        // 95.005 becomes 95.01, so a half cent rounds up rather than to even.
        assertEquals("95.01", tax("5500.05"));    // 2000.05 x 10% - 105 = 95.005
    }

    @Test
    public void eachContributionIsBaseTimesRatioRoundedHalfUp() {
        CalcBase base = new CalcBase();
        // Every base and ratio gets the same value, so any calc method that rounds differently or
        // reads the wrong field shows up as a mismatch in the loop below.
        base.endowmentInsuranceBase = base.medicalInsuranceBase = base.unemploymentInsuranceBase
                = base.employmentInjuryInsuranceBase = base.maternityInsuranceBase = base.housingProvidentFundBase
                = base.secondGearMedicalInsuranceBase = base.thirdGearMedicalInsuranceBase = new BigDecimal("3333");
        CalcRatio ratio = new CalcRatio();
        ratio.endowmentInsuranceRatio = ratio.medicalInsuranceRatio = ratio.unemploymentInsuranceRatio
                = ratio.employmentInjuryInsuranceRatio = ratio.maternityInsuranceRatio = ratio.housingProvidentFundRatio
                = ratio.secondGearMedicalInsuranceRatio = ratio.thirdGearMedicalInsuranceRatio = new BigDecimal("0.105");
        // 3333 x 0.105 = 349.965
        String[] amounts = {
                SalaryCalculator.calcEndowmentInsurance(base, ratio).toPlainString(),
                SalaryCalculator.calcMedicalInsurance(base, ratio).toPlainString(),
                SalaryCalculator.calcUnemploymentInsurance(base, ratio).toPlainString(),
                SalaryCalculator.calcEmploymentInjuryInsurance(base, ratio).toPlainString(),
                SalaryCalculator.calcMaternityInsurance(base, ratio).toPlainString(),
                SalaryCalculator.calcHousingProvidentFund(base, ratio).toPlainString(),
                SalaryCalculator.calcSecondGearMedicalInsurance(base, ratio).toPlainString(),
                SalaryCalculator.calcThirdGearMedicalInsurance(base, ratio).toPlainString()};
        for (String amount : amounts) {
            // 349.965 has a 5 in the third decimal; half-up rounding gives 349.97, whereas
            // half-even would give 349.96.
            assertEquals("349.97", amount);
        }
    }

    @Test
    public void calculateSumsPartsThenTaxesWhatIsLeft() {
        CalcBase base = new CalcBase();
        base.taxThreshold = new BigDecimal("3500");
        base.endowmentInsuranceBase = new BigDecimal("10000");
        base.medicalInsuranceBase = new BigDecimal("9000");
        base.unemploymentInsuranceBase = new BigDecimal("8000");
        base.employmentInjuryInsuranceBase = new BigDecimal("7000");
        base.maternityInsuranceBase = new BigDecimal("6000");
        base.housingProvidentFundBase = new BigDecimal("5000");
        // A flat amount rather than a base, added to the total as it is.
        base.criticalIllnessInsurance = new BigDecimal("3");
        CalcRatio ratio = new CalcRatio();
        ratio.endowmentInsuranceRatio = new BigDecimal("0.08");
        ratio.medicalInsuranceRatio = new BigDecimal("0.02");
        ratio.unemploymentInsuranceRatio = new BigDecimal("0.005");
        ratio.employmentInjuryInsuranceRatio = new BigDecimal("0.001");
        ratio.maternityInsuranceRatio = new BigDecimal("0.002");
        ratio.housingProvidentFundRatio = new BigDecimal("0.12");

        // Only six bases and ratios are set; the expected total includes just those six
        // contributions plus the critical illness amount.
        CalcResult r = SalaryCalculator.calculate(new BigDecimal("12000"), base, ratio);

        assertEquals("800.00", r.endowmentInsurance.toPlainString());
        assertEquals("180.00", r.medicalInsurance.toPlainString());
        assertEquals("40.00", r.unemploymentInsurance.toPlainString());
        assertEquals("7.00", r.employmentInjuryInsurance.toPlainString());
        assertEquals("12.00", r.maternityInsurance.toPlainString());
        assertEquals("600.00", r.housingProvidentFund.toPlainString());
        // This amount keeps the scale it was given ("3", not "3.00"), unlike the computed
        // contributions.
        assertEquals("3", r.criticalIllnessInsurance.toPlainString());
        // 800 + 180 + 40 + 7 + 12 + 600 + 3
        assertEquals("1642.00", r.insuranceAndHousingFundTotal.toPlainString());
        // 12000 - 1642 = 10358; this figure is the salary after contributions, and it is the
        // amount the tax is computed on.
        assertEquals("10358.00", r.beforeTaxSalary.toPlainString());
        // 6858 x 20% - 555
        assertEquals("816.60", r.personalIncomeTax.toPlainString());
        // 10358 - 816.60 = 9541.40.
        assertEquals("9541.40", r.afterTaxSalary.toPlainString());
    }
}
