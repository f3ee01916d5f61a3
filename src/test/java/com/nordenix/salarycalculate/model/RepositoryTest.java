/*
 * Checks the four repositories end to end through their RxJava Single results. The await helper
 * subscribes, then drains the Robolectric main looper so the result is delivered before the
 * assertions run. The checks cover parsed rows and list order, an unreadable data file given
 * through the leancloud.data system property, and rows that do not exist. That property is cleared
 * after each test.
 */
package com.nordenix.salarycalculate.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.avos.avoscloud.AVException;
import com.nordenix.salarycalculate.model.bean.CalcBase;
import com.nordenix.salarycalculate.model.bean.CalcRatio;
import com.nordenix.salarycalculate.model.bean.City;
import com.nordenix.salarycalculate.model.bean.Year;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.Single;
import rx.SingleSubscriber;

@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {
    private static final String BEIJING = "5f1a0c2b8e4d3a0001c1b001";
    private static final String GUANGZHOU = "5f1a0c2b8e4d3a0001c1b003";

    private Object value;
    private Throwable error;

    /**
     * value and error are reset first, so a result left over from an earlier query cannot satisfy
     * an assertion.
     */
    private void await(Single<?> single) {
        value = null;
        error = null;
        single.subscribe(new SingleSubscriber<Object>() {
            @Override
            public void onSuccess(Object v) {
                value = v;
            }

            @Override
            public void onError(Throwable e) {
                error = e;
            }
        });
        // Idling runs everything queued on the main looper, so a result posted there reaches the
        // subscriber before this method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void restoreData() {
        System.clearProperty("leancloud.data");
    }

    @Test
    public void rowsComeBackTransformedAndOrdered() {
        await(CalcBaseRepositoryImpl.getInstance().getCalcBase(BEIJING, "2025"));
        assertNull(error);
        CalcBase base = (CalcBase) value;
        // BigDecimal.equals compares scale too, so the parsed amount must be exactly 11937;
        // 11937.00 would fail.
        assertEquals(new BigDecimal("11937"), base.averageWage);
        assertEquals(new BigDecimal("7162"), base.endowmentInsuranceBaseMin);
        assertEquals(new BigDecimal("35811"), base.housingProvidentFundBaseMax);

        await(CalcRatioRepositoryImpl.getInstance().getCalcRatio(GUANGZHOU));
        CalcRatio ratio = (CalcRatio) value;
        assertEquals(new BigDecimal("0.05"), ratio.housingProvidentFundRatio);
        assertEquals(new BigDecimal("0.001"), ratio.thirdGearMedicalInsuranceRatio);

        await(YearRepositoryImpl.getInstance().getYearList());
        List<String> years = new ArrayList<>();
        for (Object year : (List<?>) value) years.add(((Year) year).getYear());
        // The years must come back newest first.
        assertEquals("[2026, 2025, 2024, 2023]", years.toString());

        await(CityRepositoryImpl.getInstance().getCityList());
        List<String> cities = new ArrayList<>();
        for (Object city : (List<?>) value) cities.add(((City) city).getCityName());
        // cityId 010, 020, 021, 0755
        assertEquals("[北京, 广州, 上海, 深圳]", cities.toString());
    }

    @Test
    public void unreadableDatabaseReachesOnErrorAsAVException() {
        // Points the data file at a path that cannot exist, so every query below has to fail while
        // reading it.
        System.setProperty("leancloud.data", "/nonexistent/leancloud-data.json");
        Single<?>[] queries = {CalcBaseRepositoryImpl.getInstance().getCalcBase(BEIJING, "2025"),
                CalcRatioRepositoryImpl.getInstance().getCalcRatio(BEIJING),
                YearRepositoryImpl.getInstance().getYearList(), CityRepositoryImpl.getInstance().getCityList()};
        // Each of the four queries must deliver no value and an AVException, with the error's text
        // used as the failure message.
        for (Single<?> query : queries) {
            await(query);
            assertNull(value);
            assertTrue(String.valueOf(error), error instanceof AVException);
        }
    }

    @Test
    public void missingRowReachesOnErrorAsNotFound() {
        await(CalcBaseRepositoryImpl.getInstance().getCalcBase(BEIJING, "2023"));
        assertNull(value);
        // An exact class check: a subclass of Exception such as AVException would fail here. This
        // keeps a missing row apart from an unreadable store.
        assertEquals(Exception.class, error.getClass());
        assertEquals("Does not exist this city's calcBase", error.getMessage());

        // An unknown city id fails with the same plain Exception, carrying the calcRatio message.
        await(CalcRatioRepositoryImpl.getInstance().getCalcRatio("no-such-city"));
        assertEquals(Exception.class, error.getClass());
        assertEquals("Does not exist this city's calcRatio", error.getMessage());
    }
}
