package com.selvevan.ecims.NetworkUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.network.ConnectivityEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Turns every broadcast it receives into a ConnectivityEvent, whatever the intent's action
 * or extras.
 */
public class InternetReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(new ConnectivityEvent());
    }
}
