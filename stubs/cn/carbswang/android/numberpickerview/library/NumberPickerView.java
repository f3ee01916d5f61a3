// Stand-in for the NumberPickerView library's picker: holds min, max and the selected value, and
// reads its displayed values from the layout attribute app:npv_DisplayedValues (a string-array
// reference). It draws nothing of its own. Not the real library.
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NumberPickerView extends View {
    private String[] displayedValues;
    private int minValue;
    private int maxValue;
    private int value;

    public NumberPickerView(Context context) {
        super(context);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("npv_DisplayedValues".equals(attrs.getAttributeName(i))) {
                int arrayId = attrs.getAttributeResourceValue(i, 0);
                if (arrayId != 0) {
                    displayedValues = getResources().getStringArray(arrayId);
                }
            }
        }
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public String[] getDisplayedValues() {
        return displayedValues;
    }
}
