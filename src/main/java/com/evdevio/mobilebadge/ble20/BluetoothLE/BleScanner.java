/*
 * Runs the app's foreground BLE scan as a singleton and, for each matching advertisement, decides
 * whether to request a GATT connection. Scan results share state with the rest of the app through
 * AppController: the stored EvdevioDevice, the connection status subject, the scan toggle, and the
 * per-type thresholds and live RSSI values. scanForBleDevices(true) starts the scan with
 * getFilters, getSettings and the single Callback. Each result then picks a threshold by
 * application type and updates the live RSSI. When the toggle is enabled, no request is pending,
 * nothing is connected and the RSSI beats the threshold, the device gets connectGatt and the
 * returned gatt is stored as pending. A 2000 ms timer restarted by results from a ready device
 * resets the status to ScanStarted once they stop.
 */
package com.evdevio.mobilebadge.ble20.BluetoothLE;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.evdevio.mobilebadge.ble20.AppController;
import com.evdevio.mobilebadge.ble20.enums.ConnectionStatus;
import com.evdevio.mobilebadge.ble20.enums.PhonesAndManufacturers;
import com.evdevio.mobilebadge.ble20.enums.ScanToggle;
import com.evdevio.mobilebadge.ble20.utils.PhoneData;
import com.evdevio.mobilebadge.ble20.utils.TimeoutTimer;
import com.evdevio.mobilebadge.ble20.utils.ValueFlattener;

import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanFilter;
import no.nordicsemi.android.support.v18.scanner.ScanResult;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;

