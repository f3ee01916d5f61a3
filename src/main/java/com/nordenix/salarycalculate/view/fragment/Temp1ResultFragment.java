/*
 * Result fragment for the "temp1" template: it keeps ResultFragment's callbacks and ad handling
 * and differs only in its layout and binding variable names.
 */
package com.nordenix.salarycalculate.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nordenix.salarycalculate.presenter.CalcInputPresenter;
import com.nordenix.salarycalculate.result.Temp1ResultLayoutBinding;

public class Temp1ResultFragment extends ResultFragment {
    public static Temp1ResultFragment newInstance() {
        return new Temp1ResultFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Same wiring as ResultFragment with this layout's binding names. calcInputPresenter must
        // still be created, since refresh and onRatioLoaded use it.
        Temp1ResultLayoutBinding binding = Temp1ResultLayoutBinding.inflate(inflater, container, false);
        calcInputPresenter = new CalcInputPresenter(getActivity(), this.presenter);
        // viewModel receives the input presenter and item receives the result presenter; these
        // names stand in for the base layout's calculatorPresenter and salaryResult.
        binding.setViewModel(calcInputPresenter);
        binding.setItem(calcResultPresenter);
        return binding.getRoot();
    }
}
