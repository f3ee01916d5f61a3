/*
 * Ties the main screen's views to two observable objects. Slot 0 watches a CalcResultPresenter,
 * and slot 1 watches a MainPresenter held as inputModel. Their property notifications reach
 * onFieldChange, which turns them into dirty bits, and executeBindings writes only the views whose
 * mask matches a pending bit. Changes go back the other way through the two inverse listeners and
 * the two click listeners, which call the current inputModel and do nothing while it is null. The
 * included salary input keeps its own binding: this binding invalidates it, runs it and counts its
 * pending state.
 */
package com.nordenix.salarycalculate.result;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenix.salarycalculate.R;
import com.nordenix.salarycalculate.presenter.CalcResultPresenter;
import com.nordenix.salarycalculate.presenter.MainPresenter;

/**
 * Binding of main_activity: the year and city selectors and the salary text (two-way) on a
 * MainPresenter, the "use minimum base" check box (two-way), and the after-tax text of a
 * CalcResultPresenter.
 */
public class MainBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = null;

    static {
        // The included salary_input_layout is view 4, a child of the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"salary_input_layout"}, new int[]{4}, new int[]{R.layout.salary_input_layout});
    }

    private final LinearLayout rootLayout;
    public final Toolbar toolbar;
    public final TextView yearSelector;
    public final TextView citySelector;
    public final SalaryInputLayoutBinding layoutSalaryInput;
    public final CheckBox minimumBaseCheckBox;
    public final TextView afterTaxSalaryText;

    private CalcResultPresenter calcResultPresenter;
    private MainPresenter inputModel;

    private final View.OnClickListener yearClickListener;
    private final View.OnClickListener cityClickListener;

    private InverseBindingListener salaryTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Each text change in the included edit text is pushed into the current inputModel.
            // With no model set yet, the typed text stays only in the view.
            String text = TextViewBindingAdapter.getTextString(layoutSalaryInput.salaryEditText);
            MainPresenter model = inputModel;
            if (model != null) {
                model.setInputText(text);
            }
        }
    };

    private InverseBindingListener minimumBaseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path for the check box: a user toggle is written to the model's checked state,
            // or dropped when there is no model.
            boolean checked = minimumBaseCheckBox.isChecked();
            MainPresenter model = inputModel;
            if (model != null) {
                model.setChecked(checked);
            }
        }
    };

    /**
     * 0x1 new calcResultPresenter, 0x2 new inputModel, 0x4 after-tax text (26), 0x8 year (36),
     * 0x10 city (5), 0x20 input text (16), 0x40 full refresh.
     */
    private long mDirtyFlags = -1;

    public MainBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 for calcResultPresenter and 1 for inputModel. These are the
        // indexes that updateRegistration and onFieldChange use.
        super(bindingComponent, root, 2);
        // Seven slots: the root, the toolbar, the two selectors, the included salary layout in
        // slot 4 (bound as its own binding, per sIncludes), the check box and the after-tax text.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        toolbar = (Toolbar) bindings[1];
        toolbar.setTag(null);
        yearSelector = (TextView) bindings[2];
        yearSelector.setTag(null);
        citySelector = (TextView) bindings[3];
        citySelector.setTag(null);
        layoutSalaryInput = (SalaryInputLayoutBinding) bindings[4];
        // Registers the include as contained in this binding, so that its rebind requests go
        // through this binding.
        setContainedBinding(layoutSalaryInput);
        minimumBaseCheckBox = (CheckBox) bindings[5];
        minimumBaseCheckBox.setTag(null);
        afterTaxSalaryText = (TextView) bindings[6];
        afterTaxSalaryText.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 are what _internalCallbackOnClick switches on to tell a year click
        // from a city click.
        yearClickListener = new OnClickListener(this, 1);
        cityClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    public static MainBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/main_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainBinding(bindingComponent, view);
    }

    public void setCalcResultPresenter(CalcResultPresenter calcResultPresenter) {
        // Slot 0 moves its observation to the new presenter, so that presenter's property changes
        // arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, calcResultPresenter);
        this.calcResultPresenter = calcResultPresenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 4 is the variable id that setVariable maps back to this setter, just as 17 maps to
        // setInputModel.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setInputModel(MainPresenter inputModel) {
        updateRegistration(1, inputModel);
        this.inputModel = inputModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 4:
                setCalcResultPresenter((CalcResultPresenter) variable);
                return true;
            case 17:
                setInputModel((MainPresenter) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        long bit;
        // Field id 0 is the library's id for a change of all properties, and it is treated like a
        // new object. Other unknown field ids return false and are ignored. For example,
        // inputModel notifying field 5 sets 0x10, and only the city selector's mask 0x52 tests
        // that bit.
        if (localFieldId == 0) {
            switch (fieldId) {
                case 0:
                    bit = 0x1L;
                    break;
                case 26:
                    bit = 0x4L;
                    break;
                default:
                    return false;
            }
        } else if (localFieldId == 1) {
            switch (fieldId) {
                case 0:
                    bit = 0x2L;
                    break;
                case 36:
                    bit = 0x8L;
                    break;
                case 5:
                    bit = 0x10L;
                    break;
                case 16:
                    bit = 0x20L;
                    break;
                default:
                    return false;
            }
        } else {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= bit;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the flags and clears them under the lock. Notifications that arrive
        // while the views below are written set fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CalcResultPresenter presenter = this.calcResultPresenter;
        MainPresenter model = this.inputModel;

        // 0x45 is a full refresh, an after-tax text change or a new presenter. A null presenter
        // clears the text.
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(afterTaxSalaryText, presenter != null ? presenter.getAfterTaxSalaryText() : null);
        }
        // 0x4a is a full refresh, a year change or a new inputModel. The city and salary masks
        // that follow pair 0x2 with their own field bit in the same way.
        if ((dirtyFlags & 0x4aL) != 0) {
            TextViewBindingAdapter.setText(yearSelector, model != null ? model.getYear() : null);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            TextViewBindingAdapter.setText(citySelector, model != null ? model.getCity() : null);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(layoutSalaryInput.salaryEditText, model != null ? model.getInputText() : null);
        }
        // 0x42 holds no field bit of its own, so the check box is rewritten only for a new
        // inputModel or a full refresh. A null model unchecks it.
        if ((dirtyFlags & 0x42L) != 0) {
            CompoundButtonBindingAdapter.setChecked(minimumBaseCheckBox, model != null && model.isChecked());
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Listeners are attached once, on the full refresh.
            yearSelector.setOnClickListener(yearClickListener);
            citySelector.setOnClickListener(cityClickListener);
            TextViewBindingAdapter.setTextWatcher(layoutSalaryInput.salaryEditText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, salaryTextListener);
            CompoundButtonBindingAdapter.setListeners(minimumBaseCheckBox, null, minimumBaseListener);
        }
        // Runs the included layout's pending bindings after this binding's own writes, including
        // the salary text just set on its edit text.
        executeBindingsOn(layoutSalaryInput);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        MainPresenter model = inputModel;
        if (model == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                model.onYearClick();
                break;
            case 2:
                model.onCityClick();
                break;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as well, so this binding reports pending while only
        // the salary layout is dirty.
        return layoutSalaryInput.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-refresh bit, which every mask in executeBindings contains. All
            // views are rewritten and the listeners are attached again, and the include is
            // invalidated along with them.
            mDirtyFlags = 0x40L;
        }
        layoutSalaryInput.invalidateAll();
        requestRebind();
    }
}