/**
 * The BLE scanner has a function to scan for devices advertising an RSSI higher than a certain threshold
 */

    public class BleScanner {

        /**
         * Holds the threshold used for the most recent scan result with a negative RSSI; it is
         * overwritten on every such result.
         */
        public int RSSI_THRESHOLD;

        /**
         * Scan callback for the filtered foreground scan. It decides per advertisement whether to
         * request a GATT connection, based on signal strength and the state of the stored
         * EvdevioDevice.
         */
        public class Callback extends ScanCallback {

            public static final long SCANNED_READER_TIMEOUT = 2000L;

            /**
             * Calls back into onScannerTimeout of the enclosing scanner, so the timeout resets
             * state shared through AppController.
             */
            TimeoutTimer timeoutTimer = new TimeoutTimer(BleScanner.this::onScannerTimeout, SCANNED_READER_TIMEOUT);

            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                //Do nothing if the scan is already connected, the scan is not enabled
                //or there is a connection pending

                BehaviorSubject<ConnectionStatus> subject = mAppController.getConnectionStatus();


                super.onScanResult(callbackType, result);

                BluetoothDevice bleDevice = result.getDevice();
                // A new EvdevioDevice is created only when none is stored, so results from other
                // devices are still checked against the stored device's pending and connected
                // state.
                if (mAppController.getBleDevice() == null) {
                    mAppController.setBleDevice(new EvdevioDevice(bleDevice));
                }
                // Only negative RSSI values are processed; a reading of 0 or above skips all
                // threshold, status and connection handling.
                if (result.getRssi() < 0) {
                    EvdevioDevice.ApplicationType connectedDeviceType = EvdevioDevice.getApplicationType(result.getScanRecord());
                    // An unlisted type byte, for which getApplicationType gives null, counts as the
                    // default type.
                    if (connectedDeviceType == null) connectedDeviceType = EvdevioDevice.ApplicationType.DEFAULT_APPLICATION_TYPE;

                    // determine right threshold rssi0 (at 15cm distance) depending on selected device type
                    int threshold;
                    // Each type compares against its own 15 cm threshold and updates its own live
                    // RSSI value.
                    switch (connectedDeviceType) {
                        case Printer:
                            threshold= mAppController.currentThresholdRssiPrinterAt15cm.get();
                            mAppController.currentRssiPrinter.set(result.getRssi());
                            break;
                        case AccessControl:
                            threshold= mAppController.currentThresholdRssiIndustrialAt15cm.get();
                            mAppController.currentRssiIndustrial.set(result.getRssi());
                            break;
                        default:
                            threshold= mAppController.currentThresholdRssiPrinterAt15cm.get();
                            break;
                    }
                    // Example: a Printer advertisement with a printer threshold of -60 sets
                    // RSSI_THRESHOLD to -60 and the live printer RSSI to the reading.
                    RSSI_THRESHOLD = threshold;


                    // Assumes the scan record has manufacturer data at index 0, which the
                    // manufacturer-data filter from getFilters asks for.
                    Log.d("onScanResult","scanned device name: " + Objects.requireNonNull(result.getScanRecord()).getDeviceName() + ", scanned device: " + result.getDevice() + ", ManufacturerSpecificData: " + Arrays.toString(result.getScanRecord().getManufacturerSpecificData().valueAt(0)) + ", rssi: " + result.getRssi() + ", scannedBluetoothDevice " + mAppController.getBleDevice());
                    if (mAppController.getScanToggle().getValue() == ScanToggle.ENABLED) {


                        // Ready means no pending gatt is stored, so once connectGatt below stores
                        // one, later results skip this block until setBleConnectedGatt or
                        // disconnect clears it.
                        if (mAppController.getBleDevice().isGattConnectorReadyForConnection()) {

                            subject.onNext(ConnectionStatus.DeviceDiscoveredByScanning);
                            // The returned timer replaces the field, so later results and the
                            // timeout work with that instance.
                            timeoutTimer = timeoutTimer.checkAndRestartIfRunning();

                            if (!mAppController.getBleDevice().isDeviceConnected()) {

                                // Example: with threshold -60, a reading of -55 passes and
                                // triggers a connection request, while -65 only keeps the timer
                                // and status going.
                                if (result.getRssi() > threshold) {


                                        switch (connectedDeviceType){
                                            case Printer:
                                                // Writes the threshold into the live printer RSSI
                                                // ValueFlattener.WINDOW times before the connection
                                                // request.
                                                for (int s = 0; s<ValueFlattener.WINDOW;s++) {
                                                mAppController.currentRssiPrinter.set(mAppController.currentThresholdRssiPrinterAt15cm.get());
                                                }
                                                break;
                                            case AccessControl:
                                                for (int s = 0; s<ValueFlattener.WINDOW;s++) {
                                                mAppController.currentRssiIndustrial.set(mAppController.currentThresholdRssiIndustrialAt15cm.get());
                                                }
                                            // The AccessControl case has no break and runs on into
                                            // this empty default, which does nothing.
                                            default:

                                        }

                                    subject.onNext(ConnectionStatus.BleConnectionRequested);

                                    //Do the connection. Since Android M connectGatt accepts a transport,
                                    //therefore the additional argument.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        // autoConnect is false and BleConnector's callback
                                        // receives the connection events; the returned gatt is
                                        // stored as pending so no second connectGatt is made while
                                        // it is outstanding.
                                        mAppController.getBleDevice().setBleGattWaitingForConnection(bleDevice.connectGatt(mAppController, false, BleConnector.getInstance(mAppController).getBleGattConnectorCallback(), BluetoothDevice.TRANSPORT_LE));
                                        Log.d(TAG, "onScanResult: connectGatt requested with Android >= M (7). scannedDevice " + bleDevice + ", connectionPendingGatt "+mAppController.getBleDevice().getBleGattWaitingForConnection());
                                    }
                                    else {
                                        mAppController.getBleDevice().setBleGattWaitingForConnection(bleDevice.connectGatt(mAppController, false, BleConnector.getInstance(mAppController).getBleGattConnectorCallback()));
                                        Log.d(TAG, "onScanResult: connectGatt requested with Android < M (7). scannedDevice " + bleDevice + ", connectionPendingGatt "+mAppController.getBleDevice().getBleGattWaitingForConnection());
                                    }
                                }
                            }
                            else {
                                Log.d(TAG, "onScanResult: ignore this scan, device already connected:  " + mAppController.getBleDevice().getBleConnectedGatt());
                            }
                        } else {
                            Log.d(TAG, "onScanResult: ignore this scan, there is a connection request pending; connectionPendingGatt "+ mAppController.getBleDevice().getBleGattWaitingForConnection());
                        }
                    } else {
                        Log.d("onScanResult", "scanEnabled = false");
                    }
                }
                else {
                    // Reached for readings of 0 or above, which the filter above excludes.
                    Log.d("onScanResult", " rssi = "+result.getRssi()+" ignore the scan for values > 0");
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                super.onScanFailed(errorCode);
                Log.d(TAG, "onScanFailed: " + errorCode);
                // Only the status is published here; isScanning keeps its value.
                mAppController.getConnectionStatus().onNext(ConnectionStatus.ScannerFault);
            }

            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                // getSettings sets no report delay, so results for this callback arrive one by one
                // through onScanResult.
                super.onBatchScanResults(results);
            }
        }

        private static final String TAG = BleScanner.class.getSimpleName();

        private static BleScanner instance = null;

        /**
         * Tracks only the foreground scan started by scanForBleDevices, not the background scan
         * started through ScanManager.
         */
        private boolean isScanning = false;

        private BluetoothLeScannerCompat bluetoothLeScannerCompat;

        private AppController mAppController;

        private final Context mContext;

        /**
         * One callback instance per scanner, so stopScan receives the same object that startScan
         * registered and can match that scan.
         */
        private Callback callback;


        private BleScanner(Context applicationContext) {
            mContext = applicationContext;
            // The given context is expected to belong to an application whose application context
            // is AppController, or this cast throws.
            mAppController = (AppController)mContext.getApplicationContext();
            callback = new Callback();
            bluetoothLeScannerCompat = BluetoothLeScannerCompat.getScanner();

                // The label is chosen by phone model first, then by manufacturer, and falls back
                // to "Default" when neither is listed in PhonesAndManufacturers.
                if (PhonesAndManufacturers.get(PhoneData.getDeviceModel()) != null)
                    mAppController.rssiTresholdValueSource.set("Device data available");
                else
                    if (PhonesAndManufacturers.get(PhoneData.getDeviceManufacturer()) != null)
                        mAppController.rssiTresholdValueSource.set("Manufacturer data available");
                    else
                        mAppController.rssiTresholdValueSource.set("Default");

        }



        public static BleScanner getInstance(Context applicationContext) {

            // The context passed to the first call is kept; contexts passed to later calls are
            // ignored.
            if (instance == null)
                instance = new BleScanner(applicationContext);

            return instance;
        }


        /**
         * Reached when no qualifying result restarted the timer within 2000 ms. The status goes
         * back to ScanStarted and both live RSSI values drop to the progress bar minimum.
         */
        public void onScannerTimeout() {
            // Writes the minimum WINDOW times into both live values, so neither type shows a
            // signal after the timeout.
            if (mAppController != null) {
                mAppController.getConnectionStatus().onNext(ConnectionStatus.ScanStarted);
                for(int s=0;s<ValueFlattener.WINDOW;s++) {
                    mAppController.currentRssiPrinter.set(StatusDisplayManagerForeground.RSSI_PROGRESS_BAR_MIN);
                    mAppController.currentRssiIndustrial.set(StatusDisplayManagerForeground.RSSI_PROGRESS_BAR_MIN);
                }
            }
        }


        /**
         * Low-latency, non-legacy settings with no report delay, so each advertisement is reported
         * on its own.
         */
        private static ScanSettings getSettings(){
            ScanSettings.Builder builder = new ScanSettings.Builder();
            builder.setLegacy(false);
            builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
            return builder.build();
        }

        /**
         * Builds one manufacturer-data filter with the V2 data and mask; ScanManager reuses it for
         * the background scan, so both scans match the same advertisements.
         */
        public static List<ScanFilter> getFilters(){
            List<ScanFilter> scanFilterList = new ArrayList<>();
            ScanFilter scanFilter2 = new ScanFilter.Builder().setManufacturerData(EvdevioDevice.MANUFACTURER_ID, EvdevioDevice.MANUFACTURER_SPECIFIC_DATA_V2, EvdevioDevice.MANUFACTURER_DATA_MASK_V2).build();
            Log.d(TAG, "scan filter 2: " + scanFilter2.toString());
            scanFilterList.add(scanFilter2);

            return scanFilterList;
        }


        public boolean isScanning() {
            return isScanning;
        }

        public void scanForBleDevices(boolean enable){
            // Enabling while already scanning does nothing; disabling always calls stopScan,
            // whatever isScanning says.
            if (enable) {
                if (!isScanning()) {
                    try {
                        bluetoothLeScannerCompat.startScan(getFilters(), getSettings(), callback);
                        Log.d(TAG, "scanForBleDevices: scan enabled");
                        // Set only after startScan returns without an exception, so a failed start
                        // leaves the scanner able to start again.
                        isScanning = true;
                        mAppController.getConnectionStatus().onNext(ConnectionStatus.ScanStarted);
                    }
                    catch (IllegalStateException e){
                        mAppController.getConnectionStatus().onNext(ConnectionStatus.BluetoothOff);
                        e.printStackTrace();
                    }
                }
            }else {
                try {
                    // Cleared before stopScan: an adapter that is off, where stopScan throws
                    // IllegalStateException, has ended the scan, and the next enable must start it.
                    isScanning = false;
                    bluetoothLeScannerCompat.stopScan(callback);
                    Log.d(TAG, "scanForBleDevices: scan disabled");
                    mAppController.getConnectionStatus().onNext(ConnectionStatus.ScanStopped);
                }
                catch (IllegalStateException e){
                    mAppController.getConnectionStatus().onNext(ConnectionStatus.BluetoothOff);
                    e.printStackTrace();
                }
            }
        }

        /**
         * Does nothing while a scan is running, so calling it repeatedly starts at most one scan.
         */
        public void restartScanForBleDevices() {
            if (!isScanning) {
                scanForBleDevices(true);
            }
        }
    }
