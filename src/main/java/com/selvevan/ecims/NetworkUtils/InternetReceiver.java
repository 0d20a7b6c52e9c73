package com.selvevan.ecims.NetworkUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.network.Placeholder;

import org.greenrobot.eventbus.EventBus;

/**
 * Turns every broadcast it receives into a Placeholder event, whatever the intent's action
 * or extras.
 */
public class InternetReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(new Placeholder());
    }
}
