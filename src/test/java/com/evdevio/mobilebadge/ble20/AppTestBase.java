/*
 * Base for Robolectric tests that run the real application. Before each test it resets the BLE
 * singletons, takes the application object and turns on the shadow Bluetooth adapter and the GPS
 * provider. Helpers then start MobileBadgeActivity, answer permission requests, feed
 * advertisements into the scanner's private callback and send GATT write requests, reaching
 * private fields through reflection. Each helper that drives the app ends by idling the main
 * looper, so posted work has run before a test asserts. After each test, stopTimers stops the
 * scanner's and the GATT server's timeout timers.
 */
package com.evdevio.mobilebadge.ble20;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServer;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evdevio.mobilebadge.ble20.BluetoothLE.BleConnector;
import com.evdevio.mobilebadge.ble20.BluetoothLE.BleGattServer;
import com.evdevio.mobilebadge.ble20.BluetoothLE.BleScanner;
import com.evdevio.mobilebadge.ble20.BluetoothLE.EvdevioDevice;
import com.evdevio.mobilebadge.ble20.BluetoothLE.StatusDisplayManagerBackground;
import com.evdevio.mobilebadge.ble20.enums.ConnectionStatus;
import com.evdevio.mobilebadge.ble20.utils.Converter;
import com.evdevio.mobilebadge.ble20.utils.TimeoutTimer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothGattServer;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanRecords;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * Starts the app as the manifest does, on a phone with Bluetooth and location on, and plays a
 * reader through the callbacks that Android's Bluetooth stack calls. The BLE classes are
 * process-wide singletons; each test gets fresh ones, as a new process would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * All granted at once by grantPermissions, so startReady opens without a permission prompt.
     */
    protected static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};
    /**
     * Application type codes that advertisement() writes into the reader's advertisement data;
     * scan takes one of them.
     */
    protected static final int PRINTER = 1;
    protected static final int ACCESS_CONTROL = 2;

    protected AppController app;
    /**
     * A fixed remote device from the shadow adapter: every advertisement and every GATT write in
     * these tests comes from this address.
     */
    protected final BluetoothDevice reader = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");

    @Before
    public void setUpPhone() throws Exception {
        // Nulling each static instance field makes the next getInstance build a new object bound
        // to this test's application; field(...).set(null, null) writes a static field.
        for (Class<?> singleton : new Class<?>[]{BleScanner.class, BleGattServer.class, BleConnector.class,
                StatusDisplayManagerBackground.class}) {
            field(singleton, "instance").set(null, null);
        }
        app = (AppController) RuntimeEnvironment.getApplication();
        // Tests that need Bluetooth or location off switch them off after this.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        locationManager().setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * The process ends with the test: its timeout timers must not fire into the next one.
     */
    @After
    public void stopTimers() throws Exception {
        // Reads the instance field directly instead of calling getInstance, so a test that never
        // built the server does not get one here; the null check covers that case.
        Object server = field(BleGattServer.class, "instance").get(null);
        if (server != null) {
            Object callback = field(BleGattServer.class, "mGattServerCallback").get(server);
            ((TimeoutTimer) field(BleGattServer.Callback.class, "clientTimeout").get(callback)).stop();
        }
        // The same for the scanner: a test that never scanned has no instance and no timer to
        // stop.
        Object scanner = field(BleScanner.class, "instance").get(null);
        if (scanner != null) {
            Object callback = field(BleScanner.class, "callback").get(scanner);
            ((TimeoutTimer) field(BleScanner.Callback.class, "timeoutTimer").get(callback)).stop();
        }
    }

    protected org.robolectric.shadows.ShadowLocationManager locationManager() {
        return shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Application.LOCATION_SERVICE));
    }

    /**
     * getDeclaredField finds only fields declared on that exact class; when a private field is
     * renamed, this throws NoSuchFieldException and the test fails at once.
     */
    protected static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    protected void grantPermissions() {
        shadowOf(app).grantPermissions(PERMISSIONS);
    }

    /**
     * Answers the system's permission request as a user would.
     */
    protected void answerPermissionRequest(MobileBadgeActivity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // One result per requested permission, all granted or all denied.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // The shadow grants the permissions before the activity's handler runs, so permission
        // checks inside onRequestPermissionsResult already see them as granted.
        if (grant) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    protected ActivityController<MobileBadgeActivity> start() {
        // setup() runs create, start, postCreate, resume and makes the activity visible; the idle
        // then runs whatever those steps posted.
        ActivityController<MobileBadgeActivity> controller = Robolectric.buildActivity(MobileBadgeActivity.class).setup();
        idle();
        return controller;
    }

    /**
     * Starts with the permissions granted and the firmware warning turned off, at the main screen.
     */
    protected ActivityController<MobileBadgeActivity> startReadyController() {
        // Both settings come before start, so the activity's first lifecycle pass already sees
        // them.
        grantPermissions();
        app.setDialogDevPackUpgradeWarningDoNotShow(true);
        return start();
    }

    protected MobileBadgeActivity startReady() {
        return startReadyController().get();
    }

    protected static void idle() {
        // Runs the tasks pending on the main looper, which is where work from Bluetooth callbacks
        // and LiveData posts lands.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected ConnectionStatus status() {
        // The subject's latest status, read without subscribing.
        return app.getConnectionStatus().getValue();
    }

    protected static String statusLines(MobileBadgeActivity activity) {
        // Each of the four lines is followed by '|': four empty lines give "||||", and
        // "Bluetooth|is off|||" means only the first two are set.
        StringBuilder sb = new StringBuilder();
        for (int id : new int[]{R.id.status_line_1, R.id.status_line_2, R.id.status_line_3, R.id.status_line_4}) {
            sb.append(((TextView) activity.findViewById(id)).getText()).append('|');
        }
        return sb.toString();
    }

    protected static AlertDialog latestAlertDialog() {
        // The cast fails if the latest dialog is not an androidx AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    protected Intent nextStartedActivity() {
        // Removes and returns the next intent started from the application, or null when none is
        // left.
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * A reader's advertisement: manufacturer 1874 with the V2 data, byte 3 the application type.
     */
    protected ScanResult advertisement(int applicationType, int rssi) {
        // Cloned, so writing the application type does not change the shared constant.
        byte[] data = EvdevioDevice.MANUFACTURER_SPECIFIC_DATA_V2.clone();
        data[EvdevioDevice.ManufacturerDataIndex.ApplicationTypeCode.getIndex()] = (byte) applicationType;
        // One advertising data structure: a length byte, then the type byte, the two manufacturer
        // id bytes and the data.
        byte[] record = new byte[data.length + 4];
        // The length counts everything after itself: the type byte, the two id bytes and the data,
        // hence data.length + 3.
        record[0] = (byte) (data.length + 3);
        record[1] = (byte) 0xFF;
        // The manufacturer id is little-endian: 1874 is 0x0752, so record[2] is 0x52 and record[3]
        // is 0x07.
        record[2] = (byte) (EvdevioDevice.MANUFACTURER_ID & 0xFF);
        record[3] = (byte) (EvdevioDevice.MANUFACTURER_ID >> 8);
        System.arraycopy(data, 0, record, 4, data.length);
        // ScanRecords.parse reads the bytes back into a scan record whose manufacturer data is
        // keyed by that id.
        return new ScanResult(reader, ScanRecords.parse(record), rssi, System.nanoTime());
    }

    protected ScanCallback scanCallback() throws Exception {
        // Reads the scanner singleton's private callback; getInstance creates the scanner if the
        // test has not yet done so.
        return (ScanCallback) field(BleScanner.class, "callback").get(BleScanner.getInstance(app));
    }

    protected void scan(int applicationType, int rssi) throws Exception {
        // The callback type constant comes from the platform ScanSettings and is passed as a plain
        // int to the compat library's callback.
        scanCallback().onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, advertisement(applicationType, rssi));
        idle();
    }

    /**
     * Encrypts with the MASTER_KEY of assets/app.properties, as the reader holds it.
     */
    protected byte[] encrypt(byte[] block) throws Exception {
        // Encrypts with the platform Cipher directly, not with Crypt, so the test checks the app's
        // handshake against plain AES with the same key.
        byte[] key = Converter.HexStringToByteArray(app.getAppProperty("MASTER_KEY"));
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return cipher.doFinal(block);
    }

    protected BluetoothGattServer gattServer() throws Exception {
        // Reads the private platform server field, so the Robolectric shadow of that server can be
        // reached.
        return (BluetoothGattServer) field(BleGattServer.class, "mBluetoothGattServer").get(BleGattServer.getInstance(app));
    }

    /**
     * The reader writes to the phone's GATT server and gets the characteristic it wrote to back;
     * its value is what the server notified.
     */
    protected BluetoothGattCharacteristic write(java.util.UUID characteristicUuid, byte[] value) throws Exception {
        // The characteristic the GATT server set up under its service, if it exists.
        BluetoothGattCharacteristic characteristic = gattServer().getService(BleGattServer.Service_UUID.getUuid())
                .getCharacteristic(characteristicUuid);
        // When the service has no such characteristic, a standalone writable one stands in, so a
        // write to an unknown UUID still reaches the server's callback.
        if (characteristic == null) {
            characteristic = new BluetoothGattCharacteristic(characteristicUuid,
                    BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        }
        ShadowBluetoothGattServer server = shadowOf(gattServer());
        // The arguments are: request id 1, not a prepared write, response needed, offset 0.
        server.notifyOnCharacteristicWriteRequest(reader, 1, characteristic, false, true, 0, value);
        idle();
        return characteristic;
    }
}
