/*
 * Tracks the client side of the BLE link by turning GATT connection-state events into updates on
 * the shared AppController. A single connector is created lazily, and its Callback is the object
 * handed to the GATT client. On connect, the event is accepted only for the GATT that the badge
 * device is waiting on: it is stored as the connected GATT, the connect trigger is cleared, the
 * connection counter is raised and BleConnectionSuccessful is emitted. On disconnect, the GATT is
 * closed, the device is told to disconnect and BleDisconnected is emitted.
 */
package com.evdevio.mobilebadge.ble20.BluetoothLE;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import com.evdevio.mobilebadge.ble20.AppController;
import com.evdevio.mobilebadge.ble20.enums.ConnectTrigger;
import com.evdevio.mobilebadge.ble20.enums.ConnectionStatus;

public class BleConnector {

    private static final String TAG = BleConnector.class.getSimpleName();

    /**
     * Created on the first getInstance call and never replaced, so the AppController passed on
     * later calls is ignored.
     */
    private static BleConnector instance;
    /**
     * Static so the static nested Callback can reach it; it is only set by the constructor, so
     * getInstance must have run before any callback fires.
     */
    private static AppController mAppController;

    /**
     * One callback per connector; the getter returns this same object every time.
     */
    private Callback mBleGattConnectorCallback = new Callback();

    private BleConnector(AppController appController) {
        mAppController = appController;
    }

    public static BleConnector getInstance(AppController appController) {
        if (instance == null) {
            instance = new BleConnector(appController);
        }
        return instance;
    }

    public Callback getBleGattConnectorCallback() {
        return mBleGattConnectorCallback;
    }


    public static class Callback extends BluetoothGattCallback {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {

            super.onConnectionStateChange(gatt, status, newState);

            // Each branch reads state through mAppController, so the order matters: logging reads
            // the connected GATT before it is closed and cleared.
            switch (newState) {

                case  BluetoothProfile.STATE_DISCONNECTED:

                    Log.d(TAG, "onConnectionStateChange:gatt " + gatt +
                            ", status " + status +
                            ", newState STATE_DISCONNECTED, connectedGatt " + mAppController.getBleDevice().getBleConnectedGatt());

                    // Closing releases this client GATT's resources before the device state is
                    // reset and listeners are told.
                    gatt.close();

                    mAppController.getBleDevice().disconnect();

                    mAppController.getConnectionStatus().onNext(ConnectionStatus.BleDisconnected);

                    break;

                case  BluetoothProfile.STATE_CONNECTED:

                    // Connections for any GATT other than the one awaiting connection are only
                    // logged; none of the shared state changes for them.
                    if (gatt.equals(mAppController.getBleDevice().getBleGattWaitingForConnection())) {

                        Log.d(TAG, "onConnectionStateChange:gatt " + gatt +
                                ", status " + status +
                                ", newState STATE_CONNECTED, connectedGatt " + mAppController.getBleDevice().getBleGattWaitingForConnection());

                        mAppController.getBleDevice().setBleConnectedGatt(gatt);
                        Log.d(TAG, "onConnectionStateChange: connectionPendingGatt set to null");

                        // postValue is used because this callback runs off the main thread;
                        // TesterFragment sets TRIGGERED with setValue from its button.
                        mAppController.getConnectTrigger().postValue(ConnectTrigger.NOT_TRIGGERED);

                        // Counts successful connections for the tester screen, for example 2
                        // becomes 3; TesterFragment resets it to 0 when the auto-connect box is
                        // toggled.
                        mAppController.connectionCounter.set(mAppController.connectionCounter.get() + 1);

                        mAppController.getConnectionStatus().onNext(ConnectionStatus.BleConnectionSuccessful);

                    } else {
                        Log.d(TAG, "onConnectionStateChange:gatt unexpected:" + gatt + ", status " + status);
                    }
                    break;
                // Intermediate states such as connecting or disconnecting are only logged.
                default:
                    Log.d(TAG, "onConnectionStateChange:gatt " + gatt +
                            ", status " + status +
                            ", newState " + newState +
                            ", connectedGatt " +  mAppController.getBleDevice().getBleConnectedGatt());
            }
        }
    }
}
