/*
 * Binds the views of result_layout to two observable objects. A CalcInputPresenter feeds, and
 * receives edits from, six EditText fields and six ratio buttons. A CalcResultPresenter supplies
 * the formatted amounts shown in the read-only TextViews. Setters and change callbacks only set
 * bits in dirtyFlags and request a rebind; executeBindings later snapshots and clears those bits
 * and rewrites just the views whose masks overlap them. Typed edits return through
 * InverseBindingListener instances into presenter setters, button clicks return through
 * _internalCallbackOnClick by numeric id, and invalidateAll must run before the first pass because
 * only its bit attaches those listeners.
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
 * Layout of dirtyFlags: bit 0 is the salaryResult variable and bit 1 the calculatorPresenter
 * variable. Bits 2 to 11 are single salaryResult properties, bits 12 to 23 are single presenter
 * properties, and bit 24 (0x1000000) is the full invalidation. Every refresh mask in
 * executeBindings contains its variable bit and bit 24, so replacing a variable or invalidating
 * refreshes everything fed by it.
 */
public class ResultLayoutBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * With no included layouts and no id-only views, mapBindings locates each of the 23 views
     * through its layout tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final EditText baseSalaryInput;
    public final Button employmentInjuryInsuranceRatioButton;
    public final Button medicalInsuranceRatioButton;
    public final TextView employmentInjuryInsuranceText;
    public final EditText insuranceInput;
    public final TextView incomeTaxText;
    public final TextView housingProvidentFundText;
    public final TextView medicalInsuranceText;
    public final Button unemploymentInsuranceRatioButton;
    public final LinearLayout rootLayout;
    public final TextView insuranceTotalText;
    public final EditText taxInput;
    public final TextView maternityInsuranceText;
    public final TextView unemploymentView;
    /**
     * Source and sink of the editable fields; while it is null the inverse listeners and click
     * callbacks do nothing.
     */
    private CalcInputPresenter calculatorPresenter;
    /**
     * Two-way path for baseSalaryInput: each text change reads the current text and passes it to
     * setEmploymentInjuryInsuranceBase. The presenter is copied into a local first, so the null
     * check and the call use the same reference even if the field is replaced meanwhile.
     */
    private InverseBindingListener baseSalaryListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String baseSalary = TextViewBindingAdapter.getTextString(baseSalaryInput);
            CalcInputPresenter presenter = calculatorPresenter;
            if (presenter != null) {
                presenter.setEmploymentInjuryInsuranceBase(baseSalary);
            }
        }
    };
    public final Button endowmentInsuranceRatioButton;
    public final EditText bonusInput;
    public final EditText allowanceInput;
    public final Button maternityInsuranceRatioButton;
    public final TextView endowmentInsuranceText;
    public final Button housingProvidentFundRatioButton;
    /**
     * Same pattern as baseSalaryListener: the text of bonusInput goes to
     * setEndowmentInsuranceBase.
     */
    private InverseBindingListener bonusListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String bonus = TextViewBindingAdapter.getTextString(bonusInput);
            CalcInputPresenter presenter = calculatorPresenter;
            if (presenter != null) {
                presenter.setEndowmentInsuranceBase(bonus);
            }
        }
    };
    /**
     * Source of the read-only amounts; while it is null executeBindings writes null text to all of
     * them.
     */
    private CalcResultPresenter salaryResult;
    public final TextView taxableIncomeText;
    /**
     * The text of allowanceInput goes to setHousingProvidentFundBase.
     */
    private InverseBindingListener allowanceListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String allowance = TextViewBindingAdapter.getTextString(allowanceInput);
            CalcInputPresenter presenter = calculatorPresenter;
            if (presenter != null) {
                presenter.setHousingProvidentFundBase(allowance);
            }
        }
    };
    public final EditText housingFundInput;
    public final TextView afterTaxSalaryText;
    /**
     * The text of insuranceInput goes to setMaternityInsuranceBase.
     */
    private InverseBindingListener insuranceListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String insurance = TextViewBindingAdapter.getTextString(insuranceInput);
            CalcInputPresenter presenter = calculatorPresenter;
            if (presenter != null) {
                presenter.setMaternityInsuranceBase(insurance);
            }
        }
    };
    /**
     * The text of taxInput goes to setMedicalInsuranceBase.
     */
    private InverseBindingListener taxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String medicalInsuranceBase = TextViewBindingAdapter.getTextString(taxInput);
            CalcInputPresenter presenter = calculatorPresenter;
            if (presenter != null) {
                presenter.setMedicalInsuranceBase(medicalInsuranceBase);
            }
        }
    };
    /**
     * The text of housingFundInput goes to setUnemploymentInsuranceBase.
     */
    private InverseBindingListener housingFundListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String housingFund = TextViewBindingAdapter.getTextString(housingFundInput);
            CalcInputPresenter presenter = calculatorPresenter;
            if (presenter != null) {
                presenter.setUnemploymentInsuranceBase(housingFund);
            }
        }
    };
    /**
     * Each of these listeners carries the id that _internalCallbackOnClick switches on, so the ids
     * 1 to 6 given in the constructor must stay in step with those cases.
     */
    private final View.OnClickListener endowmentInsuranceRatioClickListener;
    private final View.OnClickListener housingProvidentFundRatioClickListener;
    private final View.OnClickListener maternityInsuranceRatioClickListener;
    private final View.OnClickListener employmentInjuryInsuranceRatioClickListener;
    private final View.OnClickListener unemploymentInsuranceRatioClickListener;
    private final View.OnClickListener medicalInsuranceRatioClickListener;
    /**
     * Starts fully dirty until the constructor's invalidateAll replaces it with the bit-24 value.
     * Every read and write happens inside synchronized(this), so bits set by change callbacks
     * never interleave with the snapshot taken in executeBindings.
     */
    private long dirtyFlags = -1L;

    public ResultLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots: slot 0 for salaryResult and slot 1 for
        // calculatorPresenter, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Gathers the layout's 23 tagged views into an array indexed 0 to 22; each cast below
        // relies on the view at that index having that type.
        Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.baseSalaryInput = (EditText) bindings[10];
        // The tag served only to locate the view, so it is cleared once the view is captured.
        this.baseSalaryInput.setTag(null);
        this.bonusInput = (EditText) bindings[1];
        this.bonusInput.setTag(null);
        this.allowanceInput = (EditText) bindings[16];
        this.allowanceInput.setTag(null);
        this.insuranceInput = (EditText) bindings[13];
        this.insuranceInput.setTag(null);
        this.taxInput = (EditText) bindings[4];
        this.taxInput.setTag(null);
        this.housingFundInput = (EditText) bindings[7];
        this.housingFundInput.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.afterTaxSalaryText = (TextView) bindings[22];
        this.afterTaxSalaryText.setTag(null);
        this.taxableIncomeText = (TextView) bindings[20];
        this.taxableIncomeText.setTag(null);
        this.employmentInjuryInsuranceText = (TextView) bindings[12];
        this.employmentInjuryInsuranceText.setTag(null);
        this.employmentInjuryInsuranceRatioButton = (Button) bindings[11];
        this.employmentInjuryInsuranceRatioButton.setTag(null);
        this.endowmentInsuranceText = (TextView) bindings[3];
        this.endowmentInsuranceText.setTag(null);
        this.endowmentInsuranceRatioButton = (Button) bindings[2];
        this.endowmentInsuranceRatioButton.setTag(null);
        this.housingProvidentFundText = (TextView) bindings[18];
        this.housingProvidentFundText.setTag(null);
        this.housingProvidentFundRatioButton = (Button) bindings[17];
        this.housingProvidentFundRatioButton.setTag(null);
        this.insuranceTotalText = (TextView) bindings[19];
        this.insuranceTotalText.setTag(null);
        this.maternityInsuranceText = (TextView) bindings[15];
        this.maternityInsuranceText.setTag(null);
        this.maternityInsuranceRatioButton = (Button) bindings[14];
        this.maternityInsuranceRatioButton.setTag(null);
        this.medicalInsuranceText = (TextView) bindings[6];
        this.medicalInsuranceText.setTag(null);
        this.medicalInsuranceRatioButton = (Button) bindings[5];
        this.medicalInsuranceRatioButton.setTag(null);
        this.incomeTaxText = (TextView) bindings[21];
        this.incomeTaxText.setTag(null);
        this.unemploymentView = (TextView) bindings[9];
        this.unemploymentView.setTag(null);
        this.unemploymentInsuranceRatioButton = (Button) bindings[8];
        this.unemploymentInsuranceRatioButton.setTag(null);
        // Links the root view to this binding so DataBindingUtil can later find the binding from
        // that view.
        setRootTag(root);
        // Ids: 1 endowment, 2 medical, 3 unemployment, 4 employment injury, 5 maternity, 6 housing
        // provident fund.
        this.endowmentInsuranceRatioClickListener = new OnClickListener(this, 1);
        this.housingProvidentFundRatioClickListener = new OnClickListener(this, 6);
        this.maternityInsuranceRatioClickListener = new OnClickListener(this, 5);
        this.employmentInjuryInsuranceRatioClickListener = new OnClickListener(this, 4);
        this.unemploymentInsuranceRatioClickListener = new OnClickListener(this, 3);
        this.medicalInsuranceRatioClickListener = new OnClickListener(this, 2);
        // Sets bit 24 and schedules the first pass, which fills every view and attaches the
        // watchers and click listeners.
        invalidateAll();
    }

    /**
     * Uses the application's default DataBindingComponent.
     */
    public static ResultLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ResultLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.result_layout and returns the binding it creates for
        // that layout, hence the cast.
        return (ResultLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.result_layout, root, attachToRoot, bindingComponent);
    }

    public static ResultLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Succeeds only when the view carries the layout marker tag. Any other tag, including
        // null, throws before any view is cast.
        if ("layout/result_layout_0".equals(view.getTag())) {
            return new ResultLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Maps a property change on the presenter to its dirty bit and returns true so a rebind gets
     * scheduled; an unknown fieldId returns false and changes nothing. Each id pairs either a base
     * with its input or a ratio with its button. For example, id 8 sets 0x40000, which only the
     * mask 0x1040002 picks up, so only baseSalaryInput is refreshed; id 9 sets 0x80000 for the
     * employmentInjuryInsuranceRatioButton text.
     */
    private boolean onPresenterChange(CalcInputPresenter presenter, int fieldId) {
        switch (fieldId) {
            // Id 0 sets bit 1, the same bit that replacing the presenter sets, so every
            // presenter-fed view refreshes.
            case 0:
                synchronized (this) {
                    dirtyFlags |= 2;
                }
                return true;
            case 8:
                synchronized (this) {
                    dirtyFlags |= 262144;
                }
                return true;
            case 9:
                synchronized (this) {
                    dirtyFlags |= 524288;
                }
                return true;
            case 11:
                synchronized (this) {
                    dirtyFlags |= 4096;
                }
                return true;
            case 12:
                synchronized (this) {
                    dirtyFlags |= 8192;
                }
                return true;
            case 14:
                synchronized (this) {
                    dirtyFlags |= 4194304;
                }
                return true;
            case 15:
                synchronized (this) {
                    dirtyFlags |= 8388608;
                }
                return true;
            case 20:
                synchronized (this) {
                    dirtyFlags |= 1048576;
                }
                return true;
            case 21:
                synchronized (this) {
                    dirtyFlags |= 2097152;
                }
                return true;
            case 23:
                synchronized (this) {
                    dirtyFlags |= 16384;
                }
                return true;
            case 24:
                synchronized (this) {
                    dirtyFlags |= 32768;
                }
                return true;
            case 34:
                synchronized (this) {
                    dirtyFlags |= 65536;
                }
                return true;
            case 35:
                synchronized (this) {
                    dirtyFlags |= 131072;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Maps a property change on the result object to one view's dirty bit. For example, id 25 sets
     * 1024 (0x400); only the mask 0x1000401 tests that bit, so only incomeTaxText is reread and
     * rewritten. Unknown ids return false.
     */
    private boolean onSalaryResultChange(CalcResultPresenter result, int fieldId) {
        switch (fieldId) {
            // Id 0 sets bit 0, which every salaryResult mask contains, so all read-only amounts
            // refresh.
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            case 1:
                synchronized (this) {
                    dirtyFlags |= 2048;
                }
                return true;
            case 2:
                synchronized (this) {
                    dirtyFlags |= 512;
                }
                return true;
            case 7:
                synchronized (this) {
                    dirtyFlags |= 32;
                }
                return true;
            case 10:
                synchronized (this) {
                    dirtyFlags |= 4;
                }
                return true;
            case 13:
                synchronized (this) {
                    dirtyFlags |= 128;
                }
                return true;
            case 18:
                synchronized (this) {
                    dirtyFlags |= 256;
                }
                return true;
            case 19:
                synchronized (this) {
                    dirtyFlags |= 64;
                }
                return true;
            case 22:
                synchronized (this) {
                    dirtyFlags |= 8;
                }
                return true;
            case 25:
                synchronized (this) {
                    dirtyFlags |= 1024;
                }
                return true;
            case 33:
                synchronized (this) {
                    dirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        CalcInputPresenter presenter;
        switch (id) {
            case 1:
                presenter = calculatorPresenter;
                if (presenter != null) {
                    presenter.setRatio(view, presenter.getEndowmentInsuranceRatio());
                    return;
                }
                return;
            case 2:
                presenter = calculatorPresenter;
                if (presenter != null) {
                    presenter.setRatio(view, presenter.getMedicalInsuranceRatio());
                    return;
                }
                return;
            case 3:
                presenter = calculatorPresenter;
                if (presenter != null) {
                    presenter.setRatio(view, presenter.getUnemploymentInsuranceRatio());
                    return;
                }
                return;
            case 4:
                presenter = calculatorPresenter;
                if (presenter != null) {
                    presenter.setRatio(view, presenter.getEmploymentInjuryInsuranceRatio());
                    return;
                }
                return;
            case 5:
                presenter = calculatorPresenter;
                if (presenter != null) {
                    presenter.setRatio(view, presenter.getMaternityInsuranceRatio());
                    return;
                }
                return;
            case 6:
                presenter = calculatorPresenter;
                if (presenter != null) {
                    presenter.setRatio(view, presenter.getHousingProvidentFundRatio());
                    return;
                }
                return;
            // Ids outside 1 to 6 are never issued by this class and are ignored.
            default:
                return;
        }
    }

    /**
     * The order matters. updateRegistration first moves the observer in slot 1 from the old
     * presenter to the new one, then the field is stored. Bit 1 then marks every presenter-fed
     * view, notifyPropertyChanged(3) reports the variable id that setVariable maps here, and
     * requestRebind schedules executeBindings. Passing null unregisters; the inputs then get null
     * text and the ratio buttons get FormatUtil.formatPercent(null).
     */
    public void setCalculatorPresenter(CalcInputPresenter calculatorPresenter) {
        updateRegistration(1, calculatorPresenter);
        this.calculatorPresenter = calculatorPresenter;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Same sequence as setCalculatorPresenter for slot 0, bit 0 and variable id 4. A null result
     * clears all the read-only amounts.
     */
    public void setSalaryResult(CalcResultPresenter salaryResult) {
        updateRegistration(0, salaryResult);
        this.salaryResult = salaryResult;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 3:
                setCalculatorPresenter((CalcInputPresenter) variable);
                return true;
            case 4:
                setSalaryResult((CalcResultPresenter) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSalaryResultChange((CalcResultPresenter) object, fieldId);
            case 1:
                return onPresenterChange((CalcInputPresenter) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CalcResultPresenter salaryResult = this.salaryResult;
        String baseSalary = null;
        String bonus = null;
        String housingProvidentFundMoney = null;
        String endowmentInsuranceMoney = null;
        String housingFundRatioText = null;
        String medicalInsuranceMoney = null;
        String afterTaxSalary = null;
        String maternityInsuranceMoney = null;
        String baseSalaryRatioText = null;
        String incomeTax = null;
        String housingFund = null;
        String bonusRatioText = null;
        String allowance = null;
        String taxableIncome = null;
        CalcInputPresenter presenter = this.calculatorPresenter;
        String taxRatioText = null;
        String insuranceTotal = null;
        String employmentInjuryInsuranceMoney = null;
        String unemployment = null;
        // 0x1000ffd is the union of all salaryResult masks (bits 0, 2 to 11 and 24); if none is
        // set, no salaryResult getter runs. A null salaryResult leaves each value null, which
        // clears the matching text.
        if ((0x1000ffdL & dirtyFlags) != 0L) {
            // Example: after fieldId 13 sets 128 (0x80), 0x1000081 & 0x80 is nonzero while the
            // other masks give zero, so only the housing provident fund amount is fetched.
            if ((0x1000081L & dirtyFlags) != 0L && salaryResult != null) {
                housingProvidentFundMoney = salaryResult.getHousingProvidentFundText();
            }
            if ((0x1000005L & dirtyFlags) != 0L && salaryResult != null) {
                endowmentInsuranceMoney = salaryResult.getEndowmentInsuranceText();
            }
            if ((0x1000009L & dirtyFlags) != 0L && salaryResult != null) {
                medicalInsuranceMoney = salaryResult.getMedicalInsuranceText();
            }
            if ((0x1000801L & dirtyFlags) != 0L && salaryResult != null) {
                afterTaxSalary = salaryResult.getAfterTaxSalaryDisplay();
            }
            if ((0x1000041L & dirtyFlags) != 0L && salaryResult != null) {
                maternityInsuranceMoney = salaryResult.getMaternityInsuranceText();
            }
            if ((0x1000401L & dirtyFlags) != 0L && salaryResult != null) {
                incomeTax = salaryResult.getPersonalIncomeTaxText();
            }
            if ((0x1000201L & dirtyFlags) != 0L && salaryResult != null) {
                taxableIncome = salaryResult.getBeforeTaxSalaryText();
            }
            if ((0x1000101L & dirtyFlags) != 0L && salaryResult != null) {
                insuranceTotal = salaryResult.getInsuranceAndHousingFundTotalText();
            }
            if ((0x1000021L & dirtyFlags) != 0L && salaryResult != null) {
                employmentInjuryInsuranceMoney = salaryResult.getEmploymentInjuryInsuranceText();
            }
            if ((0x1000011L & dirtyFlags) != 0L && salaryResult != null) {
                unemployment = salaryResult.getUnemploymentInsuranceText();
            }
        }
        String insurance;
        String allowanceRatioText;
        String tax;
        String insuranceRatioText;
        // 0x1fff002 is the union of all presenter masks: bit 1, bits 12 to 23 and bit 24.
        if ((0x1fff002L & dirtyFlags) != 0L) {
            if ((0x1040002L & dirtyFlags) != 0L && presenter != null) {
                baseSalary = presenter.getEmploymentInjuryInsuranceBase();
            }
            if ((0x1001002L & dirtyFlags) != 0L && presenter != null) {
                bonus = presenter.getEndowmentInsuranceBase();
            }
            if ((0x1008002L & dirtyFlags) != 0L) {
                // Unlike the base getters, a ratio is formatted even when the presenter is null,
                // so the button text becomes whatever formatPercent returns for null rather than
                // being left unchanged.
                taxRatioText = FormatUtil.formatPercent(presenter != null ? presenter.getMedicalInsuranceRatio() : null);
            }
            if ((0x1010002L & dirtyFlags) != 0L && presenter != null) {
                housingFund = presenter.getUnemploymentInsuranceBase();
            }
            if ((0x1400002L & dirtyFlags) != 0L && presenter != null) {
                allowance = presenter.getHousingProvidentFundBase();
            }
            if ((0x1080002L & dirtyFlags) != 0L) {
                baseSalaryRatioText = FormatUtil.formatPercent(presenter != null ? presenter.getEmploymentInjuryInsuranceRatio() : null);
            }
            if ((0x1002002L & dirtyFlags) != 0L) {
                bonusRatioText = FormatUtil.formatPercent(presenter != null ? presenter.getEndowmentInsuranceRatio() : null);
            }
            if ((0x1020002L & dirtyFlags) != 0L) {
                housingFundRatioText = FormatUtil.formatPercent(presenter != null ? presenter.getUnemploymentInsuranceRatio() : null);
            }
            // These else branches give insurance, tax, allowanceRatioText and insuranceRatioText a
            // value on every path. Java's definite-assignment rule needs this because they are
            // declared without an initializer.
            if ((0x1004002L & dirtyFlags) != 0L && presenter != null) {
                tax = presenter.getMedicalInsuranceBase();
            } else {
                tax = null;
            }
            if ((0x1800002L & dirtyFlags) != 0L) {
                allowanceRatioText = FormatUtil.formatPercent(presenter != null ? presenter.getHousingProvidentFundRatio() : null);
            } else {
                allowanceRatioText = null;
            }
            if ((0x1100002L & dirtyFlags) != 0L && presenter != null) {
                insurance = presenter.getMaternityInsuranceBase();
            } else {
                insurance = null;
            }
            if ((0x1200002L & dirtyFlags) != 0L) {
                insuranceRatioText = FormatUtil.formatPercent(presenter != null ? presenter.getMaternityInsuranceRatio() : null);
            } else {
                insuranceRatioText = null;
            }
        } else {
            insuranceRatioText = null;
            insurance = null;
            allowanceRatioText = null;
            baseSalary = null;
            taxRatioText = null;
            allowance = null;
            tax = null;
            housingFund = null;
            baseSalaryRatioText = null;
            bonusRatioText = null;
            bonus = null;
            housingFundRatioText = null;
        }
        // Hint and text both take the presenter value. TextViewBindingAdapter.setText returns
        // early when the text already matches, so text that baseSalaryListener just pushed into
        // the presenter is not written back and does not fire the watcher again.
        if ((0x1040002L & dirtyFlags) != 0L) {
            this.baseSalaryInput.setHint(baseSalary);
            TextViewBindingAdapter.setText(this.baseSalaryInput, baseSalary);
        }
        // only set by invalidateAll(): attach text watchers and click listeners once
        if ((0x1000000L & dirtyFlags) != 0L) {
            // The watcher's only callback is the inverse listener; the three null arguments mean
            // no before, during or after hooks.
            TextViewBindingAdapter.setTextWatcher(this.baseSalaryInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.baseSalaryListener);
            TextViewBindingAdapter.setTextWatcher(this.bonusInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.bonusListener);
            TextViewBindingAdapter.setTextWatcher(this.allowanceInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.allowanceListener);
            TextViewBindingAdapter.setTextWatcher(this.insuranceInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.insuranceListener);
            TextViewBindingAdapter.setTextWatcher(this.taxInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.taxListener);
            TextViewBindingAdapter.setTextWatcher(this.housingFundInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.housingFundListener);
            // Buttons are wired once; later passes without bit 24 leave these listeners in place.
            this.employmentInjuryInsuranceRatioButton.setOnClickListener(this.employmentInjuryInsuranceRatioClickListener);
            this.endowmentInsuranceRatioButton.setOnClickListener(this.endowmentInsuranceRatioClickListener);
            this.housingProvidentFundRatioButton.setOnClickListener(this.housingProvidentFundRatioClickListener);
            this.maternityInsuranceRatioButton.setOnClickListener(this.maternityInsuranceRatioClickListener);
            this.medicalInsuranceRatioButton.setOnClickListener(this.medicalInsuranceRatioClickListener);
            this.unemploymentInsuranceRatioButton.setOnClickListener(this.unemploymentInsuranceRatioClickListener);
        }
        // bonusInput shows the endowment base, matching the setter that bonusListener calls.
        if ((0x1001002L & dirtyFlags) != 0L) {
            this.bonusInput.setHint(bonus);
            TextViewBindingAdapter.setText(this.bonusInput, bonus);
        }
        if ((0x1400002L & dirtyFlags) != 0L) {
            this.allowanceInput.setHint(allowance);
            TextViewBindingAdapter.setText(this.allowanceInput, allowance);
        }
        if ((0x1100002L & dirtyFlags) != 0L) {
            this.insuranceInput.setHint(insurance);
            TextViewBindingAdapter.setText(this.insuranceInput, insurance);
        }
        if ((0x1004002L & dirtyFlags) != 0L) {
            this.taxInput.setHint(tax);
            TextViewBindingAdapter.setText(this.taxInput, tax);
        }
        if ((0x1010002L & dirtyFlags) != 0L) {
            this.housingFundInput.setHint(housingFund);
            TextViewBindingAdapter.setText(this.housingFundInput, housingFund);
        }
        // Result amounts are plain text; a null salaryResult writes null here.
        if ((0x1000801L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.afterTaxSalaryText, afterTaxSalary);
        }
        if ((0x1000201L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.taxableIncomeText, taxableIncome);
        }
        if ((0x1000021L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.employmentInjuryInsuranceText, employmentInjuryInsuranceMoney);
        }
        // Ratio buttons show their ratio through FormatUtil.formatPercent; clicking one hands that
        // ratio back through _internalCallbackOnClick.
        if ((0x1080002L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.employmentInjuryInsuranceRatioButton, baseSalaryRatioText);
        }
        if ((0x1000005L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.endowmentInsuranceText, endowmentInsuranceMoney);
        }
        if ((0x1002002L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.endowmentInsuranceRatioButton, bonusRatioText);
        }
        if ((0x1000081L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.housingProvidentFundText, housingProvidentFundMoney);
        }
        if ((0x1800002L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.housingProvidentFundRatioButton, allowanceRatioText);
        }
        if ((0x1000101L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.insuranceTotalText, insuranceTotal);
        }
        if ((0x1000041L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.maternityInsuranceText, maternityInsuranceMoney);
        }
        if ((0x1200002L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.maternityInsuranceRatioButton, insuranceRatioText);
        }
        if ((0x1000009L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.medicalInsuranceText, medicalInsuranceMoney);
        }
        if ((0x1008002L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.medicalInsuranceRatioButton, taxRatioText);
        }
        if ((0x1000401L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.incomeTaxText, incomeTax);
        }
        if ((0x1000011L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.unemploymentView, unemployment);
        }
        // The unemployment ratio appears on unemploymentInsuranceRatioButton, refreshed by bit 1,
        // bit 17 (0x20000, fieldId 35) or bit 24.
        if ((0x1020002L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.unemploymentInsuranceRatioButton, housingFundRatioText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigns instead of ORing: bit 24 is in every mask, so it alone refreshes every view, and
     * discarding the other bits loses nothing.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16777216L;
        }
        requestRebind();
    }
}
