/*
 * Runs a started, unbound service that advertises connectable BLE packets carrying BleGattServer's
 * service UUID while it exists, and stops advertising when destroyed. The static running flag
 * covers that span. With no adapter or no LE advertiser, or when the stack reports a failed start,
 * the service stops itself, and onDestroy then clears the flag.
 */
package com.evdevio.mobilebadge.ble20.services;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.evdevio.mobilebadge.ble20.BluetoothLE.BleGattServer;

/**
 * Advertises the GATT server's service UUID while it runs.
 */
public class AdvertiserService extends Service {
    private static final String TAG = AdvertiserService.class.getSimpleName();

    /**
     * True from onCreate to onDestroy, so callers can avoid a second start request.
     */
    public static boolean running = false;

    private BluetoothLeAdvertiser advertiser;

    /**
     * The same callback object must go to stopAdvertising that went to startAdvertising, so it is
     * held in a field rather than built per call.
     */
    private final AdvertiseCallback advertiseCallback = new AdvertiseCallback() {
        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            Log.d(TAG, "Advertising started");
        }

        @Override
        public void onStartFailure(int errorCode) {
            Log.e(TAG, "Advertising failed: " + errorCode);
            // errorCode is one of AdvertiseCallback's ADVERTISE_FAILED codes; stopping lets
            // onDestroy reset running, so a later start request can try again.
            stopSelf();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the checks; each early stopSelf below leads to onDestroy, which sets it back
        // to false.
        running = true;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // getBluetoothLeAdvertiser returns null when Bluetooth is off or the hardware cannot
        // advertise, so both cases end here.
        advertiser = adapter == null ? null : adapter.getBluetoothLeAdvertiser();
        if (advertiser == null) {
            Log.e(TAG, "No BLE advertiser available");
            stopSelf();
            return;
        }
        // Connectable, so a reader that sees the advertisement can open a connection to the GATT
        // server; low latency and high power favour quick discovery.
        AdvertiseSettings settings = new AdvertiseSettings.Builder()
                .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH)
                .setConnectable(true)
                .build();
        AdvertiseData data = new AdvertiseData.Builder()
                .addServiceUuid(BleGattServer.Service_UUID)
                .build();
        advertiser.startAdvertising(settings, data, advertiseCallback);
    }

    @Override
    public void onDestroy() {
        if (advertiser != null) {
            advertiser.stopAdvertising(advertiseCallback);
        }
        running = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service unbindable; it only runs through start requests.
        return null;
    }
}
