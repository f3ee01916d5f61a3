/*
 * Result screen shared by every calculation template. The host supplies the calculator and the
 * result presenter, and each onCreateView makes a new CalcInputPresenter and binds all three to
 * the layout. Calculator callbacks are forwarded: base and ratio changes go to the input
 * presenter, result and reset events go to the result presenter. Once the view exists, the
 * fragment asks the calculator to fetch data and loads a native ad sized to the ad card.
 */
package com.nordenix.salarycalculate.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.common.base.Preconditions;
import com.nordenix.salarycalculate.R;
import com.nordenix.salarycalculate.base.BaseFragment;
import com.nordenix.salarycalculate.contract.CalcResultContract;
import com.nordenix.salarycalculate.contract.MainContract;
import com.nordenix.salarycalculate.presenter.CalcInputPresenter;
import com.nordenix.salarycalculate.presenter.CalcResultPresenter;
import com.nordenix.salarycalculate.result.ResultLayoutBinding;
import com.nordenix.salarycalculate.util.DensityUtil;
import com.nordenix.salarycalculate.util.ScreenUtil;

/**
 * Base result view; subclasses change only the layout. setPresenter and setCalcResultPresenter must run
 * before the view is created, since the layout binds to both.
 */
public class ResultFragment extends BaseFragment implements CalcResultContract.ResultView {
    protected MainContract.MainPresenter presenter;
    protected CalcResultPresenter calcResultPresenter;
    protected CalcInputPresenter calcInputPresenter;

    private CardView adContainer;

    @Override
    public void refresh() {
        calcInputPresenter.notifyBasesChanged();
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);
        // loadAd writes into this card, so the layout must contain cv_ad; checkNotNull throws
        // NullPointerException right away if it doesn't.
        adContainer = Preconditions.checkNotNull((CardView) view.findViewById(R.id.cv_ad));
    }


    @Override
    public void setPresenter(MainContract.MainPresenter presenter) {
        // A null calculator is rejected here with NullPointerException instead of failing later in
        // onViewCreated.
        this.presenter = Preconditions.checkNotNull(presenter);
    }

    public void setCalcResultPresenter(CalcResultPresenter calcResultPresenter) {
        this.calcResultPresenter = Preconditions.checkNotNull(calcResultPresenter);
    }

    @Override
    public void onRatioLoaded() {
        calcInputPresenter.notifyRatiosChanged();
    }

    @Override
    public void onActivated() {

    }

    @Override
    public void onDeactivated() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ResultLayoutBinding binding = ResultLayoutBinding.inflate(inflater, container, false);
        // A new CalcInputPresenter is made on each view creation, so refresh and onRatioLoaded must
        // not run before onCreateView.
        calcInputPresenter = new CalcInputPresenter(getActivity(), this.presenter);
        binding.setCalculatorPresenter(calcInputPresenter);
        binding.setSalaryResult(calcResultPresenter);
        return binding.getRoot();
    }

    @Override
    public void onResultReady() {
        calcResultPresenter.notifyResultChanged();
    }

    @Override
    public void onInputReset() {
        calcResultPresenter.resetResult();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // presenter must already be set at this point, since the fetch goes through it before the
        // ad loads.
        presenter.fetchCalcData();
        loadAd();
    }

    //装载广告
    @Override
    public void loadAd() {
        // Each call starts from an empty card, so repeated loads never stack ad views.
        adContainer.removeAllViews();
        NativeExpressAdView nativeExpressAdView = new NativeExpressAdView(getActivity());
        nativeExpressAdView.setAdUnitId(getActivity().getString(R.string.main_ad_unit_id));
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) adContainer.getLayoutParams();
        // The width is the screen width less the card's padding and side margins; for example,
        // 1080 px with 24 px margins on each side and no padding gives 1032 px. The cast requires
        // the card's parent to be a LinearLayout.
        int adWidth = ScreenUtil.getScreenWidth(getActivity()) - adContainer.getPaddingLeft() - adContainer.getPaddingRight() - lp.leftMargin - lp.rightMargin;
        // AdSize takes dp, so the pixel width is converted; the height is fixed at 132 dp.
        nativeExpressAdView.setAdSize(new AdSize(DensityUtil.pxToDp(getActivity(), adWidth), 132));
        adContainer.addView(nativeExpressAdView);
        nativeExpressAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // The card stays hidden when no ad arrives and is shown again once one loads.
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        AdRequest request = new AdRequest.Builder()
                .build();
        nativeExpressAdView.loadAd(request);
    }

}
