package com.nordenix.salarycalculate.presenter;

import com.nordenix.salarycalculate.contract.MainContract;
import com.nordenix.salarycalculate.model.bean.City;
import com.nordenix.salarycalculate.model.bean.Year;

public class MainPresenter extends android.a.a_2 {

    private final MainContract.MainPresenter view;

    private boolean checked = false;
    private String inputText;

    public MainPresenter(MainContract.MainPresenter view){
        this.view = view;
    }

    public void onRefresh(){
        view.refresh();
    }

    public void selectCity(City newCity) {
        view.setCity(newCity);
        a(5);
    }

    public void selectYear(Year newYear) {
        view.setYear(newYear);
        a(36);
    }

    public void setInputText(String inputText) {
        // Stored before view.onInputChanged runs, so getInputText already returns the new text
        // there.
        this.inputText = inputText;
        a(16);
        view.onInputChanged();
    }

    public String getInputText() {
        return inputText;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        // onInputChanged runs first, so canCalculate is asked only after the view has handled the
        // change.
        view.onInputChanged();
        if (view.canCalculate()) {
            view.calculate();
        }
    }

    public boolean isChecked() {
        return checked;
    }

    public String getSecondaryLabel() {
        return view.getSecondaryLabel();
    }

    public String getPrimaryLabel() {
        return view.getPrimaryLabel();
    }

    public void onClear() {
        view.clear();
    }
}
