/*
 * Result fragment for the "base" template and for unknown templates, using the shared layout.
 */
package com.nordenix.salarycalculate.view.fragment;

public class BaseResultFragment extends ResultFragment {

    public static BaseResultFragment newInstance() {
        return new BaseResultFragment();
    }
}
