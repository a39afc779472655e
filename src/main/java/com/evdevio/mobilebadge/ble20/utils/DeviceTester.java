/*
 * Drives a device test through fields that AppController holds. startTestSequence resets the
 * connection counter and raises the test-running flag, and stopTestSequence lowers that flag.
 * sendTestResults collects phone details from PhoneData, the counter, the average delay between
 * connections and the RSSI threshold with its source into a mail body, and hands it to an email
 * app.
 */
package com.evdevio.mobilebadge.ble20.utils;

import android.content.Intent;
import android.net.Uri;

import com.evdevio.mobilebadge.ble20.AppController;

/**
 * Runs the tester screen's test sequence and mails its results.
 */
public class DeviceTester {
    public static final String EMAIL_SUBJECT = "Mobile badge BLE test results";

    private final AppController mAppController;

    /**
     * Called while AppController itself is constructed, so nothing of it is read here.
     */
    public DeviceTester(AppController appController) {
        mAppController = appController;
    }

    public void startTestSequence() {
        // The counter is reset before the flag is raised, so a run always counts from zero.
        mAppController.connectionCounter.set(0);
        mAppController.isTestRunning.set(true);
    }

    public void stopTestSequence() {
        mAppController.isTestRunning.set(false);
    }

    public void sendTestResults() {
        String body = "Device: " + PhoneData.getDeviceName()
                + "\nManufacturer: " + PhoneData.getDeviceManufacturer()
                + "\nModel: " + PhoneData.getDeviceModel()
                + "\nBrand: " + PhoneData.getDeviceBrand()
                + "\nProduct: " + PhoneData.getProduct()
                + "\nHardware: " + PhoneData.getHardware()
                + "\nBuild: " + PhoneData.getDisplay()
                + "\nAndroid API: " + PhoneData.getAPI()
                + "\nApp version: " + PhoneData.getAppVersion()
                + "\nPhone id: " + PhoneData.getExtendedAndroidIdAsHexString()
                + "\nConnections: " + mAppController.connectionCounter.get()
                + "\nAverage delay between connections (ms): " + mAppController.connectionDelayAverage.get()
                + "\nThreshold at 15 cm (dBm): " + mAppController.currentThresholdRssiPrinterAt15cm.get()
                + " (" + mAppController.rssiTresholdValueSource.get() + ")";
        // ACTION_SENDTO with a bare mailto: URI offers only email apps and fills in no recipient.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, EMAIL_SUBJECT);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        // The activity is started from the application object, not from an activity; without
        // NEW_TASK, startActivity throws AndroidRuntimeException.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mAppController.startActivity(intent);
    }
}
