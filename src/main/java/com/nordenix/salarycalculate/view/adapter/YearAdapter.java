/*
 * List adapter for the year popup: it serves Year items by position and draws each row through a
 * data-bound YearListItemBinding, reusing a recycled row's binding.
 */
package com.nordenix.salarycalculate.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nordenix.salarycalculate.model.bean.Year;
import com.nordenix.salarycalculate.result.YearListItemBinding;

import java.util.List;

public class YearAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<Year> years;

    public YearAdapter(Context context, List<Year> years) {
        inflater = LayoutInflater.from(context);
        this.years = years;
    }

    public Year getYear(int position) {
        return years.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a row.
        return years == null ? 0 : years.size();
    }

    @Override
    public Object getItem(int position) {
        return getYear(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Year year = getYear(position);
        YearListItemBinding binding = null;
        if (convertView == null) {
            binding = YearListItemBinding.inflate(inflater, parent, false);
        } else {
            // A recycled row already carries the binding made when it was inflated, so that
            // binding is looked up rather than recreated.
            binding = DataBindingUtil.getBinding(convertView);
        }
        binding.setYear(year);
        // Executing the binding now makes a reused row show its new year at once instead of
        // waiting for the next frame.
        binding.executePendingBindings();
        return binding.getRoot();

    }
}
