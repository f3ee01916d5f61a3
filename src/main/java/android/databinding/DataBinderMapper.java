/*
 * Finds the generated binding class for a view in two steps. getLayoutId reads a root tag of the
 * form layout/<name>_0 and returns the matching layout resource id, or 0 for a null or unknown
 * tag. getDataBinder takes that id and calls the matching class's bind, which checks the same tag
 * again. Seven layouts are known, and any other id gives null.
 */
package android.databinding;

import android.view.View;

import com.nordenix.salarycalculate.R;
import com.nordenix.salarycalculate.result.CityItemBinding;
import com.nordenix.salarycalculate.result.MainBinding;
import com.nordenix.salarycalculate.result.ResultLayoutBinding;
import com.nordenix.salarycalculate.result.SalaryInputLayoutBinding;
import com.nordenix.salarycalculate.result.Temp1ResultLayoutBinding;
import com.nordenix.salarycalculate.result.Temp2ResultLayoutBinding;
import com.nordenix.salarycalculate.result.YearListItemBinding;

/**
 * Maps layout ids and root tags to the binding classes; DataBindingUtil creates one and asks it.
 */
public class DataBinderMapper {
    public static final int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    /**
     * Each case builds a new binding over the given root. An unknown id returns null instead of
     * throwing, while a view whose tag does not match the chosen layout makes that class's bind
     * throw.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.main_activity:
                return MainBinding.bind(view, bindingComponent);
            case R.layout.salary_input_layout:
                return SalaryInputLayoutBinding.bind(view, bindingComponent);
            case R.layout.result_layout:
                return ResultLayoutBinding.bind(view, bindingComponent);
            case R.layout.temp1_result_layout:
                return Temp1ResultLayoutBinding.bind(view, bindingComponent);
            case R.layout.temp2_result_layout:
                return Temp2ResultLayoutBinding.bind(view, bindingComponent);
            case R.layout.year_list_item:
                return YearListItemBinding.bind(view, bindingComponent);
            case R.layout.city_list_item:
                return CityItemBinding.bind(view, bindingComponent);
        }
        return null;
    }

    /**
     * Returns null for every layout, so none of these layouts can be bound from an array of
     * several root views.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * The null check must come first, because a switch on a null String throws
     * NullPointerException.
     */
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/main_activity_0":
                return R.layout.main_activity;
            case "layout/salary_input_layout_0":
                return R.layout.salary_input_layout;
            case "layout/result_layout_0":
                return R.layout.result_layout;
            case "layout/temp1_result_layout_0":
                return R.layout.temp1_result_layout;
            case "layout/temp2_result_layout_0":
                return R.layout.temp2_result_layout;
            case "layout/year_list_item_0":
                return R.layout.year_list_item;
            case "layout/city_list_item_0":
                return R.layout.city_list_item;
        }
        return 0;
    }

    /**
     * No variable id is named here, so every call returns null.
     */
    public String convertBrIdToString(int id) {
        return null;
    }
}
