package com.selvevan.ecims;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.selvevan.ecims.Login.LoginActivity;

import app.main.SessionPrefs;

import androidx.appcompat.app.AppCompatActivity;

public class SplashScreen extends AppCompatActivity {

    public Runnable navigationRunnable;
    public Handler handler;

    public SessionPrefs sessionManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        sessionManager = SessionPrefs.getInstance(getApplicationContext());

        // Store the tablet flag only once
        if (!sessionManager.isDone()) {
            // Later launches reuse this stored flag even if the screen configuration changes.
            sessionManager.setDone(true);
            sessionManager.setTab(isTablet());
            Log.e("eee", "Psppps");
        } else {
            Log.e("eee", String.valueOf(sessionManager.isTabEnabled()));
        }

        // Initialize navigation
        navigationRunnable =this::navigateToNext;
        handler = new Handler();
        // The 150 ms delay is cancelled in onDestroy, so navigation never starts after the
        // activity is gone.
        handler.postDelayed(navigationRunnable, 150);
    }

    /**
     * Navigate to the main activity if a user is stored and the device is not a tablet,
     * otherwise go to the login activity
     */
    private void navigateToNext() {
        // uid -1 means no stored user; tablets go to login even when a user is stored.
        if (sessionManager.getUid() == -1) {
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
        } else if (!sessionManager.isTabEnabled()) {
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
        } else {
            startActivity(new Intent(getApplicationContext(), LoginActivity.class));
        }
        // finish keeps the splash screen out of the back stack.
        finish();
    }

    @Override
    public void onDestroy() {
        if (handler != null && navigationRunnable != null) {
            handler.removeCallbacks(navigationRunnable);
        }
        super.onDestroy();
    }

    /**
     * Checks if the device is tablet or not
     */
    public boolean isTablet() {
        // Smallest width ignores orientation: 600dp counts as a tablet, 599dp does not.
        return getApplicationContext().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }
}
