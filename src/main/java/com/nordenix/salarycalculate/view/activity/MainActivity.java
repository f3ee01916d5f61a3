/*
 * Main calculator screen: it reads the salary amount, year, city and minimum-base option, and it
 * shows the outcome in a result fragment that can be swapped out. onCreate builds
 * SalaryCalculatePresenter with this activity as its view, then wraps it in CalcResultPresenter
 * and MainPresenter, which are both bound to the layout. Picking a year makes the calculator fetch
 * data again. Picking a city or loading defaults rebuilds the result fragment from the
 * calculator's current template. The calculator's CalcBase and CalcRatio are saved as parcelables
 * in onSaveInstanceState and handed back before restoreState when the activity is recreated.
 */
package com.nordenix.salarycalculate.view.activity;

import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.ListPopupWindow;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.nordenix.salarycalculate.R;
import com.nordenix.salarycalculate.base.BaseActivity;
import com.nordenix.salarycalculate.calc.SalaryCalculatePresenter;
import com.nordenix.salarycalculate.contract.MainContract;
import com.nordenix.salarycalculate.model.bean.CalcBase;
import com.nordenix.salarycalculate.model.bean.CalcRatio;
import com.nordenix.salarycalculate.model.bean.City;
import com.nordenix.salarycalculate.model.bean.Year;
import com.nordenix.salarycalculate.presenter.CalcResultPresenter;
import com.nordenix.salarycalculate.presenter.MainPresenter;
import com.nordenix.salarycalculate.result.MainBinding;
import com.nordenix.salarycalculate.view.adapter.CityAdapter;
import com.nordenix.salarycalculate.view.adapter.YearAdapter;
import com.nordenix.salarycalculate.view.fragment.BaseResultFragment;
import com.nordenix.salarycalculate.view.fragment.CustomResultFragment;
import com.nordenix.salarycalculate.view.fragment.ResultFragment;
import com.nordenix.salarycalculate.view.fragment.Temp1ResultFragment;
import com.nordenix.salarycalculate.view.fragment.Temp2ResultFragment;

import java.math.BigDecimal;
import java.util.List;

public class MainActivity extends BaseActivity implements MainContract.MainView {

