/*
 * Switches between two scan modes: a background scan that delivers batched results to
 * ScanBroadcastReceiver through a PendingIntent, and a foreground scan run by the BleScanner
 * singleton. The function mode stored on AppController records which mode is active. Stopping the
 * background scan must pass an equal PendingIntent, which getBackgroundModeIntent builds the same
 * way each time. Starting the foreground scan also starts the GATT server when it is not running.
 */
package com.evdevio.mobilebadge.ble20.BluetoothLE;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.evdevio.mobilebadge.ble20.AppController;
import com.evdevio.mobilebadge.ble20.R;
import com.evdevio.mobilebadge.ble20.enums.ScannerMode;
import com.evdevio.mobilebadge.ble20.utils.BackgroundNotifications;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

public class ScanManager {

    private static final String TAG = ScanManager.class.getSimpleName();
    public static final int BACKGROUND_SCAN_INTENT_REQUEST_CODE = 1;
    public static final int BACKGROUND_SCAN_INTERVAL_DEFAULT_MILLIS = 500;

    public static void startBackgroundScanning(Context applicationContext) {

        // If Bluetooth adapter is not enabled, we should NOT enable background scanning.
        if(AppController.isBluetoothEnabled()) {
            ((AppController) applicationContext.getApplicationContext()).setDisplayManager(StatusDisplayManager.getManager(StatusDisplayManager.Type.Background, applicationContext));

            BluetoothLeScannerCompat bluetoothLeScanner = BluetoothLeScannerCompat.getScanner();

            // A report delay of 500 ms makes the scanner deliver results in batches rather than
            // one broadcast per advertisement.
            ScanSettings settings = new ScanSettings.Builder()
                    .setLegacy(false)
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .setReportDelay(BACKGROUND_SCAN_INTERVAL_DEFAULT_MILLIS)
                    .build();
            try {
                // The mode is set to Background only when startScan does not throw; on failure the
                // user gets the Bluetooth-off toast and the mode is unchanged.
                bluetoothLeScanner.startScan(BleScanner.getFilters(), settings, applicationContext, getBackgroundModeIntent(applicationContext));
                ((AppController) applicationContext.getApplicationContext()).setFunctionMode(ScannerMode.Background);
            } catch (IllegalStateException ex) {
                Toast.makeText(applicationContext, R.string.bluetooth_off_background_mode, Toast.LENGTH_LONG).show();
                ex.printStackTrace();
            }

            Log.d(TAG, "startBackgroundScanning() called");
        } else {
            Toast.makeText(applicationContext, R.string.bluetooth_off_background_mode, Toast.LENGTH_LONG).show();
        }
    }



    public static void stopBackgroundScanning(Context applicationContext) {

        // The display manager is disabled first, so a later caller such as ScanBroadcastReceiver
        // must set its own afterwards.
        if (((AppController) applicationContext.getApplicationContext()).getDisplayManager() != null) {
            ((AppController) applicationContext.getApplicationContext()).getDisplayManager().disableDisplay(applicationContext);
        }

        BluetoothLeScannerCompat bluetoothLeScanner = BluetoothLeScannerCompat.getScanner();
        try {
            // Uses the same request code and intent as the start, so the PendingIntent matches the
            // one the background scan was registered with.
            bluetoothLeScanner.stopScan(applicationContext, getBackgroundModeIntent(applicationContext));
        } catch (IllegalStateException ex) {
            // Bluetooth is off, which has ended the scan already.
            ex.printStackTrace();
        }

        BackgroundNotifications.cancelNotificationBleScanStatus(applicationContext);

        ((AppController) applicationContext.getApplicationContext()).setFunctionMode(ScannerMode.Foreground);
        Log.d(TAG, "stopBackgroundScanning() called");

    }

    public static void startScanningForConnection(Context applicationContext) {
        ((AppController) applicationContext.getApplicationContext()).setFunctionMode(ScannerMode.Foreground);

        // The GATT server is started before the scan begins, so it is running before scan results
        // can lead to a connection.
        if (!BleGattServer.getInstance(applicationContext).isRunning()) {
            BleGattServer.getInstance(applicationContext).startServer(applicationContext);
        }
        BleScanner.getInstance(applicationContext).scanForBleDevices(true);
        Log.d(TAG, "startScanningForConnection() called");
    }

    public static void stopScanningForConnection(Context applicationContext) {
        BleScanner.getInstance(applicationContext).scanForBleDevices(false);
        Log.d(TAG, "stopScanningForConnection() called");
    }

    /**
     * Request code 1 and FLAG_UPDATE_CURRENT give the same PendingIntent on each call, updating
     * its extras, which lets start and stop refer to one registration.
     */
    public static PendingIntent getBackgroundModeIntent(Context applicationContext) {
        Intent intent = new Intent(applicationContext, ScanBroadcastReceiver.class);
        intent.setAction("${applicationId}.ACTION_BLE_DEVICE_FOUND");
        // Add some extra data for test purposes:
        intent.putExtra( "some.extra", "value" );

        return PendingIntent.getBroadcast(applicationContext,
                BACKGROUND_SCAN_INTENT_REQUEST_CODE,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }


}
