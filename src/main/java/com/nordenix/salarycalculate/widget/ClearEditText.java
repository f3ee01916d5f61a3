/*
 * Text input field that shows a clear icon at its right end while it holds text and hides it when
 * empty. A text watcher, attached in every constructor, adds or removes the icon after each
 * change. On touch release, a tap inside the icon's area empties the field and then calls an
 * optional listener. The icon area is found from the right compound drawable, so it can only be
 * hit while text is present.
 */
package com.nordenix.salarycalculate.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.nordenix.salarycalculate.R;

/**
 * 带清空输入记录按钮的EditText
 */
public class ClearEditText extends TextInputEditText {
    /**
     * May be null; it is called only after the text has been cleared.
     */
    private View.OnClickListener clearClickListener;

    public ClearEditText(Context context) {
        super(context);
        setupTextWatcher();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupTextWatcher();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupTextWatcher();
    }

    private void setupTextWatcher() {
        TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Null or empty text removes all four compound drawables, including any set
                // elsewhere; otherwise only the right one is set.
                if (TextUtils.isEmpty(s)) {
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_clear, 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        addTextChangedListener(tw);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // Compound drawables come in the order left, top, right, bottom, so index 2 is the
                // clear icon.
                Drawable rd = getCompoundDrawables()[2];
                // The tap counts only at or past the icon's left edge, in the view's own
                // coordinates, e.g. width 500, padding 10, icon 40 gives x of at least 450.
                if (rd != null
                        && event.getX() >= (getWidth() - getPaddingRight() - rd.getIntrinsicWidth())) {
                    // Clearing the text fires the watcher, which also removes the icon.
                    this.setText("");
                    if (null != clearClickListener) {
                        clearClickListener.onClick(this);
                    }
                }
                break;
        }
        // Every event still goes to the superclass, clear taps included, so focus and cursor
        // handling keep working.
        return super.onTouchEvent(event);
    }

    /**
     * Replaces any earlier listener; passing null turns the callback off.
     */
    public void setOnClearClickListener(View.OnClickListener l) {
        clearClickListener = l;
    }
}
