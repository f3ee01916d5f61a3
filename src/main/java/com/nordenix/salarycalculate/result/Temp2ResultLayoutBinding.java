/*
 * Binds a salary calculator screen with eight editable contribution bases, eight ratio buttons and
 * twelve result texts to two observable presenters. Text typed into each EditText flows through an
 * InverseBindingListener into a CalcInputPresenter setter, and each ratio button click is routed
 * through _internalCallbackOnClick to that presenter's setRatio. Changes reported by either
 * presenter become bits in mDirtyFlags via onFieldChange, and executeBindings later reads and
 * clears those bits and refreshes only the views whose bits are set. Bases and ratios come from
 * CalcInputPresenter, while the twelve result strings come from CalcResultPresenter.
 * invalidateAll, called last in the constructor, sets one bit that every refresh condition
 * includes, so the first pass fills every view and attaches the listeners.
 */
package com.nordenix.salarycalculate.result;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenix.salarycalculate.R;
import com.nordenix.salarycalculate.presenter.CalcInputPresenter;
import com.nordenix.salarycalculate.presenter.CalcResultPresenter;
import com.nordenix.salarycalculate.util.FormatUtil;

/**
 * Holds one reference per bound view, the two presenter variables and the dirty bit set, and
 * receives every button click through the Listener interface, keyed by the source id each
 * OnClickListener was built with.
 */
