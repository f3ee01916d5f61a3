/*
 * Checks the transform step of both beans. Each builder puts a string under every key, skipping at
 * most one, and then transform turns the strings into BigDecimal fields. A full row must parse
 * each field in key order. A row missing one key must throw, and the asserts pin which fields were
 * filled before the throw and which keep their defaults.
 */
package com.nordenix.salarycalculate.model.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
public class TransformTest {
    private static final String[] BASE_KEYS = {"averageWage", "taxThreshold",
            "endowmentInsuranceBaseMin", "endowmentInsuranceBaseMax", "medicalInsuranceBaseMin",
            "medicalInsuranceBaseMax", "unemploymentInsuranceBaseMin", "unemploymentInsuranceBaseMax",
            "employmentInjuryInsuranceBaseMin", "employmentInjuryInsuranceBaseMax",
            "maternityInsuranceBaseMin", "maternityInsuranceBaseMax", "housingProvidentFundBaseMin",
            "housingProvidentFundBaseMax", "criticalIllnessInsurance"};
    private static final String[] RATIO_KEYS = {"endowmentInsuranceRatio", "medicalInsuranceRatio",
            "unemploymentInsuranceRatio", "employmentInjuryInsuranceRatio", "maternityInsuranceRatio",
            "housingProvidentFundRatio", "secondGearMedicalInsuranceRatio", "thirdGearMedicalInsuranceRatio"};

    /** Row whose i-th field holds "i+1", or "0.0(i+1)" for ratios; the skipped key is left out. */
    private static CalcBase base(String skipped) {
        CalcBase base = new CalcBase();
        for (int i = 0; i < BASE_KEYS.length; i++) {
            // The values are the strings "1" to "15", in key order.
            if (!BASE_KEYS[i].equals(skipped)) base.put(BASE_KEYS[i], String.valueOf(i + 1));
        }
        return base;
    }

    private static CalcRatio ratio(String skipped) {
        CalcRatio ratio = new CalcRatio();
        for (int i = 0; i < RATIO_KEYS.length; i++) {
            // For example, index 5 gives "0.0" + 6 = "0.06". With eight keys the largest value is
            // "0.08", so every value keeps two decimal places.
            if (!RATIO_KEYS[i].equals(skipped)) ratio.put(RATIO_KEYS[i], "0.0" + (i + 1));
        }
        return ratio;
    }

    @Test
    public void calcBaseParsesEveryFieldAndStopsAtAMissingOne() {
        CalcBase b = base(null);
        b.transform();
        BigDecimal[] parsed = {b.averageWage, b.taxThreshold, b.endowmentInsuranceBaseMin,
                b.endowmentInsuranceBaseMax, b.medicalInsuranceBaseMin, b.medicalInsuranceBaseMax,
                b.unemploymentInsuranceBaseMin, b.unemploymentInsuranceBaseMax,
                b.employmentInjuryInsuranceBaseMin, b.employmentInjuryInsuranceBaseMax,
                b.maternityInsuranceBaseMin, b.maternityInsuranceBaseMax, b.housingProvidentFundBaseMin,
                b.housingProvidentFundBaseMax, b.criticalIllnessInsurance};
        for (int i = 0; i < parsed.length; i++) {
            // new BigDecimal(int) has scale 0, which matches a plain integer string parsed under
            // BigDecimal.equals.
            assertEquals(BASE_KEYS[i], new BigDecimal(i + 1), parsed[i]);
        }

        // medicalInsuranceBaseMin sits at index 4, so the keys before it can parse before the
        // throw.
        CalcBase partial = base("medicalInsuranceBaseMin");
        try {
            partial.transform();
            fail("a missing field must throw");
        } catch (RuntimeException expected) {
        }
        // The key at index 3 was parsed before the gap, so its value is 4.
        assertEquals(new BigDecimal(4), partial.endowmentInsuranceBaseMax);
        // After the throw, the skipped field and the later ones hold ZERO, or Integer.MAX_VALUE
        // for medicalInsuranceBaseMax, rather than parsed values. This shows that parsing stops at
        // the first missing key.
        assertEquals(BigDecimal.ZERO, partial.medicalInsuranceBaseMin);
        assertEquals(BigDecimal.valueOf(Integer.MAX_VALUE), partial.medicalInsuranceBaseMax);
        assertEquals(BigDecimal.ZERO, partial.criticalIllnessInsurance);
    }

    @Test
    public void calcRatioParsesEveryFieldAndStopsAtAMissingOne() {
        CalcRatio r = ratio(null);
        r.transform();
        BigDecimal[] parsed = {r.endowmentInsuranceRatio, r.medicalInsuranceRatio,
                r.unemploymentInsuranceRatio, r.employmentInjuryInsuranceRatio, r.maternityInsuranceRatio,
                r.housingProvidentFundRatio, r.secondGearMedicalInsuranceRatio, r.thirdGearMedicalInsuranceRatio};
        for (int i = 0; i < parsed.length; i++) {
            // "0.01" has scale 2, so the parsed ratio must keep that scale; a value such as 0.010
            // would not be equal.
            assertEquals(RATIO_KEYS[i], new BigDecimal("0.0" + (i + 1)), parsed[i]);
        }

        CalcRatio partial = ratio("housingProvidentFundRatio");
        try {
            partial.transform();
            fail("a missing field must throw");
        } catch (RuntimeException expected) {
        }
        // maternityInsuranceRatio is at index 4, so it parsed to "0.05". The skipped housing ratio
        // at index 5 and the later third-gear ratio stay ZERO.
        assertEquals(new BigDecimal("0.05"), partial.maternityInsuranceRatio);
        assertEquals(BigDecimal.ZERO, partial.housingProvidentFundRatio);
        assertEquals(BigDecimal.ZERO, partial.thirdGearMedicalInsuranceRatio);
    }
}
