package com.evdevio.mobilebadge.ble20.BluetoothLE;

import android.content.Context;

import com.evdevio.mobilebadge.ble20.enums.ConnectionStatus;

/**
 * Shows connection status changes to the user: in the app's screens in the foreground, in a
 * notification in the background.
 */
public abstract class StatusDisplayManager {

    public enum Type {
        Background,
        Foreground
    }

    protected Context mContext;

    protected StatusDisplayManager(Context context) {
        mContext = context;
    }

    public static StatusDisplayManager getManager(Type type, Context context) {
        if (type == Type.Background) {
            return StatusDisplayManagerBackground.getInstance(context);
        }
        return StatusDisplayManagerForeground.getInstance(context);
    }

    public abstract void onStatusChanged(ConnectionStatus pStatus);

    public abstract void disableDisplay(Context ctx);

    public abstract void enableDisplay(Context ctx);
}
