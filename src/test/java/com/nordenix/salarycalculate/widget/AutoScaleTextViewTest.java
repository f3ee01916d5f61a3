package com.nordenix.salarycalculate.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.nordenix.salarycalculate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AutoScaleTextViewTest {

    /** Robolectric's legacy Paint measures a text as its length at any size; here each char is half the size wide. */
    private static class HalfEmPaint extends TextPaint {
        @Override
        public float measureText(String text) {
            return text.length() * getTextSize() / 2;
        }
    }

    @Test
    public void shrinksTextThatDoesNotFitAndStartsShortTextAtBaseSize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.baseTextSize, "30px").build();
        final TextPaint paint = new HalfEmPaint();
        AutoScaleTextView view = new AutoScaleTextView(activity, attrs) {
            @Override
            public TextPaint getPaint() {
                paint.setTextSize(getTextSize());
                return paint;
            }
        };
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 60);

        view.setText("1");
        assertEquals(30f, view.getTextSize(), 0f);
        // 25 chars: 375 px at 30 px, fits 200 px first at 16 px (200 px).
        view.setText("12,345,678,901,234,567.89");
        assertEquals(16f, view.getTextSize(), 0f);
        view.setText("1");
        assertEquals(30f, view.getTextSize(), 0f);
        // Null, as a TextView takes it: empty, at the base size.
        view.setText("12,345,678,901,234,567.89");
        view.setText(null);
        assertEquals("", view.getText().toString());
        assertEquals(30f, view.getTextSize(), 0f);
    }
}