public class Temp2ResultLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Both are passed as null to mapBindings, which then expands no included layouts and maps no
     * extra views by id alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final EditText firstInput;
    public final Button firstButton;
    public final TextView valueFirst;
    public final EditText secondInput;
    public final Button secondButton;
    public final TextView valueSecond;
    public final EditText thirdInput;
    public final Button thirdButton;
    public final TextView valueThird;
    public final EditText fourthInput;
    public final Button fourthButton;
    public final TextView valueFourth;
    public final EditText fifthInput;
    public final Button fifthButton;
    public final TextView valueFifth;
    public final EditText sixthInput;
    public final Button sixthButton;
    public final TextView valueSixth;
    public final EditText seventhInput;
    public final Button seventhButton;
    public final TextView valueSeventh;
    public final EditText eighthInput;
    public final Button eighthButton;
    public final TextView valueEighth;
    public final TextView valueNinth;
    public final TextView valueTenth;
    public final TextView valueEleventh;
    public final TextView valueTwelfth;
    public final LinearLayout rootLayout;
    /**
     * Source of the twelve result strings; replaced by setSalaryParams and observed in
     * registration slot 0.
     */
    private CalcResultPresenter mSalaryParams;
    /**
     * Source of the eight bases and ratios and the target of edits and clicks; observed in
     * registration slot 1. Every listener and callback copies it into a local first, so the null
     * check and the call that follows use the same object.
     */
    private CalcInputPresenter mResultViewModel;
    /**
     * Built once in the constructor with source ids 1 to 8; each forwards its click to
     * _internalCallbackOnClick with that id, and id n belongs to the n-th button.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback8;
    /**
     * Attached as text watchers only on a full rebind; each copies its EditText's text into one
     * base setter of mResultViewModel.
     */
    private InverseBindingListener firstInputListener;
    private InverseBindingListener secondInputListener;
    private InverseBindingListener thirdInputListener;
    private InverseBindingListener fourthInputListener;
    private InverseBindingListener fifthInputListener;
    private InverseBindingListener sixthInputListener;
    private InverseBindingListener seventhInputListener;
    private InverseBindingListener eighthInputListener;
    /**
     * Bit set of pending refreshes: 0x1 and 0x2 mark a replaced or wholly changed SalaryParams or
     * ResultViewModel, 0x4 to 0x2000 map single result fields, 0x4000 to 0x20000000 map single
     * base and ratio fields, and 0x40000000 forces everything. Every write after construction
     * happens inside synchronized(this).
     */
    private long mDirtyFlags;

    public Temp2ResultLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observer slots, matching slot 0 used by setSalaryParams and slot 1
        // used by setResultViewModel.
        super(bindingComponent, root, 2);
        // Two-way bindings: push edited text back into the view model
        this.sixthInputListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Row-to-setter mapping for all eight listeners: first endowment, second medical,
                // third second-gear medical, fourth third-gear medical, fifth unemployment, sixth
                // employment injury, seventh maternity, eighth housing provident fund. The text is
                // read as a String and pushed only if a presenter is set; with none, the edit is
                // not stored anywhere.
                String old = TextViewBindingAdapter.getTextString(Temp2ResultLayoutBinding.this.sixthInput);
                CalcInputPresenter resultViewModel = mResultViewModel;
                boolean result = resultViewModel != null;
                if (result) {
                    resultViewModel.setEmploymentInjuryInsuranceBase(old);
                }
            }
        };
        this.firstInputListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String old = TextViewBindingAdapter.getTextString(Temp2ResultLayoutBinding.this.firstInput);
                CalcInputPresenter resultViewModel = mResultViewModel;
                boolean result = resultViewModel != null;
                if (result) {
                    resultViewModel.setEndowmentInsuranceBase(old);
                }
            }
        };
        this.eighthInputListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String old = TextViewBindingAdapter.getTextString(Temp2ResultLayoutBinding.this.eighthInput);
                CalcInputPresenter resultViewModel = mResultViewModel;
                boolean result = resultViewModel != null;
                if (result) {
                    resultViewModel.setHousingProvidentFundBase(old);
                }
            }
        };
        this.seventhInputListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String old = TextViewBindingAdapter.getTextString(Temp2ResultLayoutBinding.this.seventhInput);
                CalcInputPresenter resultViewModel = mResultViewModel;
                boolean result = resultViewModel != null;
                if (result) {
                    resultViewModel.setMaternityInsuranceBase(old);
                }
            }
        };
        this.secondInputListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String old = TextViewBindingAdapter.getTextString(Temp2ResultLayoutBinding.this.secondInput);
                CalcInputPresenter resultViewModel = mResultViewModel;
                boolean result = resultViewModel != null;
                if (result) {
                    resultViewModel.setMedicalInsuranceBase(old);
                }
            }
        };
        this.thirdInputListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String old = TextViewBindingAdapter.getTextString(Temp2ResultLayoutBinding.this.thirdInput);
                CalcInputPresenter resultViewModel = mResultViewModel;
                boolean result = resultViewModel != null;
                if (result) {
                    resultViewModel.setSecondGearMedicalInsuranceBase(old);
                }
            }
        };
        this.fourthInputListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String old = TextViewBindingAdapter.getTextString(Temp2ResultLayoutBinding.this.fourthInput);
                CalcInputPresenter resultViewModel = mResultViewModel;
                boolean result = resultViewModel != null;
                if (result) {
                    resultViewModel.setThirdGearMedicalInsuranceBase(old);
                }
            }
        };
        this.fifthInputListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String old = TextViewBindingAdapter.getTextString(Temp2ResultLayoutBinding.this.fifthInput);
                CalcInputPresenter resultViewModel = mResultViewModel;
                boolean result = resultViewModel != null;
                if (result) {
                    resultViewModel.setUnemploymentInsuranceBase(old);
                }
            }
        };
        // Starts with every bit set; invalidateAll at the end of the constructor overwrites this
        // with only the full-rebind bit, which every refresh condition also matches.
        this.mDirtyFlags = -1L;
        // Collects the 29 tagged views by binding position: 0 is the root LinearLayout, row n of
        // the eight input rows sits at 3n-2 (EditText), 3n-1 (Button) and 3n (value TextView), and
        // 25 to 28 are the ninth to twelfth values. For example the sixth row uses 16, 17 and 18,
        // and the eighth row uses 22, 23 and 24.
        Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.sixthInput = (EditText) bindings[16];
        this.sixthInput.setTag(null);
        this.firstInput = (EditText) bindings[1];
        this.firstInput.setTag(null);
        this.eighthInput = (EditText) bindings[22];
        this.eighthInput.setTag(null);
        this.seventhInput = (EditText) bindings[19];
        this.seventhInput.setTag(null);
        this.secondInput = (EditText) bindings[4];
        this.secondInput.setTag(null);
        this.thirdInput = (EditText) bindings[7];
        this.thirdInput.setTag(null);
        this.fourthInput = (EditText) bindings[10];
        this.fourthInput.setTag(null);
        this.fifthInput = (EditText) bindings[13];
        this.fifthInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueTwelfth = (TextView) bindings[28];
        this.valueTwelfth.setTag(null);
        this.valueTenth = (TextView) bindings[26];
        this.valueTenth.setTag(null);
        this.valueSixth = (TextView) bindings[18];
        this.valueSixth.setTag(null);
        this.sixthButton = (Button) bindings[17];
        this.sixthButton.setTag(null);
        this.valueFirst = (TextView) bindings[3];
        this.valueFirst.setTag(null);
        this.firstButton = (Button) bindings[2];
        this.firstButton.setTag(null);
        this.valueEighth = (TextView) bindings[24];
        this.valueEighth.setTag(null);
        this.eighthButton = (Button) bindings[23];
        this.eighthButton.setTag(null);
        this.valueNinth = (TextView) bindings[25];
        this.valueNinth.setTag(null);
        this.valueSeventh = (TextView) bindings[21];
        this.valueSeventh.setTag(null);
        this.seventhButton = (Button) bindings[20];
        this.seventhButton.setTag(null);
        this.valueSecond = (TextView) bindings[6];
        this.valueSecond.setTag(null);
        this.secondButton = (Button) bindings[5];
        this.secondButton.setTag(null);
        this.valueEleventh = (TextView) bindings[27];
        this.valueEleventh.setTag(null);
        this.valueThird = (TextView) bindings[9];
        this.valueThird.setTag(null);
        this.thirdButton = (Button) bindings[8];
        this.thirdButton.setTag(null);
        this.valueFourth = (TextView) bindings[12];
        this.valueFourth.setTag(null);
        this.fourthButton = (Button) bindings[11];
        this.fourthButton.setTag(null);
        this.valueFifth = (TextView) bindings[15];
        this.valueFifth.setTag(null);
        this.fifthButton = (Button) bindings[14];
        this.fifthButton.setTag(null);
        // Ties this binding to the root view so DataBindingUtil can find it from that view later.
        setRootTag(root);
        // Click listeners are created after the views; their ids 1 to 8 select the case in
        // _internalCallbackOnClick, and they reach the buttons only when executeBindings runs with
        // the full bit set.
        this.mCallback6 = new OnClickListener(this, 6);
        this.mCallback7 = new OnClickListener(this, 7);
        this.mCallback4 = new OnClickListener(this, 4);
        this.mCallback5 = new OnClickListener(this, 5);
        this.mCallback2 = new OnClickListener(this, 2);
        this.mCallback3 = new OnClickListener(this, 3);
        this.mCallback8 = new OnClickListener(this, 8);
        this.mCallback1 = new OnClickListener(this, 1);
        // Must come last so the first scheduled pass sees every field assigned; that pass fills
        // all views and attaches watchers and click listeners.
        invalidateAll();
    }

    /**
     * Uses the DataBindingComponent currently set as default on DataBindingUtil.
     */
    public static Temp2ResultLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static Temp2ResultLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                   DataBindingComponent bindingComponent) {
        // Inflates R.layout.temp2_result_layout and returns the binding DataBindingUtil created
        // for it; the cast relies on that layout producing this class.
        return (Temp2ResultLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.temp2_result_layout, root,
                attachToRoot, bindingComponent);
    }

    public static Temp2ResultLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not exactly this layout's marker string, throwing a
        // RuntimeException that names the tag found; a null tag fails the same way.
        if (!"layout/temp2_result_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Temp2ResultLayoutBinding(bindingComponent, view);
    }

    /**
     * Turns a change notification from CalcInputPresenter into a dirty bit. Field id 0 sets 0x2,
     * the same bit as replacing the presenter, so every base and ratio is reread; other known ids
     * set one bit each, e.g. field 14 sets 0x10000000, which only the eighth input's mask
     * 0x50000002 checks, so just the housing fund base is reread.
     */
    private boolean onChangeResultViewModel(CalcInputPresenter ResultViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                // Returning true lets the base class request a rebind for this change.
                return true;
            case 8:
                synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
                }
                return true;
            case 9:
                synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
                }
                return true;
            case 11:
                synchronized(this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
            case 12:
                synchronized(this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
            case 14:
                synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
                }
                return true;
            case 15:
                synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
                }
                return true;
            case 20:
                synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
                }
                return true;
            case 21:
                synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
                }
                return true;
            case 23:
                synchronized(this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
            case 24:
                synchronized(this) {
                    mDirtyFlags |= 0x20000L;
                }
                return true;
            case 28:
                synchronized(this) {
                    mDirtyFlags |= 0x40000L;
                }
                return true;
            case 29:
                synchronized(this) {
                    mDirtyFlags |= 0x80000L;
                }
                return true;
            case 31:
                synchronized(this) {
                    mDirtyFlags |= 0x100000L;
                }
                return true;
            case 32:
                synchronized(this) {
                    mDirtyFlags |= 0x200000L;
                }
                return true;
            case 34:
                synchronized(this) {
                    mDirtyFlags |= 0x400000L;
                }
                return true;
            case 35:
                synchronized(this) {
                    mDirtyFlags |= 0x800000L;
                }
                return true;
        }
        // Ids not listed, such as 1 to 7 here, leave the flags untouched and return false, so no
        // rebind is requested.
        return false;
    }

    /**
     * Same scheme for CalcResultPresenter: field 0 sets 0x1 and refreshes all twelve results, each
     * other known field sets the single bit tested by one result view. For example field 10 sets
     * 0x4, matched only by mask 0x40000005, so only getEndowmentInsuranceText is reread into
     * valueFirst.
     */
    private boolean onChangeSalaryParams(CalcResultPresenter SalaryParams, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1:
                synchronized(this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
            case 2:
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            case 7:
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            case 10:
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            case 13:
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            case 18:
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            case 19:
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            case 22:
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            case 25:
                synchronized(this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            case 27:
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            case 30:
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            case 33:
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                CalcInputPresenter resultViewModel = mResultViewModel;
                if (resultViewModel != null) {
                    resultViewModel.setRatio(view, resultViewModel.getEndowmentInsuranceRatio());
                }
                break;
            }
            case 2: {
                CalcInputPresenter resultViewModel = mResultViewModel;
                if (resultViewModel != null) {
                    resultViewModel.setRatio(view, resultViewModel.getMedicalInsuranceRatio());
                }
                break;
            }
            case 3: {
                CalcInputPresenter resultViewModel = mResultViewModel;
                if (resultViewModel != null) {
                    resultViewModel.setRatio(view, resultViewModel.getSecondGearMedicalInsuranceRatio());
                }
                break;
            }
            case 4: {
                CalcInputPresenter resultViewModel = mResultViewModel;
                if (resultViewModel != null) {
                    resultViewModel.setRatio(view, resultViewModel.getThirdGearMedicalInsuranceRatio());
                }
                break;
            }
            case 5: {
                CalcInputPresenter resultViewModel = mResultViewModel;
                if (resultViewModel != null) {
                    resultViewModel.setRatio(view, resultViewModel.getUnemploymentInsuranceRatio());
                }
                break;
            }
            case 6: {
                CalcInputPresenter resultViewModel = mResultViewModel;
                if (resultViewModel != null) {
                    resultViewModel.setRatio(view, resultViewModel.getEmploymentInjuryInsuranceRatio());
                }
                break;
            }
            case 7: {
                CalcInputPresenter resultViewModel = mResultViewModel;
                if (resultViewModel != null) {
                    resultViewModel.setRatio(view, resultViewModel.getMaternityInsuranceRatio());
                }
                break;
            }
            case 8: {
                CalcInputPresenter resultViewModel = mResultViewModel;
                if (resultViewModel != null) {
                    resultViewModel.setRatio(view, resultViewModel.getHousingProvidentFundRatio());
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Moves the slot 1 observer to the new presenter, stores it and marks 0x2 so every base and
     * ratio is reread. Passing null makes the next pass find no presenter: inputs receive null
     * text and ratios are formatted from null.
     */
    public void setResultViewModel(CalcInputPresenter ResultViewModel) {
        updateRegistration(1, ResultViewModel);
        this.mResultViewModel = ResultViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies anyone observing this binding that variable id 3, the one setVariable maps to
        // this setter, changed.
        notifyPropertyChanged(3);
        // Schedules executeBindings instead of running it at once, so setting both presenters back
        // to back leads to one pass covering bits 0x1 and 0x2.
        super.requestRebind();
    }

    /**
     * Same steps for the result presenter in slot 0, with bit 0x1 and variable id 4; a null
     * presenter leaves all twelve result strings null, which empties those TextViews on the next
     * pass.
     */
    public void setSalaryParams(CalcResultPresenter SalaryParams) {
        updateRegistration(0, SalaryParams);
        this.mSalaryParams = SalaryParams;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 3:
                setResultViewModel((CalcInputPresenter) variable);
                return true;
            case 4:
                setSalaryParams((CalcResultPresenter) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSalaryParams((CalcResultPresenter) object, fieldId);
            case 1 :
                return onChangeResultViewModel((CalcInputPresenter) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots the flags and clears them under the lock, so bits set while this pass runs
        // stay for the next pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Presenters are read once so every view in this pass is filled from the same pair of
        // objects even if a setter runs meanwhile.
        CalcResultPresenter SalaryParams = mSalaryParams;
        CalcInputPresenter ResultViewModel = mResultViewModel;
        // Every value starts null; each view write below tests the same mask as the read that
        // produced its value, so a value whose bit is clear is never written.
        String salaryParamsFirstResult = null;
        String salaryParamsSecondResult = null;
        String salaryParamsThirdResult = null;
        String salaryParamsFourthResult = null;
        String salaryParamsFifthResult = null;
        String salaryParamsSixthResult = null;
        String salaryParamsSeventhResult = null;
        String salaryParamsEighthResult = null;
        String salaryParamsNinthResult = null;
        String salaryParamsTenthResult = null;
        String salaryParamsEleventhResult = null;
        String salaryParamsTwelfthResult = null;
        String resultViewModelFirstInput = null;
        String resultViewModelSecondInput = null;
        String resultViewModelThirdInput = null;
        String resultViewModelFourthInput = null;
        String resultViewModelFifthInput = null;
        String resultViewModelSixthInput = null;
        String resultViewModelSeventhInput = null;
        String resultViewModelEighthInput = null;
        String resultViewModelFirstRatio = null;
        String resultViewModelSecondRatio = null;
        String resultViewModelThirdRatio = null;
        String resultViewModelFourthRatio = null;
        String resultViewModelFifthRatio = null;
        String resultViewModelSixthRatio = null;
        String resultViewModelSeventhRatio = null;
        String resultViewModelEighthRatio = null;

        // Bit 0x40000000L is set by invalidateAll(), bit 0x1L/0x2L when a variable is replaced
        if ((dirtyFlags & 0x40003ffdL) != 0) {
            // Each result getter runs when its own bit, the presenter bit 0x1 or the full bit is
            // set; e.g. mask 0x40000201 fires for field 13 (0x200), for setSalaryParams or for
            // invalidateAll. With SalaryParams null the string stays null.
            if ((dirtyFlags & 0x40000201L) != 0 && SalaryParams != null) {
                salaryParamsEighthResult = SalaryParams.getHousingProvidentFundText();
            }
            if ((dirtyFlags & 0x40000005L) != 0 && SalaryParams != null) {
                salaryParamsFirstResult = SalaryParams.getEndowmentInsuranceText();
            }
            if ((dirtyFlags & 0x40000009L) != 0 && SalaryParams != null) {
                salaryParamsSecondResult = SalaryParams.getMedicalInsuranceText();
            }
            if ((dirtyFlags & 0x40002001L) != 0 && SalaryParams != null) {
                salaryParamsTwelfthResult = SalaryParams.getAfterTaxSalaryDisplay();
            }
            if ((dirtyFlags & 0x40000021L) != 0 && SalaryParams != null) {
                salaryParamsFourthResult = SalaryParams.getThirdGearMedicalInsuranceText();
            }
            if ((dirtyFlags & 0x40000101L) != 0 && SalaryParams != null) {
                salaryParamsSeventhResult = SalaryParams.getMaternityInsuranceText();
            }
            if ((dirtyFlags & 0x40001001L) != 0 && SalaryParams != null) {
                salaryParamsEleventhResult = SalaryParams.getPersonalIncomeTaxText();
            }
            if ((dirtyFlags & 0x40000801L) != 0 && SalaryParams != null) {
                salaryParamsTenthResult = SalaryParams.getBeforeTaxSalaryText();
            }
            if ((dirtyFlags & 0x40000401L) != 0 && SalaryParams != null) {
                salaryParamsNinthResult = SalaryParams.getInsuranceAndHousingFundTotalText();
            }
            if ((dirtyFlags & 0x40000011L) != 0 && SalaryParams != null) {
                salaryParamsThirdResult = SalaryParams.getSecondGearMedicalInsuranceText();
            }
            if ((dirtyFlags & 0x40000081L) != 0 && SalaryParams != null) {
                salaryParamsSixthResult = SalaryParams.getEmploymentInjuryInsuranceText();
            }
            if ((dirtyFlags & 0x40000041L) != 0 && SalaryParams != null) {
                salaryParamsFifthResult = SalaryParams.getUnemploymentInsuranceText();
            }
        }
        // Outer guard for CalcInputPresenter values: 0x7fffc002 is the union of 0x2, bits 0x4000
        // through 0x20000000 and the full bit, so a change touching only result fields skips every
        // read here.
        if ((dirtyFlags & 0x7fffc002L) != 0) {
            // Base strings are read only when a presenter is present; otherwise they stay null.
            if ((dirtyFlags & 0x41000002L) != 0 && ResultViewModel != null) {
                resultViewModelSixthInput = ResultViewModel.getEmploymentInjuryInsuranceBase();
            }
            if ((dirtyFlags & 0x40004002L) != 0 && ResultViewModel != null) {
                resultViewModelFirstInput = ResultViewModel.getEndowmentInsuranceBase();
            }
            // Ratios go through FormatUtil.formatPercent even without a presenter, with null as
            // the argument, so the ratio buttons receive whatever that call yields for null.
            if ((dirtyFlags & 0x40020002L) != 0) {
                resultViewModelSecondRatio = FormatUtil.formatPercent(ResultViewModel != null ? ResultViewModel.getMedicalInsuranceRatio() : null);
            }
            if ((dirtyFlags & 0x40200002L) != 0) {
                resultViewModelFourthRatio = FormatUtil.formatPercent(ResultViewModel != null ? ResultViewModel.getThirdGearMedicalInsuranceRatio() : null);
            }
            if ((dirtyFlags & 0x40080002L) != 0) {
                resultViewModelThirdRatio = FormatUtil.formatPercent(ResultViewModel != null ? ResultViewModel.getSecondGearMedicalInsuranceRatio() : null);
            }
            if ((dirtyFlags & 0x40040002L) != 0 && ResultViewModel != null) {
                resultViewModelThirdInput = ResultViewModel.getSecondGearMedicalInsuranceBase();
            }
            if ((dirtyFlags & 0x40400002L) != 0 && ResultViewModel != null) {
                resultViewModelFifthInput = ResultViewModel.getUnemploymentInsuranceBase();
            }
            if ((dirtyFlags & 0x50000002L) != 0 && ResultViewModel != null) {
                resultViewModelEighthInput = ResultViewModel.getHousingProvidentFundBase();
            }
            if ((dirtyFlags & 0x42000002L) != 0) {
                resultViewModelSixthRatio = FormatUtil.formatPercent(ResultViewModel != null ? ResultViewModel.getEmploymentInjuryInsuranceRatio() : null);
            }
            if ((dirtyFlags & 0x40008002L) != 0) {
                resultViewModelFirstRatio = FormatUtil.formatPercent(ResultViewModel != null ? ResultViewModel.getEndowmentInsuranceRatio() : null);
            }
            if ((dirtyFlags & 0x40800002L) != 0) {
                resultViewModelFifthRatio = FormatUtil.formatPercent(ResultViewModel != null ? ResultViewModel.getUnemploymentInsuranceRatio() : null);
            }
            if ((dirtyFlags & 0x40010002L) != 0 && ResultViewModel != null) {
                resultViewModelSecondInput = ResultViewModel.getMedicalInsuranceBase();
            }
            if ((dirtyFlags & 0x40100002L) != 0 && ResultViewModel != null) {
                resultViewModelFourthInput = ResultViewModel.getThirdGearMedicalInsuranceBase();
            }
            if ((dirtyFlags & 0x60000002L) != 0) {
                resultViewModelEighthRatio = FormatUtil.formatPercent(ResultViewModel != null ? ResultViewModel.getHousingProvidentFundRatio() : null);
            }
            if ((dirtyFlags & 0x44000002L) != 0 && ResultViewModel != null) {
                resultViewModelSeventhInput = ResultViewModel.getMaternityInsuranceBase();
            }
            if ((dirtyFlags & 0x48000002L) != 0) {
                resultViewModelSeventhRatio = FormatUtil.formatPercent(ResultViewModel != null ? ResultViewModel.getMaternityInsuranceRatio() : null);
            }
        }
        // The same base string becomes both hint and text of its EditText.
        // TextViewBindingAdapter.setText skips the write when the text is unchanged, so if the
        // presenter reports a base set by the inverse listener, the rebind does not rewrite the
        // field under the user's cursor.
        if ((dirtyFlags & 0x41000002L) != 0) {
            this.sixthInput.setHint(resultViewModelSixthInput);
            TextViewBindingAdapter.setText(this.sixthInput, resultViewModelSixthInput);
        }
        // Text watchers and click listeners are attached only when the full bit is set, which here
        // happens only through invalidateAll; partial rebinds never reattach them.
        if ((dirtyFlags & 0x40000000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.sixthInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, sixthInputListener);
            TextViewBindingAdapter.setTextWatcher(this.firstInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, firstInputListener);
            TextViewBindingAdapter.setTextWatcher(this.eighthInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, eighthInputListener);
            TextViewBindingAdapter.setTextWatcher(this.seventhInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, seventhInputListener);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, secondInputListener);
            TextViewBindingAdapter.setTextWatcher(this.thirdInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, thirdInputListener);
            TextViewBindingAdapter.setTextWatcher(this.fourthInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, fourthInputListener);
            TextViewBindingAdapter.setTextWatcher(this.fifthInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, fifthInputListener);
            this.sixthButton.setOnClickListener(mCallback6);
            this.firstButton.setOnClickListener(mCallback1);
            this.eighthButton.setOnClickListener(mCallback8);
            this.seventhButton.setOnClickListener(mCallback7);
            this.secondButton.setOnClickListener(mCallback2);
            this.thirdButton.setOnClickListener(mCallback3);
            this.fourthButton.setOnClickListener(mCallback4);
            this.fifthButton.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x40004002L) != 0) {
            this.firstInput.setHint(resultViewModelFirstInput);
            TextViewBindingAdapter.setText(this.firstInput, resultViewModelFirstInput);
        }
        if ((dirtyFlags & 0x50000002L) != 0) {
            this.eighthInput.setHint(resultViewModelEighthInput);
            TextViewBindingAdapter.setText(this.eighthInput, resultViewModelEighthInput);
        }
        if ((dirtyFlags & 0x44000002L) != 0) {
            this.seventhInput.setHint(resultViewModelSeventhInput);
            TextViewBindingAdapter.setText(this.seventhInput, resultViewModelSeventhInput);
        }
        if ((dirtyFlags & 0x40010002L) != 0) {
            this.secondInput.setHint(resultViewModelSecondInput);
            TextViewBindingAdapter.setText(this.secondInput, resultViewModelSecondInput);
        }
        if ((dirtyFlags & 0x40040002L) != 0) {
            this.thirdInput.setHint(resultViewModelThirdInput);
            TextViewBindingAdapter.setText(this.thirdInput, resultViewModelThirdInput);
        }
        if ((dirtyFlags & 0x40100002L) != 0) {
            this.fourthInput.setHint(resultViewModelFourthInput);
            TextViewBindingAdapter.setText(this.fourthInput, resultViewModelFourthInput);
        }
        if ((dirtyFlags & 0x40400002L) != 0) {
            this.fifthInput.setHint(resultViewModelFifthInput);
            TextViewBindingAdapter.setText(this.fifthInput, resultViewModelFifthInput);
        }
        // Result TextViews and ratio buttons use the same masks as their reads above, so a single
        // field change rewrites one view; e.g. field 15 on the input presenter sets 0x20000000 and
        // only the eighth button's text changes.
        if ((dirtyFlags & 0x40002001L) != 0) {
            TextViewBindingAdapter.setText(this.valueTwelfth, salaryParamsTwelfthResult);
        }
        if ((dirtyFlags & 0x40000801L) != 0) {
            TextViewBindingAdapter.setText(this.valueTenth, salaryParamsTenthResult);
        }
        if ((dirtyFlags & 0x40000081L) != 0) {
            TextViewBindingAdapter.setText(this.valueSixth, salaryParamsSixthResult);
        }
        if ((dirtyFlags & 0x42000002L) != 0) {
            TextViewBindingAdapter.setText(this.sixthButton, resultViewModelSixthRatio);
        }
        if ((dirtyFlags & 0x40000005L) != 0) {
            TextViewBindingAdapter.setText(this.valueFirst, salaryParamsFirstResult);
        }
        if ((dirtyFlags & 0x40008002L) != 0) {
            TextViewBindingAdapter.setText(this.firstButton, resultViewModelFirstRatio);
        }
        if ((dirtyFlags & 0x40000201L) != 0) {
            TextViewBindingAdapter.setText(this.valueEighth, salaryParamsEighthResult);
        }
        if ((dirtyFlags & 0x60000002L) != 0) {
            TextViewBindingAdapter.setText(this.eighthButton, resultViewModelEighthRatio);
        }
        if ((dirtyFlags & 0x40000401L) != 0) {
            TextViewBindingAdapter.setText(this.valueNinth, salaryParamsNinthResult);
        }
        if ((dirtyFlags & 0x40000101L) != 0) {
            TextViewBindingAdapter.setText(this.valueSeventh, salaryParamsSeventhResult);
        }
        if ((dirtyFlags & 0x48000002L) != 0) {
            TextViewBindingAdapter.setText(this.seventhButton, resultViewModelSeventhRatio);
        }
        if ((dirtyFlags & 0x40000009L) != 0) {
            TextViewBindingAdapter.setText(this.valueSecond, salaryParamsSecondResult);
        }
        if ((dirtyFlags & 0x40020002L) != 0) {
            TextViewBindingAdapter.setText(this.secondButton, resultViewModelSecondRatio);
        }
        if ((dirtyFlags & 0x40001001L) != 0) {
            TextViewBindingAdapter.setText(this.valueEleventh, salaryParamsEleventhResult);
        }
        if ((dirtyFlags & 0x40000011L) != 0) {
            TextViewBindingAdapter.setText(this.valueThird, salaryParamsThirdResult);
        }
        if ((dirtyFlags & 0x40080002L) != 0) {
            TextViewBindingAdapter.setText(this.thirdButton, resultViewModelThirdRatio);
        }
        if ((dirtyFlags & 0x40000021L) != 0) {
            TextViewBindingAdapter.setText(this.valueFourth, salaryParamsFourthResult);
        }
        if ((dirtyFlags & 0x40200002L) != 0) {
            TextViewBindingAdapter.setText(this.fourthButton, resultViewModelFourthRatio);
        }
        if ((dirtyFlags & 0x40000041L) != 0) {
            TextViewBindingAdapter.setText(this.valueFifth, salaryParamsFifthResult);
        }
        if ((dirtyFlags & 0x40800002L) != 0) {
            TextViewBindingAdapter.setText(this.fifthButton, resultViewModelFifthRatio);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the flags with the full bit instead of adding to them; every mask in
     * executeBindings includes 0x40000000, so the next pass rereads every value and reattaches the
     * listeners.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40000000L;
        }
        requestRebind();
    }
}
