/*
 * List adapter for the city popup: it serves City items by position and draws each row through a
 * data-bound CityItemBinding, reusing a recycled row's binding.
 */
package com.nordenix.salarycalculate.view.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nordenix.salarycalculate.model.bean.City;
import com.nordenix.salarycalculate.result.CityItemBinding;

import java.util.List;

public class CityAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<City> cities;

    public CityAdapter(Context context, List<City> cities) {
        inflater = LayoutInflater.from(context);
        this.cities = cities;
    }

    public City getCity(int position) {
        return cities.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is never asked for a row.
        return cities == null ? 0 : cities.size();
    }

    @Override
    public Object getItem(int position) {
        return getCity(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        City city = getCity(position);
        CityItemBinding binding = null;
        if (convertView == null) {
            binding = CityItemBinding.inflate(inflater, parent, false);
        } else {
            // A recycled row already carries the binding made when it was inflated, so that
            // binding is looked up rather than recreated.
            binding = DataBindingUtil.getBinding(convertView);
        }
        binding.setCity(city);
        // Executing the binding now makes a reused row show its new city at once instead of
        // waiting for the next frame.
        binding.executePendingBindings();
        return binding.getRoot();

    }
}
