/*
 * Tests background mode on the whole app. A stopped activity with the setting on hands scanning
 * over to a scan registered with a PendingIntent, and firing that intent brings the regular
 * callback scan back. After authentication, the app returns to the PendingIntent scan. The tests
 * also check that returning to the foreground clears all three notifications and that Bluetooth
 * switched off forces foreground mode. The last test drives statuses through the background status
 * display and reads the scan status notification text.
 */
package com.evdevio.mobilebadge.ble20;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.service.notification.StatusBarNotification;

import com.evdevio.mobilebadge.ble20.BluetoothLE.BleGattServer;
import com.evdevio.mobilebadge.ble20.BluetoothLE.BleScanner;
import com.evdevio.mobilebadge.ble20.BluetoothLE.ScanManager;
import com.evdevio.mobilebadge.ble20.BluetoothLE.StatusDisplayManager;
import com.evdevio.mobilebadge.ble20.enums.ConnectionStatus;
import com.evdevio.mobilebadge.ble20.enums.ScanTriggeredFrom;
import com.evdevio.mobilebadge.ble20.enums.ScannerMode;
import com.evdevio.mobilebadge.ble20.utils.BackgroundNotifications;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowNfcAdapter;

import java.util.UUID;

/**
 * Job 13: background mode hands the scan to a PendingIntent scan and back, with notifications.
 */
public class BackgroundTest extends AppTestBase {

    private ShadowBluetoothLeScanner scanner() {
        return shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
    }

    private boolean backgroundScanRunning() {
        // A scan registered with a PendingIntent is the background scan; a callback scan has none.
        return scanner().getActiveScans().stream().anyMatch(scan -> scan.pendingIntent() != null);
    }

