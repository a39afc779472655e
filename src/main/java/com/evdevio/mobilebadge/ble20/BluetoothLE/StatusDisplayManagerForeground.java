/*
 * Singleton status display whose status callback and enable and disable methods do nothing, so
 * selecting it leaves status events unshown; getInstance builds the one instance with the first
 * Context given.
 */
package com.evdevio.mobilebadge.ble20.BluetoothLE;

import android.content.Context;

import com.evdevio.mobilebadge.ble20.enums.ConnectionStatus;

public class StatusDisplayManagerForeground extends StatusDisplayManager {
    public static final int RSSI_PROGRESS_BAR_MIN = -90;

    private static StatusDisplayManagerForeground instance = null;

    protected static StatusDisplayManager getInstance(Context ctx) {
        if(instance == null) {
            instance = new StatusDisplayManagerForeground(ctx);
        }
        return instance;
    }

    private StatusDisplayManagerForeground(Context ctx) {
        super(ctx);
    }

    @Override
    public void onStatusChanged(ConnectionStatus pStatus) {

    }

    @Override
    public void disableDisplay(Context ctx) {

    }

    @Override
    public void enableDisplay(Context ctx) {

    }
}
