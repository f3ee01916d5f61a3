/*
 * Fills the single text view of a city list row with the bound City's name. setCity or setVariable
 * stores the City and sets a dirty bit under the lock. requestRebind then schedules
 * executeBindings, which reads and clears the bits and writes the text. A new binding starts with
 * a pending full refresh, so the text is written once even if no City is ever set.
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
import com.nordenix.salarycalculate.model.bean.City;

/**
 * Binds one City to the city_list_item layout; the city name is the only bound value.
 */
public class CityItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private City city;

    /**
     * Bit 0x1 marks a new City and bit 0x2 a full refresh.
     */
    private long mDirtyFlags = -1;

    private final FrameLayout rootView;

    public final TextView cityText;

    /**
     * mapBindings gathers the two views, the root and the city text, from the inflated tree. Their
     * tags are cleared once read, and invalidateAll then queues the first bind.
     */
    public CityItemBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
        rootView = (FrameLayout) bindings[0];
        rootView.setTag(null);
        cityText = (TextView) bindings[1];
        cityText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public static CityItemBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToViewGroup) {
        return inflate(inflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
    }

    public static CityItemBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToViewGroup, DataBindingComponent bindingComponent) {
        return (CityItemBinding) DataBindingUtil.inflate(inflater, R.layout.city_list_item, viewGroup, attachToViewGroup, bindingComponent);
    }

    public static CityItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from another layout carries a different root tag, so it is rejected here
        // instead of having its children cast to the wrong types.
        if (!"layout/city_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CityItemBinding(bindingComponent, view);
    }

    public void setCity(City city) {
        this.city = city;
        // The bit is set under the same lock that executeBindings uses to read and clear the
        // flags, so a City set during a bind is kept for the next pass.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 5 is the same variable id that setVariable maps back to this setter.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 5:
                setCity((City) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String cityName = null;
        City city = this.city;
        // Either pending bit triggers the write. For example, setCity(null) leaves the flags at
        // 0x1, cityName stays null, and the text view is blanked.
        if ((dirtyFlags & 0x3L) != 0) {
            if (city != null) {
                cityName = city.getCityName();
            }
            TextViewBindingAdapter.setText(this.cityText, cityName);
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
            // This is an assignment, not an OR, so a pending 0x1 is dropped. Nothing is lost,
            // because 0x2 alone passes the 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
