package com.selvevan.ecims.NetworkUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.base.core.events.ConnectivityChangedEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Turns every broadcast it receives into a ConnectivityChangedEvent, whatever the intent's action
 * or extras.
 */
public class InternetReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityChangedEvent event = new ConnectivityChangedEvent();
        EventBus.c().k(event);
    }
}
