package com.evdevio.mobilebadge.ble20;

import android.provider.Settings;

/**
 * Robolectric uses this in place of AppController (Test + the manifest's application name). A
 * phone has an ANDROID_ID before any app starts; Robolectric leaves it unset, so it is set here,
 * then AppController starts as it would.
 */
public class TestAppController extends AppController {
    public static final String ANDROID_ID = "0123456789abcdef";

    @Override
    public void onCreate() {
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        super.onCreate();
    }
}
