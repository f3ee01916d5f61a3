/*
 * Wraps the two views of the salary input, a TextInputLayout root and a ClearEditText, as public
 * fields that MainBinding reads and writes. Its only state is a dirty flag: invalidateAll sets it,
 * and executeBindings clears it without binding anything.
 */
package com.nordenix.salarycalculate.result;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.nordenix.salarycalculate.R;
import com.nordenix.salarycalculate.widget.ClearEditText;

/**
 * Binding of salary_input_layout, included by main_activity. It holds no variables; MainBinding
 * binds the edit text's text two-way.
 */
public class SalaryInputLayoutBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final TextInputLayout salaryInputLayout;
    public final ClearEditText salaryEditText;

    private long mDirtyFlags = -1;

    public SalaryInputLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two views are mapped, and their tags are cleared after reading so that only the root tag
        // set by setRootTag identifies the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        salaryInputLayout = (TextInputLayout) bindings[0];
        salaryInputLayout.setTag(null);
        salaryEditText = (ClearEditText) bindings[1];
        salaryEditText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static SalaryInputLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must be the same one that getLayoutId maps to this layout, or this throws.
        if (!"layout/salary_input_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SalaryInputLayoutBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so a setVariable call on this include always returns
        // false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the only work done here. It is what lets hasPendingBindings, and
        // MainBinding's check of it, report that nothing is pending.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