    MainBinding binding;
    /**
     * Holds the salary text, the chosen year and city, and the checkbox state; it is built on top
     * of calcPresenter.
     */
    private MainPresenter inputModel;
    private CalcResultPresenter calcResultPresenter;
    private MainContract.MainPresenter calcPresenter;

    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }

    @Override
    public BigDecimal getBaseAmount() {
        // Empty text yields zero. Otherwise the text goes straight to the BigDecimal constructor,
        // so "8000.5" gives 8000.5, and text that is not a plain decimal number throws
        // NumberFormatException.
        return TextUtils.isEmpty(inputModel.getInputText()) ? BigDecimal.ZERO : new BigDecimal(inputModel.getInputText());
    }


    @Override
    public void setPresenter(MainContract.MainPresenter presenter) {
        return;
    }

    @Override
    public void showError(String msg) {
        // Focus moves to the field first so the error appears on the input that has to be
        // corrected.
        binding.layoutSalaryInput.salaryInputLayout.requestFocus();
        binding.layoutSalaryInput.salaryInputLayout.setError(msg);
    }

    @Override
    public void showYearPicker(final List<Year> years) {
        YearAdapter adapter = new YearAdapter(this, years);
        final ListPopupWindow popupWindow = new ListPopupWindow(this);
        popupWindow.setAdapter(adapter);
        popupWindow.setAnchorView(binding.yearSelector);
        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The year is stored before fetchCalcData runs, so a fetch that reads the
                // selection sees the new year; the popup closes only after both calls.
                inputModel.selectYear(years.get(position));
                calcPresenter.fetchCalcData();
                popupWindow.dismiss();
            }
        });
        // The anchor stays selected while the popup is open, and the dismiss listener clears it on
        // every dismissal, including the one after a pick.
        binding.yearSelector.setSelected(true);
        popupWindow.show();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                binding.yearSelector.setSelected(false);
            }
        });
    }

    @Override
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The decor view's token reaches whichever view holds focus; HIDE_NOT_ALWAYS keeps the
            // keyboard up only if it was shown with SHOW_FORCED.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCityPicker(final List<City> cities) {
        CityAdapter adapter = new CityAdapter(this, cities);
        final ListPopupWindow popupWindow = new ListPopupWindow(this);
        popupWindow.setAdapter(adapter);
        popupWindow.setAnchorView(binding.citySelector);
        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clearError(null);
                inputModel.selectCity(cities.get(position));
                // The city is stored first and the fragment is rebuilt afterwards, because
                // getCalcTemplate is read again and may name a different layout.
                showResultFragment();
                popupWindow.dismiss();
            }
        });
        binding.citySelector.setSelected(true);
        popupWindow.show();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                binding.citySelector.setSelected(false);
            }
        });
    }

    @Override
    public void loadDefaults() {
        // Refresh the bound input properties
        inputModel.notifyPropertyChanged(5);
        inputModel.notifyPropertyChanged(36);
        showResultFragment();
    }

    public void clearError(String msg) {
        binding.layoutSalaryInput.salaryInputLayout.setError(null);
    }

    public void calculate(View view) {
        calcPresenter.calculate();
    }

    @Override
    public boolean isUseMinimumBase() {
        return inputModel.isChecked();
    }


    protected void initListeners() {
        setSupportActionBar(binding.toolbar);
        binding.layoutSalaryInput.salaryEditText.setOnClearClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field has cleared itself; this resets the shown result through the presenter.
                calcPresenter.resetResult();
            }
        });
        binding.layoutSalaryInput.salaryEditText.setOnEditorActionListener(
                new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        switch (actionId) {
                            case EditorInfo.IME_ACTION_DONE:
                                calcPresenter.calculate();
                                break;
                        }
                        // Only IME_ACTION_DONE triggers a calculation. Returning false leaves the
                        // action unconsumed, so the system's default Done handling still runs
                        // afterwards.
                        return false;
                    }
                }
        );
    }

    public void showResultFragment() {
        ResultFragment fragment = null;
        // The template name picks the layout. Any unknown name falls back to the base layout,
        // while a null name makes the string switch throw NullPointerException.
        switch (calcPresenter.getCalcTemplate()) {
            case "base":
                fragment = BaseResultFragment.newInstance();
                break;
            case "temp1":
                fragment = Temp1ResultFragment.newInstance();
                break;
            case "temp2":
                fragment = Temp2ResultFragment.newInstance();
                break;
            case "custom":
                fragment = CustomResultFragment.newInstance();
                break;
            default:
                fragment = BaseResultFragment.newInstance();
                break;
        }
        // The fragment is attached to the calculator and given the result presenter before the
        // transaction, because its layout binds to them when its view is created.
        calcPresenter.attachScreen(fragment);
        fragment.setCalcResultPresenter(calcResultPresenter);
        // The template name also serves as the fragment tag in nsv_result. commitAllowingStateLoss
        // lets this run after state was saved, where a plain commit would throw
        // IllegalStateException, at the cost of losing the swap if the activity is restored.
        getFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).replace(R.id.nsv_result, fragment, calcPresenter.getCalcTemplate()).commitAllowingStateLoss();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs only for configuration changes the activity declares it handles; the calculator
        // then returns to its summary.
        calcPresenter.navigateToSummary();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be bound first, since initListeners and both pickers reach views through
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.main_activity);
        initListeners();
        // calcPresenter must exist before the two presenters that wrap it, and before the saved
        // values are handed back to it.
        calcPresenter = new SalaryCalculatePresenter(this);
        calcResultPresenter = new CalcResultPresenter(calcPresenter);
        binding.setCalcResultPresenter(calcResultPresenter);
        inputModel = new MainPresenter(calcPresenter);
        binding.setInputModel(inputModel);
        if (savedInstanceState != null) {
            // These keys match the ones written in onSaveInstanceState. The values go in before
            // restoreState so that it sees them.
            calcPresenter.setCalcBase((CalcBase) savedInstanceState.getParcelable("CURRENT_CALC_BASE"));
            calcPresenter.setCalcRatio((CalcRatio) savedInstanceState.getParcelable("CURRENT_CALC_RATIO"));
        }
        calcPresenter.restoreState();
        // A fragment restored from saved state has no presenters: the replace above must run now,
        // before that fragment's view is created.
        getFragmentManager().executePendingTransactions();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Written before super so they land in the bundle that onCreate later reads; keep the keys
        // in step with onCreate.
        outState.putParcelable("CURRENT_CALC_BASE", calcPresenter.getCalcBase());
        outState.putParcelable("CURRENT_CALC_RATIO", calcPresenter.getCalcRatio());
        super.onSaveInstanceState(outState);
    }
}
