/*
 * Declares what a result screen must offer: it takes a MainContract presenter and reacts to
 * refresh, ratio, result, reset, activation and ad-loading calls.
 */
package com.nordenix.salarycalculate.contract;

/**
 * 结果界面的 View 约定
 */
public interface CalcResultContract {

    interface ResultView {

        void setPresenter(MainContract.MainPresenter presenter);

        void refresh();

        void onRatioLoaded();

        void onResultReady();

        void onInputReset();

        void onActivated();

        void onDeactivated();

        void loadAd();
    }
}
