/*
 * Drives the whole main screen under Robolectric. Each test saves a city and a year to the default
 * shared preferences, builds the activity, and then advances the main looper so that the loaded
 * data reaches the views. Helpers find form rows by their label text, type into the salary field,
 * press the calculate button, and open the selector popups to pick rows. Results are read back as
 * formatted strings. The expected figures are worked from each city's and year's bases and ratios:
 * the contributions are summed and subtracted from the salary, and what remains is taxed against a
 * 3500 threshold.
 */
package com.nordenix.salarycalculate.view.activity;

import android.app.Dialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.nordenix.salarycalculate.R;
import com.nordenix.salarycalculate.view.fragment.BaseResultFragment;
import com.nordenix.salarycalculate.view.fragment.Temp1ResultFragment;
import com.nordenix.salarycalculate.view.fragment.Temp2ResultFragment;
import com.nordenix.salarycalculate.widget.ClearEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The main screen as the app runs it, on the stand-in database stubs/leancloud-data.json. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    // The string forms City.toString()/Year.toString() give, as SalaryCalculatePresenter saves them.
    private static final String BEIJING = "{\"className\":\"City\",\"objectId\":\"5f1a0c2b8e4d3a0001c1b001\","
            + "\"serverData\":{\"cityId\":\"010\",\"name\":\"北京\",\"calcTemplate\":\"base\"}}";
    /**
     * Its calcTemplate "temp1" is the value restoresSavedCityAndYear expects as the form
     * fragment's tag.
     */
    private static final String SHANGHAI = "{\"className\":\"City\",\"objectId\":\"5f1a0c2b8e4d3a0001c1b002\","
            + "\"serverData\":{\"cityId\":\"021\",\"name\":\"上海\",\"calcTemplate\":\"temp1\"}}";
    /**
     * Saved by every start call, so each test begins on 2025 data.
     */
    private static final String Y2025 = "{\"className\":\"Year\",\"objectId\":\"5f1a0c2b8e4d3a0002a2e001\","
            + "\"serverData\":{\"year\":\"2025\"}}";

    /** Saves city (may be null) and year 2025, then starts the main screen and lets the data arrive. */
    private static MainActivity start(String city) {
        // commit writes synchronously, so the activity reads these values when it is created; a
        // null city is stored as no city, which gives the custom form.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("city", city).putString("year", Y2025).commit();
        // setup runs the activity through create, start and resume, so the form fragment and the
        // selectors exist before idle lets the data arrive.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Runs every main-looper task due within 100 ms of simulated time; each helper that
        // triggers work calls it before anything is asserted.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static Fragment form(MainActivity a) {
        // The result form is the fragment held in the nsv_result container; which subclass it is
        // depends on the chosen city.
        return a.getFragmentManager().findFragmentById(R.id.nsv_result);
    }

    /** The index-th view of the form row labelled labelRes (1 base or value, 2 ratio, 3 amount). */
    private static TextView cell(MainActivity a, int labelRes, int index) {
        // A row is identified by its first child's text, so a label string changed in resources
        // breaks the lookup, and the assert below reports that label.
        ViewGroup row = findRow(form(a).getView(), a.getString(labelRes));
        assertNotNull(a.getString(labelRes), row);
        // Index 0 is the label itself; the cast fails if the cell at that position is not a
        // TextView.
        return (TextView) row.getChildAt(index);
    }

    private static String text(MainActivity a, int labelRes, int index) {
        return cell(a, labelRes, index).getText().toString();
    }

    private static ViewGroup findRow(View v, String label) {
        if (!(v instanceof ViewGroup)) return null;
        ViewGroup g = (ViewGroup) v;
        // A row is any group with at least two children whose first child is a TextView holding
        // exactly the label; the depth-first search returns the first such group in tree order.
        if (g.getChildCount() > 1 && g.getChildAt(0) instanceof TextView
                && label.equals(((TextView) g.getChildAt(0)).getText().toString())) return g;
        for (int i = 0; i < g.getChildCount(); i++) {
            ViewGroup row = findRow(g.getChildAt(i), label);
            if (row != null) return row;
        }
        return null;
    }

    private static View findByText(View v, String text) {
        // Matches the exact full text of a TextView; the first match in depth-first order wins.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findByText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void typeSalary(MainActivity a, String salary) {
        // Sets the text on the binding's field directly, without any key events, then idles so
        // that any work posted in response can run.
        a.binding.layoutSalaryInput.salaryEditText.setText(salary);
        idle();
    }

    private static void calculate(MainActivity a) {
        // If no view shows the calculate label, findByText returns null and the click throws.
        findByText(a.getWindow().getDecorView(), a.getString(R.string.calculate)).performClick();
        idle();
    }

    /** Opens a selector's popup and returns the texts of its rows, as the list shows them. */
    private static ListView openPopup(TextView selector) {
        // Clicking the selector shows a PopupWindow, which is read back as the most recent popup
        // the application's shadow recorded.
        selector.performClick();
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        // Accepts either a bare ListView or a container whose first child is the list.
        return content instanceof ListView ? (ListView) content : (ListView) ((ViewGroup) content).getChildAt(0);
    }

    private static String rowText(ListView list, int position) {
        // Asks the adapter for a fresh row view with no view to recycle, so the text is what the
        // adapter binds for that position; the row must be a group whose first child is a
        // TextView.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString();
    }

    private static void pick(ListView list, String label) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(rowText(list, i))) {
                // position and id are both passed as i, and the view as null, so the item click
                // listener must not depend on the row view.
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        // Reached only when no row's text matches, which names the missing label in the failure.
        fail("no row " + label);
    }

    @Test
    public void restoresSavedCityAndYear() {
        MainActivity a = start(SHANGHAI);
        Fragment form = form(a);
        assertTrue(form instanceof Temp1ResultFragment);
        // The fragment tag equals the city's calcTemplate, so the template alone chooses which
        // form class is shown.
        assertEquals("temp1", form.getTag());
        assertEquals("上海", a.binding.citySelector.getText().toString());
        assertEquals("2025", a.binding.yearSelector.getText().toString());
        // No salary yet: the bases are 上海 2025's minimums.
        assertEquals("7,460.00", text(a, R.string.endowment_insurance, 1));
        assertEquals("2,690.00", text(a, R.string.housing_provident_fund, 1));
    }

    @Test
    public void pickingYearListsNewestFirstAndRefetches() {
        MainActivity a = start(BEIJING);
        assertEquals("7,162.00", text(a, R.string.endowment_insurance, 1));
        ListView list = openPopup(a.binding.yearSelector);
        // Exactly four years, in descending order, so the year list must sort newest first.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("2026", rowText(list, 0));
        assertEquals("2025", rowText(list, 1));
        assertEquals("2024", rowText(list, 2));
        assertEquals("2023", rowText(list, 3));
        pick(list, "2024");
        assertEquals("2024", a.binding.yearSelector.getText().toString());
        // Picking a different year fetches that year's minimum bases again: 6821 and 2420 for
        // 2024, against 7162 for 2025.
        assertEquals("6,821.00", text(a, R.string.endowment_insurance, 1));
        assertEquals("2,420.00", text(a, R.string.housing_provident_fund, 1));
    }

    @Test
    public void pickingCitySwapsFormAndFillsBasesAndRatios() {
        // With no saved city the form is the "custom" one, and picking a city replaces it.
        MainActivity a = start(null);
        assertEquals("custom", form(a).getTag());
        typeSalary(a, "30000");
        pick(openPopup(a.binding.citySelector), "广州");
        assertTrue(form(a) instanceof Temp2ResultFragment);
        assertEquals("temp2", form(a).getTag());
        assertEquals("广州", a.binding.citySelector.getText().toString());
        // 广州 2025: social insurance max 28500, housing fund 2300..36486, average wage 10340.
        assertEquals("28,500.00", text(a, R.string.endowment_insurance, 1));
        assertEquals("28,500.00", text(a, R.string.medical_insurance, 1));
        // 30000 lies within 2300 to 36486, so the housing fund base is the salary itself.
        assertEquals("30,000.00", text(a, R.string.housing_provident_fund, 1));
        // The second-gear medical base is the average wage, whatever the salary.
        assertEquals("10,340.00", text(a, R.string.second_gear_medical_insurance, 1));
        assertEquals("8.00%", text(a, R.string.endowment_insurance, 2));
        assertEquals("0.20%", text(a, R.string.unemployment_insurance, 2));
        assertEquals("0.10%", text(a, R.string.third_gear_medical_insurance, 2));
        assertEquals("5.00%", text(a, R.string.housing_provident_fund, 2));
    }

    @Test
    public void calculateShowsContributionsTaxAndAfterTaxPay() {
        MainActivity a = start(SHANGHAI);
        typeSalary(a, "10000");
        calculate(a);
        // 上海 2025, bases 10000: 800 + 200 + 50 + 0 + 0 + 700 (7%) + 3 (critical illness) = 1753;
        // taxable 8247; tax (8247 - 3500) * 0.2 - 555 = 394.40; after tax 7852.60.
        assertEquals("800.00", text(a, R.string.endowment_insurance, 3));
        assertEquals("200.00", text(a, R.string.medical_insurance, 3));
        assertEquals("3.00", text(a, R.string.critical_illness_insurance, 1));
        assertEquals("50.00", text(a, R.string.unemployment_insurance, 3));
        // Employment injury and maternity come to 0.00, so their ratios are zero for this city.
        assertEquals("0.00", text(a, R.string.employment_injury_insurance, 3));
        assertEquals("0.00", text(a, R.string.maternity_insurance, 3));
        assertEquals("700.00", text(a, R.string.housing_provident_fund, 3));
        assertEquals("1,753.00", text(a, R.string.insurance_and_housing_fund_total, 1));
        assertEquals("8,247.00", text(a, R.string.before_tax_salary, 1));
        assertEquals("394.40", text(a, R.string.personal_income_tax, 1));
        assertEquals("7,852.60", text(a, R.string.after_tax_salary, 1));
        assertEquals("7,852.60", a.binding.afterTaxSalaryText.getText().toString());
    }

    @Test
    public void calculateRejectsMissingCityAndZeroSalary() {
        // The first case has no city, so the click only produces a toast and the result stays at
        // its initial "0.00".
        MainActivity a = start(null);
        typeSalary(a, "10000");
        calculate(a);
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        assertEquals("0.00", a.binding.afterTaxSalaryText.getText().toString());

        // Starting again overwrites the saved city; a salary of 0 is then rejected with a
        // different toast, and the amount cells stay empty.
        a = start(BEIJING);
        typeSalary(a, "0");
        calculate(a);
        assertEquals("薪水必须大于零", ShadowToast.getTextOfLatestToast());
        assertEquals("0.00", a.binding.afterTaxSalaryText.getText().toString());
        assertEquals("", text(a, R.string.endowment_insurance, 3));
    }

    @Test
    public void minimumBaseSetsMinimumsAndRecalculates() {
        MainActivity a = start(BEIJING);
        typeSalary(a, "10000");
        calculate(a);
        // Checking the minimum-base box replaces the bases and reruns the calculation straight
        // away, with no further click on calculate.
        a.binding.minimumBaseCheckBox.performClick();
        idle();
        // 北京 2025 minimums 7162 / 2540: 572.96 + 143.24 + 35.81 + 304.80 = 1056.81; taxable
        // 8943.19; tax 5443.19 * 0.2 - 555 = 533.64; after tax 8409.55.
        assertEquals("7,162.00", text(a, R.string.endowment_insurance, 1));
        assertEquals("2,540.00", text(a, R.string.housing_provident_fund, 1));
        assertEquals("572.96", text(a, R.string.endowment_insurance, 3));
        assertEquals("304.80", text(a, R.string.housing_provident_fund, 3));
        assertEquals("8,409.55", a.binding.afterTaxSalaryText.getText().toString());
    }

    @Test
    public void typedBaseIsUsedByNextCalculation() {
        MainActivity a = start(BEIJING);
        typeSalary(a, "10000");
        // Writing into the base cell by hand overrides the base for the next calculation only:
        // 20000 × 8% = 1600, while medical still uses 10000.
        cell(a, R.string.endowment_insurance, 1).setText("20000");
        calculate(a);
        // 1600 + 200 + 50 + 1200 = 3050; taxable 6950; tax 3450 * 0.1 - 105 = 240; after tax 6710.
        assertEquals("1,600.00", text(a, R.string.endowment_insurance, 3));
        assertEquals("200.00", text(a, R.string.medical_insurance, 3));
        assertEquals("6,710.00", a.binding.afterTaxSalaryText.getText().toString());
    }

    private static AlertDialog openRatioPicker(MainActivity a, int ratioButtonId) {
        form(a).getView().findViewById(ratioButtonId).performClick();
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void ratioPickedInDialogIsSetAndRecalculatedCancelKeepsIt() {
        MainActivity a = start(BEIJING);
        typeSalary(a, "10000");
        calculate(a);
        AlertDialog dialog = openRatioPicker(a, R.id.tv_endowment_insurance_ratio);
        NumberPickerView integer = (NumberPickerView) dialog.findViewById(R.id.np_ratio_integer);
        NumberPickerView decimal = (NumberPickerView) dialog.findViewById(R.id.np_ratio_decimal);
        // The dialog opens on the current ratio, split into a whole-percent picker and a
        // hundredths picker, where 8 and 0 mean 8.00%.
        assertEquals(8, integer.getValue());   // 8.00% now
        assertEquals(0, decimal.getValue());
        integer.setValue(10);
        decimal.setValue(5);                   // "50": 10.50%
        // Confirming writes the ratio into the form and recalculates: 10000 × 10.5% = 1050.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // 1050 + 200 + 50 + 1200 = 2500; taxable 7500; tax 4000 * 0.1 - 105 = 295; after tax 7205.
        assertEquals("10.50%", text(a, R.string.endowment_insurance, 2));
        assertEquals("1,050.00", text(a, R.string.endowment_insurance, 3));
        assertEquals("7,205.00", a.binding.afterTaxSalaryText.getText().toString());

        dialog = openRatioPicker(a, R.id.tv_endowment_insurance_ratio);
        ((NumberPickerView) dialog.findViewById(R.id.np_ratio_integer)).setValue(3);
        // Cancelling discards the picker change to 3, so both the ratio and the result keep the
        // values from the confirmed pick.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("10.50%", text(a, R.string.endowment_insurance, 2));
        assertEquals("7,205.00", a.binding.afterTaxSalaryText.getText().toString());
    }

    @Test
    public void clearIconClearsSalaryAndResetsResult() {
        MainActivity a = start(BEIJING);
        typeSalary(a, "10000");
        calculate(a);
        // Beijing 2025 at 10000: 800 + 200 + 50 + 1200 = 2250; taxable 7750; tax (7750 - 3500) ×
        // 0.1 - 105 = 320; 7750 - 320 = 7430.
        assertEquals("7,430.00", a.binding.afterTaxSalaryText.getText().toString());
        ClearEditText field = a.binding.layoutSalaryInput.salaryEditText;
        long now = SystemClock.uptimeMillis();
        // A lone up event at the field's right edge, where the clear icon sits, sent straight to
        // the field with no down event before it.
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, field.getRight() - 1, 5, 0);
        field.dispatchTouchEvent(up);
        idle();
        assertEquals("", field.getText().toString());
        // Clearing the field also resets the headline result, the amount cells and the after-tax
        // row.
        assertEquals("0.00", a.binding.afterTaxSalaryText.getText().toString());
        assertEquals("", text(a, R.string.endowment_insurance, 3));
        assertEquals("", text(a, R.string.after_tax_salary, 1));
    }

    @Test
    public void dataErrorShowsNetworkErrorAndHidesProgress() {
        // Keeps the previous value of the property so the finally block can restore or clear it;
        // otherwise the missing data file would leak into later tests in the same JVM.
        String old = System.getProperty("leancloud.data");
        System.setProperty("leancloud.data", "stubs/no-such-file.json");
        try {
            MainActivity a = start(BEIJING);
            assertEquals("网络异常", a.binding.layoutSalaryInput.salaryInputLayout.getError().toString());
            Dialog progress = ShadowDialog.getLatestDialog();
            assertNotNull(progress);
            // The progress dialog was shown during loading and must be dismissed again when the
            // error arrives.
            assertFalse(progress.isShowing());
        } finally {
            if (old == null) System.clearProperty("leancloud.data");
            else System.setProperty("leancloud.data", old);
        }
    }

    @Test
    public void recreatedActivityKeepsBaseAndRatio() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("city", BEIJING).putString("year", Y2025).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertEquals("7,162.00", text(controller.get(), R.string.endowment_insurance, 1));
        // recreate destroys the activity and builds a new instance; the form class and the base
        // and ratio texts must survive that.
        controller.recreate();
        idle();
        MainActivity a = controller.get();
        assertTrue(form(a) instanceof BaseResultFragment);
        assertEquals("7,162.00", text(a, R.string.endowment_insurance, 1));
        assertEquals("8.00%", text(a, R.string.endowment_insurance, 2));
        assertEquals("12.00%", text(a, R.string.housing_provident_fund, 2));
    }

    @Test
    public void adCardIsGoneWhenNoAdComes() {
        MainActivity a = start(BEIJING);
        // No ad is delivered in tests, so the ad card stays hidden.
        assertEquals(View.GONE, form(a).getView().findViewById(R.id.cv_ad).getVisibility());
    }
}
