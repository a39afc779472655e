/*
 * Receives the broadcasts that the background scan sends through
 * ScanManager.getBackgroundModeIntent and hands control to the foreground scan. On each broadcast
 * it logs the intent, stops the background scan, sets a background-type display manager and the
 * background trigger source, and shows the scan status notification. It then starts the scan for a
 * connection unless the BleScanner singleton is already scanning.
 */
package com.evdevio.mobilebadge.ble20.BluetoothLE;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.evdevio.mobilebadge.ble20.AppController;
import com.evdevio.mobilebadge.ble20.MobileBadgeActivity;
import com.evdevio.mobilebadge.ble20.enums.ScanTriggeredFrom;
import com.evdevio.mobilebadge.ble20.utils.BackgroundNotifications;

public class ScanBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "ScanBroadcastReceiver";
    public static final String IS_BACKGROUND_SCAN_INTENT = "is_background_scan_intent";

    @Override
    public void onReceive(final Context context, Intent intent) {
        String intentData = "Action: " + intent.getAction() + "\n";
        intentData += "URI: " + intent.toUri(Intent.URI_INTENT_SCHEME) + "\n";
        Log.d(TAG, intentData);

        Log.d(TAG, intent.toString());
        Log.d(TAG, ScanBroadcastReceiver.intentToString(intent));

        // Must run before the display manager is set, because stopping disables the current
        // display manager and switches the function mode back to Foreground.
        ScanManager.stopBackgroundScanning(context);
        AppController appController = (AppController) context.getApplicationContext();
        // Stopping the background scan ended its display; the scan for a connection gets its own.
        appController.setDisplayManager(StatusDisplayManager.getManager(StatusDisplayManager.Type.Background, context));
        appController.setScanTriggeredFrom(ScanTriggeredFrom.Background);
        BackgroundNotifications.displayNotificationBleBackgroundScanStatus(context);
        // Skips the start when the foreground scan already runs, which also avoids rechecking the
        // GATT server.
        if (!BleScanner.getInstance(context).isScanning()){
            Log.d(TAG, "onReceive: startScanningForConnection() called");
            ScanManager.startScanningForConnection(context);
        }
    }

    private void startActivity(Context context) {
        Intent intent = new Intent(context, MobileBadgeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A flag to the main activity that this is a background scan:
        intent.putExtra(IS_BACKGROUND_SCAN_INTENT, true);
        context.startActivity(intent);
    }

    /**
     * Returns an empty string for a null intent; otherwise lists action, data string and each
     * extra as key=value separated by spaces.
     */
    public static String intentToString(Intent intent) {
        if (intent == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        sb.append("action: ");
        sb.append(intent.getAction());
        sb.append(" data: ");
        sb.append(intent.getDataString());
        sb.append(" extras: ");
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet())
                sb.append(key +"=" + extras.get(key)).append(" ");
        }

        return sb.toString();
    }
}
