/*
 * Dialog that edits a ratio with two wheel pickers, one for the whole percent and one for its two
 * decimal digits. The constructor splits the given fraction into those parts and selects the
 * matching displayed values. OK rebuilds the fraction from the displayed strings and passes it,
 * with both pickers, to the listener. Cancel only cancels the dialog.
 */
package com.nordenix.salarycalculate.view.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.nordenix.salarycalculate.R;
import com.nordenix.salarycalculate.util.ArrayUtils;
import com.nordenix.salarycalculate.util.FormatUtil;

import java.math.BigDecimal;

public class RatioPickerDialog extends AlertDialog implements DialogInterface.OnClickListener {
    public interface RatioSelectedListener {
        void onRatioSelected(NumberPickerView integerPicker, NumberPickerView decimalPicker, BigDecimal ratio);
    }

    private NumberPickerView integerPicker;
    private NumberPickerView decimalPicker;
    private int integerPart;
    private int decimalPart;
    private RatioSelectedListener listener;

    public RatioPickerDialog(Context context, RatioSelectedListener listener, BigDecimal ratio) {
        super(context, 0);
        this.listener = listener;
        // The fraction is read as a percent and split. For example, 0.085 becomes 8.500,
        // integerPart is 8 because intValue truncates, and the remainder 0.500 times 100 gives
        // decimalPart 50. Digits past the second decimal of the percent are dropped.
        BigDecimal r = ratio.multiply(BigDecimal.valueOf(100));
        integerPart = r.intValue();
        decimalPart = r.remainder(BigDecimal.ONE).multiply(BigDecimal.valueOf(100)).intValue();

        final Context dialogContext = getContext();
        LayoutInflater inflater = LayoutInflater.from(dialogContext);
        View content = inflater.inflate(R.layout.ratio_picker_layout, null);
        setView(content);

        setTitle("设置缴纳比例");
        setButton(BUTTON_POSITIVE, dialogContext.getString(android.R.string.ok), this);
        setButton(BUTTON_NEGATIVE, dialogContext.getString(android.R.string.cancel), this);

        integerPicker = (NumberPickerView) content.findViewById(R.id.np_ratio_integer);
        decimalPicker = (NumberPickerView) content.findViewById(R.id.np_ratio_decimal);

        integerPicker.setMaxValue(12);
        integerPicker.setMinValue(0);
        // Picker values are indices into the pickers' displayed strings, so each part is matched
        // as text rather than set directly.
        integerPicker.setValue(ArrayUtils.indexOf(integerPicker.getDisplayedValues(), String.valueOf(integerPart)));
        decimalPicker.setMaxValue(9);
        decimalPicker.setMinValue(0);
        decimalPicker.setValue(ArrayUtils.indexOf(decimalPicker.getDisplayedValues(), FormatUtil.formatTwoDigits(decimalPart)));
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case BUTTON_POSITIVE:
                if (listener != null) {
                    StringBuilder builder = new StringBuilder();
                    // The strings at the chosen indices, such as "8" and "50", form "8.50", which
                    // divided by 100 gives 0.0850. Dividing by 100 always terminates, so divide
                    // without a rounding mode cannot throw here.
                    builder.append(integerPicker.getDisplayedValues()[integerPicker.getValue()]);
                    builder.append(".");
                    builder.append(decimalPicker.getDisplayedValues()[decimalPicker.getValue()]);
                    listener.onRatioSelected(integerPicker, decimalPicker, new BigDecimal(builder.toString()).divide(BigDecimal.valueOf(100)));
                }
                break;
            case BUTTON_NEGATIVE:
                cancel();
                break;
        }
    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle state = super.onSaveInstanceState();
        // Save the dialog's state here.
        state.putInt("integer", integerPicker.getValue());
        // The saved values are picker indices, not the displayed percent strings.
        state.putInt("decimal", decimalPicker.getValue());
        return state;
    }
}
