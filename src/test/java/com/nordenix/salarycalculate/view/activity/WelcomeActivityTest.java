/*
 * Checks the splash screen's hand-off to MainActivity. The first test advances the main looper in
 * two steps around a back press: the delay falls between 450 and 510 ms, and back does not finish
 * the screen. The second test shows that a launch from history skips the delay.
 */
package com.nordenix.salarycalculate.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    private static String nextStarted(ShadowActivity shadow) {
        // peekNextStartedActivity does not consume the intent, so repeated calls see the same one;
        // null means nothing has been started yet.
        Intent next = shadow.peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void opensMainAfterDelayAndIgnoresBack() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
        assertNull(nextStarted(shadow));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        assertEquals(MainActivity.class.getName(), nextStarted(shadow));
    }

    @Test
    public void opensMainAtOnceWhenLaunchedFromHistory() {
        Intent intent = new Intent().addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();

        // The check runs with no idling at all, so the start must happen during setup itself.
        assertEquals(MainActivity.class.getName(), nextStarted(shadowOf(activity)));
    }
}
