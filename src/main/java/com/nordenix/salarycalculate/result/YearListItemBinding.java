/*
 * Binds a year list item layout to a Year. The constructor pulls the root FrameLayout and the year
 * TextView out of the inflated view. setYear marks the item dirty and requests a rebind, and
 * executeBindings later copies the year's string into the TextView when either the year bit or the
 * rebind-all bit is set. The dirty flags are only read, cleared or set while holding the instance
 * lock, so a change from setYear or invalidateAll is not lost between a check and a clear.
 */
package com.nordenix.salarycalculate.result;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nordenix.salarycalculate.R;
import com.nordenix.salarycalculate.model.bean.Year;

public class YearListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private Year year;

    /**
     * Bit 0x1 means the year changed and bit 0x2 means everything must be rebound. The field
     * starts with every bit set, and the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1;

    private final FrameLayout rootView;

    public final TextView yearText;

    public YearListItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);

        // The returned array holds the layout's two views: the root at index 0 and the text at
        // index 1.
        final Object[] bindings = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);

        rootView = (FrameLayout) bindings[0];
        rootView.setTag(null);

        yearText = (TextView) bindings[1];
        yearText.setTag(null);

        setRootTag(view);
        // Forces a first binding, so the text is applied even before setYear is called.
        invalidateAll();
    }

    public static YearListItemBinding inflate(LayoutInflater inflater,
                                              ViewGroup viewGroup, boolean attachToViewGroup) {
        return inflate(inflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
    }

    public static YearListItemBinding inflate(LayoutInflater inflater,
                                              ViewGroup viewGroup, boolean attachToViewGroup, DataBindingComponent bindingComponent) {
        return (YearListItemBinding) DataBindingUtil.inflate(inflater, R.layout.year_list_item, viewGroup, attachToViewGroup, bindingComponent);
    }

    public static YearListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views whose tag differs from this layout's tag are rejected with an exception instead of
        // being cast.
        if (!"layout/year_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new YearListItemBinding(bindingComponent, view);
    }

    public void setYear(Year year) {
        this.year = year;
        synchronized (this) {
            // Set under the lock so the flag cannot be lost between executeBindings() reading and
            // clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 36, the same id setYear reports, is accepted. Any other id returns false, so the
        // caller knows the variable was not handled.
        if (variableId == 36) {
            setYear((Year) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // Nothing here is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and the clear happen in one locked step, so a setYear that lands during
        // binding sets a fresh flag for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String yearString = null;
        Year year = this.year;

        // Mask 0x3 covers both the year bit and the rebind-all bit. A null year leaves the text as
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (year != null) {
                yearString = year.getYear();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.yearText, yearString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns 0x2 instead of OR-ing it in. Because executeBindings tests 0x3 as a
            // whole, a pending year bit is covered either way.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
