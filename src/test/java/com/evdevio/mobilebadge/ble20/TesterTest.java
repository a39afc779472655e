/*
 * Opens the tester screen from the menu of a ready activity and checks its readouts and controls
 * against the app's state. Connections are made without a radio: a scanned PRINTER advertisement
 * leaves the device waiting with a GATT handle. The test then calls the connector's callback with
 * connected and then disconnected, which the app counts as one connection. The tests read the
 * counter, the average delay, the connect trigger and method, the test-sequence flag and the mail
 * intent. They also reset the scanner singleton to check where the RSSI threshold comes from.
 */
package com.evdevio.mobilebadge.ble20;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evdevio.mobilebadge.ble20.BluetoothLE.BleConnector;
import com.evdevio.mobilebadge.ble20.BluetoothLE.BleScanner;
import com.evdevio.mobilebadge.ble20.enums.ConnectMethod;
import com.evdevio.mobilebadge.ble20.enums.ConnectTrigger;
import com.evdevio.mobilebadge.ble20.utils.PhoneData;

import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;

/**
 * Job 10: the tester screen, reached through the menu.
 */
public class TesterTest extends AppTestBase {

    /**
     * Set by openTester; text() reads views from it, so openTester must run first.
     */
    private MobileBadgeActivity activity;

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The tester is reached through its menu item; idle lets the screen change finish before any
     * view is read.
     */
    private void openTester() {
        activity = startReady();
        shadowOf(activity).clickMenuItem(R.id.menu_tester);
        idle();
    }

    /**
     * One full connection cycle: the scan at -50 makes the device wait on a GATT handle, and the
     * two callbacks connect it and close it again.
     */
    private void connect() throws Exception {
        scan(PRINTER, -50);
        BluetoothGatt gatt = app.getBleDevice().getBleGattWaitingForConnection();
        BleConnector.getInstance(app).getBleGattConnectorCallback()
                .onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        BleConnector.getInstance(app).getBleGattConnectorCallback()
                .onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        idle();
    }

    @Test
    public void showsThePhoneTheThresholdAndTheConnections() throws Exception {
        // The manufacturer is given in lower case and expected capitalised on screen as "Google".
        ShadowBuild.setManufacturer("google");
        ShadowBuild.setModel("Pixel 7");
        openTester();
        assertEquals("Google", text(R.id.phone_manufacturer_display));
        assertEquals("Pixel 7", text(R.id.phone_model_display));
        assertEquals("Device data available", text(R.id.phone_rssi_source_display));
        assertEquals("-60", text(R.id.phone_rssi_value_display));

        // Ten equal readings of -75 are expected to show as a current value of exactly -75.
        for (int i = 0; i < 10; i++) {
            scan(PRINTER, -75);
        }
        assertEquals("-75", text(R.id.current_rssi_value_display));
        connect();
        // The 100 ms pause between the two connections makes the gap, and so the shown delay, at
        // least 100 ms while the counter reads 2.
        Thread.sleep(100);
        connect();
        assertEquals("2", text(R.id.text_counter));
        assertTrue(Long.parseLong(text(R.id.text_delay)) >= 100);
    }

    @Test
    public void connectAndAutoConnectControlsSetTheTriggerAndTheMethod() throws Exception {
        openTester();
        // Connect sets the trigger to TRIGGERED, and a finished connection sets it back to
        // NOT_TRIGGERED.
        activity.findViewById(R.id.buttonConnect).performClick();
        assertEquals(ConnectTrigger.TRIGGERED, app.getConnectTrigger().getValue());
        connect();
        assertEquals(ConnectTrigger.NOT_TRIGGERED, app.getConnectTrigger().getValue());

        CheckBox auto = activity.findViewById(R.id.cbConnectAuto);
        // Checking auto-connect switches the method to REPEATING and leaves the counter at 0,
        // though one connection was made just before.
        auto.setChecked(true);
        assertEquals(0, app.connectionCounter.get());
        assertEquals(ConnectMethod.REPEATING, app.getConnectMethod().getValue());
        auto.setChecked(false);
        assertEquals(ConnectMethod.ONE_TIME, app.getConnectMethod().getValue());
    }

    @Test
    public void testSequenceButtonFlipsTheRunAndTheControls() throws Exception {
        openTester();
        connect();
        assertEquals(app.getString(R.string.start_test_sequence), text(R.id.button_test_sequence));

        // Starting the sequence sets isTestRunning, resets the counter and disables connect,
        // auto-connect and mail; a second click clears the flag, restores the label and enables
        // mail again.
        activity.findViewById(R.id.button_test_sequence).performClick();
        idle();
        assertTrue(app.isTestRunning.get());
        assertEquals(0, app.connectionCounter.get());
        assertEquals(app.getString(R.string.stop_test_sequence), text(R.id.button_test_sequence));
        assertFalse(activity.findViewById(R.id.buttonConnect).isEnabled());
        assertFalse(activity.findViewById(R.id.cbConnectAuto).isEnabled());
        assertFalse(activity.findViewById(R.id.button_send_email).isEnabled());

        activity.findViewById(R.id.button_test_sequence).performClick();
        idle();
        assertFalse(app.isTestRunning.get());
        assertEquals(app.getString(R.string.start_test_sequence), text(R.id.button_test_sequence));
        assertTrue(activity.findViewById(R.id.button_send_email).isEnabled());
    }

    @Test
    public void sendEmailOpensAMailWithThePhoneAndTheResults() throws Exception {
        openTester();
        connect();
        activity.findViewById(R.id.button_send_email).performClick();
        // The mail is an ACTION_SENDTO intent to a bare mailto: address. The body holds the model,
        // and the phone id as the test ANDROID_ID in upper case followed by zeros. It also holds
        // the connection count and the threshold with its source.
        Intent email = nextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:", email.getDataString());
        String body = email.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains("Model: " + PhoneData.getDeviceModel()));
        assertTrue(body, body.contains("Phone id: 0123456789ABCDEF0000000000000000"));
        assertTrue(body, body.contains("Connections: 1"));
        assertTrue(body, body.contains("Threshold at 15 cm (dBm): -60 (Default)"));
    }

    @Test
    public void thresholdSourceIsTheModelThenTheManufacturerThenTheDefault() throws Exception {
        // Each row holds a manufacturer, a model and the expected source: a known model wins over
        // its manufacturer, and a known manufacturer wins over the default.
        String[][] phones = {{"samsung", "Pixel 7", "Device data available"},
                {"samsung", "SM-A000", "Manufacturer data available"},
                {"acme", "Phone 1", "Default"}};
        for (String[] phone : phones) {
            // instance is a static field; clearing it makes getInstance build a new scanner that
            // reads the Build values just set, rather than keeping the first scanner's source.
            field(BleScanner.class, "instance").set(null, null);
            ShadowBuild.setManufacturer(phone[0]);
            ShadowBuild.setModel(phone[1]);
            BleScanner.getInstance(app);
            assertEquals(phone[1], phone[2], app.rssiTresholdValueSource.get());
        }
    }
}