    /**
     * The text of the notification with that id, "" for one without text, null when none shows.
     */
    private String notification(int id) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (StatusBarNotification shown : shadowOf(manager).getActiveNotifications()) {
            if (shown.getId() == id) {
                // Only the first active notification with that id counts.
                CharSequence text = shown.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT);
                return text == null ? "" : text.toString();
            }
        }
        return null;
    }

    private ActivityController<MobileBadgeActivity> startInBackgroundMode() throws Exception {
        // The setting is on before the activity starts, so stopping it enters background mode.
        app.isBackgroundModeSettingOn.set(true);
        ActivityController<MobileBadgeActivity> controller = startReadyController();
        // pause then stop puts the activity where a user leaving the app would, and idle runs the
        // work that stopping posts.
        controller.pause().stop();
        idle();
        return controller;
    }

    /**
     * The system wakes the app with the background scan's PendingIntent.
     */
    private void readerComesIntoRange() throws Exception {
        // Sends the background scan's PendingIntent as the system would when a reader matches,
        // waking the app's receiver.
        ScanManager.getBackgroundModeIntent(app).send();
        idle();
    }

    @Test
    public void backgroundScanWakesTheAppToConnectAndOnStartEndsIt() throws Exception {
        // NFC hardware present and enabled before start, so background mode also shows the NFC
        // notification.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
        ActivityController<MobileBadgeActivity> controller = startInBackgroundMode();
        assertTrue(notification(BackgroundNotifications.NFC_BACKGROUND_MODE_ID).contains("NFC"));
        assertFalse(BleScanner.getInstance(app).isScanning());
        assertTrue(backgroundScanRunning());
        assertEquals(ScannerMode.Background, app.getFunctionMode());
        assertTrue(notification(BackgroundNotifications.BLE_BACKGROUND_MODE_ID).contains("background mode"));

        readerComesIntoRange();
        assertFalse(backgroundScanRunning());
        assertTrue(BleScanner.getInstance(app).isScanning());
        assertEquals(ScanTriggeredFrom.Background, app.getScanTriggeredFrom());
        assertTrue(notification(BackgroundNotifications.BLE_SCAN_STATUS_ID) != null);

        // RSSI -70 is weaker than the -60 threshold (equal to DEFAULT_RSSI_AT_15CM), so no
        // connection starts; -50 is stronger, so the next scan starts connecting.
        scan(PRINTER, -70);
        assertEquals("Reader found, threshold value -60 not reached", notification(BackgroundNotifications.BLE_SCAN_STATUS_ID));
        scan(PRINTER, -50);
        assertEquals("Connecting. Please wait...", notification(BackgroundNotifications.BLE_SCAN_STATUS_ID));

        // Returning to the foreground cancels all three notifications.
        controller.start();
        idle();
        assertNull(notification(BackgroundNotifications.BLE_BACKGROUND_MODE_ID));
        assertNull(notification(BackgroundNotifications.NFC_BACKGROUND_MODE_ID));
        assertNull(notification(BackgroundNotifications.BLE_SCAN_STATUS_ID));
        // A status change after the return must not bring back the scan notification, since the
        // foreground display handles it now.
        app.getConnectionStatus().onNext(ConnectionStatus.DeviceDiscoveredByScanning);
        assertNull("the foreground shows no scan notification", notification(BackgroundNotifications.BLE_SCAN_STATUS_ID));
    }

    @Test
    public void authenticationFromTheBackgroundResumesTheBackgroundScan() throws Exception {
        startInBackgroundMode();
        readerComesIntoRange();
        scan(PRINTER, -50);
        // The test plays the reader: it completes the outgoing connection, then writes to the
        // phone's GATT server.
        BluetoothGatt gatt = app.getBleDevice().getBleGattWaitingForConnection();
        shadowOf(gatt).notifyConnection(reader.getAddress());

        UUID characteristic = BleGattServer.Write_Characteristic_UUID.getUuid();
        // The second write's characteristic holds the phone's random block; it is cloned because a
        // later write can change that value.
        write(characteristic, new byte[16]);
        byte[] randPhone = write(characteristic, new byte[16]).getValue().clone();
        // The reader answers with the phone's block encrypted under the master key; after that,
        // the callback scan stops and the background scan runs again.
        write(characteristic, encrypt(randPhone));

        assertFalse(BleScanner.getInstance(app).isScanning());
        assertTrue(backgroundScanRunning());
        assertEquals(ScannerMode.Background, app.getFunctionMode());
        assertNull(notification(BackgroundNotifications.BLE_SCAN_STATUS_ID));
    }

    @Test
    public void returningWithBluetoothOffLeavesBackgroundMode() throws Exception {
        ActivityController<MobileBadgeActivity> controller = startInBackgroundMode();
        // Both off before the return, so the app cannot keep the background scan going and falls
        // back to foreground mode.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBleScanAlwaysAvailable(false);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        controller.start();
        idle();

        assertEquals(ScannerMode.Foreground, app.getFunctionMode());
        // Only the first two status lines are set: "Bluetooth" and "is off".
        assertEquals("Bluetooth|is off|||", statusLines(controller.get()));
    }

    @Test
    public void scanStatusNotificationTextFollowsTheStatus() {
        StatusDisplayManager display = StatusDisplayManager.getManager(StatusDisplayManager.Type.Background, app);
        // getManager returns the same background display both times, so a single display follows
        // the status subject.
        assertSame("one display follows the status", display, StatusDisplayManager.getManager(StatusDisplayManager.Type.Background, app));
        // GattServerConnected and ScanStarted leave the previous text, "Authentication failed", in
        // place: those statuses do not change the notification.
        String[][] shown = {{"ScannerFault", "Scan failed"},
                {"AuthenticationStarted", "Authentication in progress. Please wait..."},
                {"AuthenticationSucceeded", "Authentication successful"},
                {"AuthenticationFailed", "Authentication failed"},
                {"GattServerConnected", "Authentication failed"},
                {"ScanStarted", "Authentication failed"}};
        for (String[] status : shown) {
            app.getConnectionStatus().onNext(ConnectionStatus.valueOf(status[0]));
            assertEquals(status[0], status[1], notification(BackgroundNotifications.BLE_SCAN_STATUS_ID));
        }
        // Once disabled, a later status leaves the notification and its last text as they are
        // instead of updating them.
        display.disableDisplay(app);
        app.getConnectionStatus().onNext(ConnectionStatus.ScannerFault);
        assertEquals("Authentication failed", notification(BackgroundNotifications.BLE_SCAN_STATUS_ID));
    }
}
