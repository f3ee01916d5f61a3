/*
 * Shrinks the font of a text view so that each new text fits on one line within the view's current
 * width. Every setText call first resets the size to a base pixel size, then lowers it one pixel
 * at a time until the measured text fits inside the width minus horizontal padding. The base size
 * comes from an XML attribute when the view is inflated, or stays at the field default otherwise.
 * Before the first layout the width is zero, so no shrinking happens then.
 */
package com.nordenix.salarycalculate.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.nordenix.salarycalculate.R;

/**
 * <p>在不同分辨率的机器上，文字的长度如果超出TextView本身的大小，则会显示不下。
 * 该自定义控件能够根据自身的宽度动态地调整文字的大小，使文字能够完整地出现在该控件上，
 * 不会因为分辨率的问题而显示不全</p>
 */
public class AutoScaleTextView extends AppCompatTextView {
    /**
     * Applied as pixels; zero turns off the reset to the base size.
     */
    private int baseTextSize = 15;

    public AutoScaleTextView(Context context) {
        super(context);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoScaleTextView);
        if (null != a) {
            // A dimension attribute is converted to whole pixels; without the attribute the field
            // default is kept.
            baseTextSize = a.getDimensionPixelSize(R.styleable.AutoScaleTextView_baseTextSize, baseTextSize);
            a.recycle();
        }
    }

    /**
     * Measures with the view's own Paint, e.g. width 200 with padding 10 on each side leaves 180,
     * so a text measuring 190 is shrunk until it is at most 180.
     */
    private void shrinkTextToWidth(String text, int width) {
        if (width <= 0) {
            return;
        }
        Paint p = getPaint();
        int widthP = width - getPaddingLeft() - getPaddingRight();
        float textWidth = p.measureText(text);
        float size = getTextSize();
        while (textWidth > widthP) {
            size--;
            // The Paint is changed directly here only to re-measure; the size is applied to the
            // view afterwards.
            p.setTextSize(size);
            textWidth = p.measureText(text);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Starting again from the base size lets a shorter text grow back instead of keeping an
        // earlier, smaller size.
        if (0 != baseTextSize) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize);
        }
        // Null text is measured as empty, as TextView shows it.
        shrinkTextToWidth(text == null ? "" : text.toString(), getWidth());
        super.setText(text, type);
    }
}
