package com.selvevan.ecims;

import android.app.Application;

import app.network.NetworkChecker;

/**
 * Hands the application's context to NetworkChecker before any screen makes a call.
 */
public class EcimsApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // This must run before any ApiClient call, because the client's interceptor calls
        // NetworkChecker.getInstance(null).
        NetworkChecker.getInstance(this);
    }
}
