/*
 * Wraps the single launch test in a main method: JUnitCore runs it, each failure trace is printed,
 * and the exit code is 0 only on success. The test chains two Robolectric activity controllers.
 * The first is built from the resolved launcher intent and the second from the intent the first
 * started. The second activity's window is then walked depth-first, printing what a user would
 * see.
 */
package com.nordenix.salarycalculate;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;

import static android.os.Looper.getMainLooper;

/**
 * Starts the app in its host, Robolectric, as Android would: resolves the launcher activity from
 * the manifest, lets the splash pass, opens the activity it starts and prints the texts of its
 * visible views. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppLauncher.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        Class<? extends Activity> launcherClass = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcherClass, launcher).setup().get();
        // Advances the main looper's clock by 500 ms, so that delayed work the first activity
        // posted within that time runs. If it started nothing, getNextStartedActivity returns null
        // and next.getComponent() throws NullPointerException.
        Shadows.shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> nextClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // visible() attaches the window, which print needs, because isShown is false for views
        // that are not attached.
        Activity main = Robolectric.buildActivity(nextClass, next).setup().visible().get();
        Shadows.shadowOf(getMainLooper()).idle();
        System.out.println("== " + nextClass.getSimpleName());
        print(main.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view stops the walk for its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Text takes priority over the hint. An empty view with a hint prints the hint in
            // brackets, and a view with neither prints nothing.
            if (text.getText().length() > 0) {
                System.out.println(text.getText());
            } else if (text.getHint() != null) {
                System.out.println("[" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
