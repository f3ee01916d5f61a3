/*
 * Result fragment for the "temp2" template: it keeps ResultFragment's callbacks and ad handling
 * and differs only in its layout and binding variable names.
 */
package com.nordenix.salarycalculate.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nordenix.salarycalculate.presenter.CalcInputPresenter;
import com.nordenix.salarycalculate.result.Temp2ResultLayoutBinding;

public class Temp2ResultFragment extends ResultFragment {
    public static Temp2ResultFragment newInstance() {
        return new Temp2ResultFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Same wiring as ResultFragment with this layout's binding names. calcInputPresenter must
        // still be created here, since refresh and onRatioLoaded use it.
        Temp2ResultLayoutBinding binding = Temp2ResultLayoutBinding.inflate(inflater, container, false);
        calcInputPresenter = new CalcInputPresenter(getActivity(), this.presenter);
        // resultViewModel receives the input presenter and salaryParams receives the result
        // presenter; these names stand in for the base layout's calculatorPresenter and
        // salaryResult.
        binding.setResultViewModel(calcInputPresenter);
        binding.setSalaryParams(calcResultPresenter);
        return binding.getRoot();
    }
}
