/*
 * Turns connection-status events into background notification texts. One shared instance is built
 * lazily by getInstance. Its constructor subscribes a single observer to the status stream from
 * the application's AppController, and each onNext goes to onStatusChanged, which maps the status
 * to a fixed message and passes it to BackgroundNotifications. The Disposable saved in onSubscribe
 * is shared with disableDisplay, which ends the subscription, and with enableDisplay, which
 * subscribes the same observer again.
 */
package com.evdevio.mobilebadge.ble20.BluetoothLE;

import android.content.Context;
import android.util.Log;

import com.evdevio.mobilebadge.ble20.AppController;
import com.evdevio.mobilebadge.ble20.enums.ConnectionStatus;
import com.evdevio.mobilebadge.ble20.utils.BackgroundNotifications;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class StatusDisplayManagerBackground extends StatusDisplayManager {

    private static final String TAG = StatusDisplayManagerBackground.class.getName();
    /**
     * Created on the first getInstance call; the Context passed to any later call is ignored.
     */
    private static StatusDisplayManagerBackground instance = null;

    /**
     * Handle of the current subscription, replaced in onSubscribe each time the observer is
     * subscribed; null until the first subscription starts.
     */
    private Disposable disposable = null;

    protected static StatusDisplayManager getInstance(Context ctx) {
        if (instance == null) {
            instance = new StatusDisplayManagerBackground(ctx);
        }
        return instance;
    }

    private StatusDisplayManagerBackground(Context pContext) {
        // Field initializers run as soon as super returns, so observer is already set when the
        // constructor subscribes it.
        super(pContext);
        ((AppController) pContext.getApplicationContext()).getConnectionStatus().subscribe(observer);
    }

    Observer<? super ConnectionStatus> observer = new Observer<ConnectionStatus>() {
        @Override
        public void onSubscribe(Disposable d) {
            // Keeps the handle so onComplete, disableDisplay and enableDisplay can end or test
            // this subscription.
            disposable = d;
        }

        @Override
        public void onNext(ConnectionStatus pConnectionStatus) {
            onStatusChanged(pConnectionStatus);
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {
            disposable.dispose();
        }
    };

    @Override
    public void disableDisplay(Context ctx) {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Subscribes again once disableDisplay has ended the subscription.
     */
    @Override
    public void enableDisplay(Context ctx) {
        // Subscribing while the old subscription is still live would attach the observer twice and
        // post each status twice, hence the isDisposed check.
        if (disposable.isDisposed()) {
            ((AppController) ctx.getApplicationContext()).getConnectionStatus().subscribe(observer);
        }
    }

    private void showStatus(String pStatus) {
        BackgroundNotifications.displayNotificationBleBackgroundScanStatus(mContext, pStatus);
    }

    @Override
    public void onStatusChanged(ConnectionStatus pStatus) {
        // Statuses not listed reach default and leave the notification unchanged.
        switch (pStatus) {
            case ScannerFault:
                showStatus("Scan failed");
                break;
            case DeviceDiscoveredByScanning:
                // The threshold is read from the BleScanner instance at each event, so the text
                // shows its value at that moment.
                showStatus("Reader found, threshold value " +
                        BleScanner.getInstance(mContext).RSSI_THRESHOLD +
                        " not reached");
                Log.d(TAG, "background onStatusChanged : Reader found, threshold value " +
                        BleScanner.getInstance(mContext).RSSI_THRESHOLD +
                        " not reached");
                break;
            case BleConnectionRequested:
                showStatus("Connecting. Please wait...");
                Log.d(TAG, "background onStatusChanged : Connecting. Please wait...");

                break;
            case AuthenticationStarted:
                showStatus("Authentication in progress. Please wait...");
                Log.d(TAG, "background onStatusChanged : Authentication in progress. Please wait...");
                break;
            case AuthenticationSucceeded:
                showStatus("Authentication successful");
                Log.d(TAG, "background onStatusChanged : AuthenticationSucceeded");
                break;
            case AuthenticationFailed:
                Log.d(TAG, "onStatusChanged: AuthenticationFailed");
                showStatus("Authentication failed");
                break;
            // Connection and disconnection of the GATT server are only logged; no notification is
            // posted.
            case GattServerDisconnected:

                Log.d(TAG, "reactToConnectionStatus: GattServerDisconnected");
                break;
            case GattServerConnected:

                Log.d(TAG, "reactToConnectionStatus: GattServerConnected");
                break;
            default:
                break;
        }
    }
}
