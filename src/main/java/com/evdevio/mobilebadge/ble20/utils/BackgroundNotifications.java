/*
 * Shows and cancels three ongoing, low-priority notifications, each with its own fixed id and
 * channel. Every display method goes through display, which on Android 8.0 and later first
 * registers the channel and then posts under the id. Posting again with the same id replaces the
 * shown notification rather than adding a second one, which is how the scan status text gets
 * updated. The cancel methods remove a notification by its id alone.
 */
package com.evdevio.mobilebadge.ble20.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * The notifications shown while the app works in the background, one channel each.
 */
public class BackgroundNotifications {
    /**
     * The three ids differ, so all three notifications can show at once and each can be cancelled
     * on its own; a shared id would make one replace another.
     */
    public static final int BLE_BACKGROUND_MODE_ID = 1;
    public static final int NFC_BACKGROUND_MODE_ID = 2;
    public static final int BLE_SCAN_STATUS_ID = 3;
    /**
     * Channel ids stay registered with the system under these strings; the user's settings for a
     * channel belong to its id.
     */
    public static final String BLE_BACKGROUND_MODE_CHANNEL = "ble_background_mode";
    public static final String NFC_BACKGROUND_MODE_CHANNEL = "nfc_background_mode";
    public static final String BLE_SCAN_STATUS_CHANNEL = "ble_scan_status";

    public static void displayNotificationBleBackgroundMode(Context context) {
        display(context, BLE_BACKGROUND_MODE_ID, BLE_BACKGROUND_MODE_CHANNEL, "Bluetooth background mode",
                "Mobile badge BLE background mode is on", null);
    }

    public static void cancelNotificationBleBackgroundMode(Context context) {
        NotificationManagerCompat.from(context).cancel(BLE_BACKGROUND_MODE_ID);
    }

    public static void displayNotificationNfcBackgroundMode(Context context) {
        display(context, NFC_BACKGROUND_MODE_ID, NFC_BACKGROUND_MODE_CHANNEL, "NFC background mode",
                "Mobile badge NFC background mode is on", null);
    }

    public static void cancelNotificationNfcBackgroundMode(Context context) {
        NotificationManagerCompat.from(context).cancel(NFC_BACKGROUND_MODE_ID);
    }

    public static void displayNotificationBleBackgroundScanStatus(Context context) {
        // With no status, the text falls back to the channel description, "Mobile badge BLE
        // scanning".
        displayNotificationBleBackgroundScanStatus(context, null);
    }

    public static void displayNotificationBleBackgroundScanStatus(Context context, String status) {
        display(context, BLE_SCAN_STATUS_ID, BLE_SCAN_STATUS_CHANNEL, "Bluetooth scan status",
                "Mobile badge BLE scanning", status);
    }

    public static void cancelNotificationBleScanStatus(Context context) {
        NotificationManagerCompat.from(context).cancel(BLE_SCAN_STATUS_ID);
    }

    /**
     * The text is the status when one is given, else the channel's description.
     */
    private static void display(Context context, int id, String channelId, String channelName,
                                String description, String status) {
        // NotificationChannel exists only from API 26; registering an id that already exists makes
        // no duplicate channel, so repeating this on every display is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
            channel.setDescription(description);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        // For example, status "Connecting. Please wait..." shows that text, and a null status
        // shows the description. Ongoing means the user cannot swipe it away; only the cancel
        // methods remove it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(android.R.drawable.stat_sys_data_bluetooth)
                .setContentTitle(channelName)
                .setContentText(status != null ? status : description)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_LOW);
        // Notifying with an id already shown replaces that notification in place.
        NotificationManagerCompat.from(context).notify(id, builder.build());
    }
}
