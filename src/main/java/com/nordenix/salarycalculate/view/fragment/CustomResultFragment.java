/*
 * Result fragment for the "custom" template, using the shared result layout unchanged.
 */
package com.nordenix.salarycalculate.view.fragment;

public class CustomResultFragment extends ResultFragment {

    public static CustomResultFragment newInstance() {
        return new CustomResultFragment();
    }
}
