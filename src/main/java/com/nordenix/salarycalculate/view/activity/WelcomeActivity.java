/*
 * Splash screen that opens MainActivity after 500 ms through a Handler on the main thread, and
 * ignores the back key meanwhile.
 */
package com.nordenix.salarycalculate.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.nordenix.salarycalculate.base.BaseActivity;

public class WelcomeActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        // Ignore back key press.
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A relaunch from the recent-apps list skips the delay and opens MainActivity at once.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) {
            MainActivity.start(WelcomeActivity.this);
            return;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MainActivity.start(WelcomeActivity.this);
            }
        }, 500);
    }
}
