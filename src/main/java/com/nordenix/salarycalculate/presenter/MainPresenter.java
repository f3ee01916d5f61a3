/*
 * Bindable state for the main screen's year, city, salary input and checkbox. Each user action is
 * forwarded to the MainContract.MainPresenter stored as view, which loads lists, stores the chosen
 * city and year, clamps bases and recalculates. City and year text are read back from that object
 * on every get. Only inputText and checked are held in this class.
 */
package com.nordenix.salarycalculate.presenter;

import com.nordenix.salarycalculate.contract.MainContract;
import com.nordenix.salarycalculate.model.bean.City;
import com.nordenix.salarycalculate.model.bean.Year;

public class MainPresenter extends android.databinding.BaseObservable {

    private final MainContract.MainPresenter view;

    private boolean checked = false;
    private String inputText;

    public MainPresenter(MainContract.MainPresenter view){
        this.view = view;
    }

    public void onYearClick(){
        view.loadYears();
    }

    public void selectCity(City newCity) {
        view.setCity(newCity);
        // The city itself is held by view; this call only signals the bindings to re-read.
        notifyPropertyChanged(5);
    }

    public void selectYear(Year newYear) {
        view.setYear(newYear);
        notifyPropertyChanged(36);
    }

    public void setInputText(String inputText) {
        // Stored before view.clampInsuranceBases runs, so getInputText already returns the new text
        // there.
        this.inputText = inputText;
        notifyPropertyChanged(16);
        view.clampInsuranceBases();
    }

    public String getInputText() {
        return inputText;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        // clampInsuranceBases runs first, so hasResult is asked only after the view has handled the
        // change.
        view.clampInsuranceBases();
        // Recalculates only once a result is present, so toggling the checkbox before the first
        // calculation produces no result.
        if (view.hasResult()) {
            view.calculate();
        }
    }

    public boolean isChecked() {
        return checked;
    }

    public String getYear() {
        return view.getYear();
    }

    public String getCity() {
        return view.getCityName();
    }

    public void onCityClick() {
        view.loadCities();
    }
}
