package com.nordenix.salarycalculate.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClearEditTextTest {

    /** A tap, as the window hands it down, at screen x. */
    private static void tap(ViewGroup root, float x) {
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
    }

    @Test
    public void onlyATapOnTheIconClearsWhenTheParentIsOffset() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] cleared = {0};
        ClearEditText field = new ClearEditText(activity);
        field.setOnClearClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cleared[0]++;
            }
        });
        // The field's parent starts 100 px from the screen's left edge; the field fills it.
        FrameLayout parent = new FrameLayout(activity);
        parent.addView(field, new FrameLayout.LayoutParams(220, 60));
        FrameLayout screen = new FrameLayout(activity);
        screen.setPadding(100, 0, 0, 0);
        screen.addView(parent, new FrameLayout.LayoutParams(220, 60));
        screen.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 320, 60);
        field.setText("10000");

        // On the text, 100 px into the field (the 48 px icon ends at its right padding).
        tap(screen, 200);
        assertEquals("10000", field.getText().toString());
        assertEquals(0, cleared[0]);
        // On the icon.
        tap(screen, 100 + 220 - field.getPaddingRight() - 10);
        assertEquals("", field.getText().toString());
        assertEquals(1, cleared[0]);
    }
}
