/*
 * Receives broadcasts and relays each one, with no arguments, to the callback given at
 * construction; whoever registers it chooses which actions arrive.
 */
package com.evdevio.mobilebadge.ble20.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reports location provider changes to the activity that registered it.
 */
public class GpsReceiver extends BroadcastReceiver {

    public interface LocationCallback {
        void onLocationSettingChanged();
    }

    private final LocationCallback locationCallback;

    public GpsReceiver(LocationCallback locationCallback) {
        this.locationCallback = locationCallback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is not inspected, so every broadcast routed here triggers the callback.
        locationCallback.onLocationSettingChanged();
    }
}
