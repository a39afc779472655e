/*
 * Tests the path from scanning to a connection. The scan helper feeds an advertisement of a device
 * type at a given RSSI, and a reading above that type's threshold leaves a pending gatt on the
 * device. The connector's gatt callback is then called directly with connection state changes, and
 * a TestObserver records the exact order of statuses.
 */
package com.evdevio.mobilebadge.ble20;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothProfile;

import com.evdevio.mobilebadge.ble20.BluetoothLE.BleConnector;
import com.evdevio.mobilebadge.ble20.BluetoothLE.BleScanner;
import com.evdevio.mobilebadge.ble20.enums.ConnectionStatus;

import org.junit.Test;

import java.util.Arrays;

import io.reactivex.observers.TestObserver;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;

/**
 * Job 11: a reader's advertisement above its threshold leads to a connection.
 */
public class ScanConnectTest extends AppTestBase {

    /**
     * The singleton connector's callback, fired by hand so tests can change the connection state
     * without a real link.
     */
    private BluetoothGattCallback connector() {
        return BleConnector.getInstance(app).getBleGattConnectorCallback();
    }

    @Test
    public void readerAboveTheThresholdIsConnectedThenDisconnected() throws Exception {
        startReady();
        TestObserver<ConnectionStatus> statuses = app.getConnectionStatus().test();
        // -59 dBm is one above the printer threshold of -60, which is enough to request a
        // connection.
        scan(PRINTER, -59);
        BluetoothGatt gatt = app.getBleDevice().getBleGattWaitingForConnection();
        assertNotNull(gatt);
        // A stronger reading while a request is pending keeps the same gatt.
        scan(PRINTER, -50);
        assertSame("a pending request is not repeated", gatt, app.getBleDevice().getBleGattWaitingForConnection());

        connector().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        assertSame(gatt, app.getBleDevice().getBleConnectedGatt());
        // Each successful connection increments the counter, so it reads 1 after the first.
        assertEquals(1, app.connectionCounter.get());
        connector().onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        assertFalse(app.getBleDevice().isDeviceConnected());
        assertTrue(app.getBleDevice().isGattConnectorReadyForConnection());

        // The exact sequence, with nothing between these five statuses.
        assertEquals(Arrays.asList(ConnectionStatus.ScanStarted, ConnectionStatus.DeviceDiscoveredByScanning,
                ConnectionStatus.BleConnectionRequested, ConnectionStatus.BleConnectionSuccessful,
                ConnectionStatus.BleDisconnected), statuses.values());
    }

    @Test
    public void rssiMustBeAboveTheThresholdOfTheAdvertisedType() throws Exception {
        startReady();
        app.currentThresholdRssiIndustrialAt15cm.set(-70);
        // -60 equals the printer threshold and does not exceed it, so the device is only reported
        // as discovered.
        scan(PRINTER, -60);
        scan(3, -65); // an unlisted type is held to the printer's threshold
        assertEquals(ConnectionStatus.DeviceDiscoveredByScanning, status());
        assertNull(app.getBleDevice().getBleGattWaitingForConnection());
        // RSSI_THRESHOLD holds the threshold of the type advertised last, here the printer's -60.
        assertEquals(-60, BleScanner.getInstance(app).RSSI_THRESHOLD);

        // -70 equals the new industrial threshold, so again no request; -65 on the next scan
        // exceeds it.
        scan(ACCESS_CONTROL, -70);
        assertNull(app.getBleDevice().getBleGattWaitingForConnection());
        scan(ACCESS_CONTROL, -65);
        assertEquals(ConnectionStatus.BleConnectionRequested, status());
        assertNotNull(app.getBleDevice().getBleGattWaitingForConnection());
        assertEquals(-70, BleScanner.getInstance(app).RSSI_THRESHOLD);
    }

    @Test
    public void withoutQualifyingResultsForTwoSecondsTheScanStartsOver() throws Exception {
        startReady();
        // -70 is below the printer threshold, so the result only counts as a discovery.
        scan(PRINTER, -70);
        assertEquals(ConnectionStatus.DeviceDiscoveredByScanning, status());
        // Polls for up to five seconds for the scan to restart; once it does, both current RSSI
        // values are reset to -90.
        long deadline = System.currentTimeMillis() + 5000;
        while (status() != ConnectionStatus.ScanStarted && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertEquals(ConnectionStatus.ScanStarted, status());
        assertEquals(-90, app.currentRssiPrinter.get());
        assertEquals(-90, app.currentRssiIndustrial.get());
    }

    @Test
    public void scanFailureIsReported() throws Exception {
        startReady();
        // An internal scanner error is reported as ScannerFault.
        scanCallback().onScanFailed(ScanCallback.SCAN_FAILED_INTERNAL_ERROR);
        assertEquals(ConnectionStatus.ScannerFault, status());
    }
}
