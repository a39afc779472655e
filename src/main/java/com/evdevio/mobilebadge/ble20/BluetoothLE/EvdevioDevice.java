package com.evdevio.mobilebadge.ble20.BluetoothLE;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import com.evdevio.mobilebadge.ble20.datatypes.UInt16;
import com.evdevio.mobilebadge.ble20.utils.Converter;

import java.util.HashMap;
import java.util.Map;

import no.nordicsemi.android.support.v18.scanner.ScanRecord;

/**
 * Holds the scanned Bluetooth device and its two connection states: a pending connectGatt request
 * and an established GATT connection.
 */
public class EvdevioDevice {

    private static final String TAG = EvdevioDevice.class.getSimpleName();

/*##################################################################
##################### MANUFACTURER SPECIFIC DATA ###################
##################################################################*/

    /**
     * Index of data within the Manufacturer Specific Data field, located in the Bluetooth advertisement package
     */
    public static final int MANUFACTURER_SPECIFIC_DATA_BYTE_OFFSET_IN_SCAN_RECORD = 0;

    /**
     * The same id is used as the key for the scan filter's manufacturer data.
     */
    public static final int MANUFACTURER_ID = 1874; //07 52 in hex is 1874 in decimal


/*##################################################################
###################### MANUFACTURER SPECIFIC DATA V1 ###################
##################################################################*/
    public static final com.evdevio.mobilebadge.ble20.datatypes.Byte BLOCK_VERSION = new com.evdevio.mobilebadge.ble20.datatypes.Byte("01"); //In HEX 01: Reference version data from your product team


    /**
     * Type of the device, defining whether we are connecting to a RFID reader or a desktop printer.
     */
    public static final com.evdevio.mobilebadge.ble20.datatypes.Byte DEVICE_TYPE = new com.evdevio.mobilebadge.ble20.datatypes.Byte("01"); //In HEX 01: Mobile/embedded reader;

    /**
     * In HEX 0001: RFID reader for access control
     */
    public static final UInt16 APPLICATION_CODE = new UInt16("0001");

    /**
     * 1 = HID iCLASS
     */
    public static final UInt16 TRANSMISSION_TYPE = new UInt16("0001");

    /**
     * Printer application type. In HEX 0002: Bluetooth adapter;
     * Mobile badge application type. In HEX 0001: Bluetooth adapter for mobile application;
     */
    public static final UInt16 APPLICATION_SPECIFIC_CODE = new UInt16("0001");

    /**
     * Raw, uncalibrated signal strength intensity of the RSSI reading received in dBm from the advertising signal package. We can base
     * our distance calculations on this.
     */
    public static final com.evdevio.mobilebadge.ble20.datatypes.Byte TX_POWER = new com.evdevio.mobilebadge.ble20.datatypes.Byte("00"); //In HEX 00: Rssi signal intensity from 0dBm to -127dBm.

    /**
     * 2 bytes reserved for future use
     */
    public static final byte[] RESERVED_USER_DATA = {0x00, 0x00};


    /**
     * Advertising Data Version 1 uses first byte - version ID. It's length will help us differentiate between different versions.
     */
    public static final byte[] MANUFACTURER_SPECIFIC_DATA_V1 = Converter.ConcatArrays( BLOCK_VERSION.getAsByteArray(),
                                                                                       DEVICE_TYPE.getAsByteArray(),
                                                                                       APPLICATION_CODE.getAsByteArray(),
                                                                                       TRANSMISSION_TYPE.getAsByteArray(),
                                                                                       APPLICATION_SPECIFIC_CODE.getAsByteArray(),
                                                                                       TX_POWER.getAsByteArray(),
                                                                                       RESERVED_USER_DATA);




/*##################################################################
###################### MANUFACTURER SPECIFIC DATA V2 ###################
##################################################################*/
    /**
     * Firmware Version Compatibility:
     * In HEX 01: Version compatibility, uint8
     */
    public static final com.evdevio.mobilebadge.ble20.datatypes.Byte FW_VERSION_COMPAT_INDEX = new com.evdevio.mobilebadge.ble20.datatypes.Byte("01"); //In HEX 01: Reference version data from your product team

    /**
     * BT Module ID:
     * In HEX 02: IChips UWT04, uint8
     */
    public static final com.evdevio.mobilebadge.ble20.datatypes.Byte BT_MODULE_ID = new com.evdevio.mobilebadge.ble20.datatypes.Byte("02"); //In HEX 02: UWT04

    /**
     * Application Type code (Printer (0x01), Access Control (0x02), ...
     * In Hex 01: Printer
     */
    public static final com.evdevio.mobilebadge.ble20.datatypes.Byte APPLICATION_TYPE_CODE_V2 = new com.evdevio.mobilebadge.ble20.datatypes.Byte("01");

    /**
     * Application specific code:
     *  In HEX 01: for bluetooth adapter for mobile application
     */
    public static final com.evdevio.mobilebadge.ble20.datatypes.Byte APPLICATION_SPECIFIC_CODE_V2 = new com.evdevio.mobilebadge.ble20.datatypes.Byte("01");

    /**
     * Advertising Data Version 2 uses first byte - version ID. It's length will help us differentiate between different versions.
     */
    public static final byte[] MANUFACTURER_SPECIFIC_DATA_V2 = Converter.ConcatArrays(BLOCK_VERSION.getAsByteArray(),
                                                                                      FW_VERSION_COMPAT_INDEX.getAsByteArray(),
                                                                                      BT_MODULE_ID.getAsByteArray(),
                                                                                      APPLICATION_TYPE_CODE_V2.getAsByteArray(),
                                                                                      APPLICATION_SPECIFIC_CODE_V2.getAsByteArray(),
                                                                                      TX_POWER.getAsByteArray());

    /**
     * The bits we are interested in when creating filters for our scan requests
     */
    public static final byte[] MANUFACTURER_DATA_MASK_V2 = {0, 0, 0, 0, 0, 0};



    /**
     * Values match the application type byte at ManufacturerDataIndex.ApplicationTypeCode in the
     * V2 manufacturer data.
     */
    public enum ApplicationType {
        Printer(APPLICATION_TYPE_PRINTER_VALUE),
        AccessControl(APPLICATION_TYPE_ACCESS_CONTROL_VALUE);

        /**
         * Also used for the printer threshold fallback in BleScanner for unlisted types.
         */
        public static final ApplicationType DEFAULT_APPLICATION_TYPE = Printer;
        private Byte value;
        /**
         * Keyed by boxed Byte, so lookups match by numeric value, not by object identity.
         */
        private static final Map<Byte, ApplicationType> ENUM_MAP = new HashMap<>();
        static {
            for (ApplicationType applicationType : values()) {
                ENUM_MAP.put(applicationType.getValue(), applicationType);
            }
        }

        public byte getValue() {
            return value;
        }

        ApplicationType(Byte value) {
            this.value = value;
        }

        /**
         * Returns null for a byte with no matching type.
         */
        public static ApplicationType getByValue(Byte value) {
            return ENUM_MAP.get(value);
        }
    }

    /**
     * These are boxed and not compile-time constants, so they are assigned in EvdevioDevice's
     * static initializer. Anything there that touched ApplicationType before these lines would
     * build the enum with null values, and getValue would then throw on unboxing.
     */
    private static final Byte APPLICATION_TYPE_PRINTER_VALUE = 0x01;
    private static final Byte APPLICATION_TYPE_ACCESS_CONTROL_VALUE = 0x02;

    /**
     * The string to use to filter out advertisement packages from non - EVDEVIO devices.
     */
    public static String DEVICE_NAME = "EVDEVIO";

    /**
     * Reads byte 3 of the first manufacturer data entry. The entry must be at least 4 bytes long,
     * or indexing throws.
     */
    public static ApplicationType getApplicationType(ScanRecord scanRecord) {
        return ApplicationType.getByValue(scanRecord.getManufacturerSpecificData().valueAt(0)[ManufacturerDataIndex.ApplicationTypeCode.getIndex()]);
    }

    /**
     * Byte positions inside MANUFACTURER_SPECIFIC_DATA_V2, 0 to 5. They must stay in step with the
     * concatenation order of that array, which is 6 bytes long.
     */
    public enum ManufacturerDataIndex {
        BlockVersion(0),
        FirmwareVersionCompatibility(1),
        BluetoothModuleId(2),
        ApplicationTypeCode(3),
        ApplicationSpecificCode(4),
        TxPower(5);

        private int index;

        public int getIndex() {
            return index;
        }

        ManufacturerDataIndex(int index) {
            this.index = index;
        }
    }


    private BluetoothDevice mBluetoothDevice;

    private BluetoothGatt mBleConnectedGatt = null;
    private BluetoothGatt mBleGattWaitingForConnection = null;


    public EvdevioDevice(BluetoothDevice bluetoothDevice) {
        mBluetoothDevice = bluetoothDevice;
    }

    /**
     * When we connect to the GATT server of a scanned device, we get notified of success/fail using callbacks. When we have a valid Gatt active connection we have easy access to the services and characteristics of the connected device.
     */
    public BluetoothGatt getBleConnectedGatt() {
        return mBleConnectedGatt;
    }
    /**
     * Connected implies not pending: storing a connection also clears the pending request.
     */
    public void setBleConnectedGatt(BluetoothGatt connectedGatt) {
        mBleConnectedGatt = connectedGatt;
        mBleGattWaitingForConnection = null;
    }



    /**
     * Calling connectGatt() will request a connection to BLE device. Once a request for connection is made against a specific device we should avoid calling connectGatt() another time for the same device and risking a duplicate connection. For this reason once we scan for a device and initiate connectGatt(), we set mBleGattWaitingForConnection from null to the returned bluetoothGatt object from the connectGatt() method. If mBleGattWaitingForConnection != null - there is already a BLE connection request pending for this device.
     */
    public boolean isGattConnectorWaitingForConnection() {
        return mBleGattWaitingForConnection != null;
    }

    /**
     * Calling connectGatt() will request a connection to BLE device. Once a request for connection is made against a specific device we should avoid calling connectGatt() another time for the same device and risking a duplicate connection. For this reason once we scan for a device and initiate connectGatt(), we set mBleGattWaitingForConnection from null to the returned bluetoothGatt object from the connectGatt() method. Ergo, we are ready for a connection if mBleGattWaitingForConnection == null:
     */
    public boolean isGattConnectorReadyForConnection() {
        return mBleGattWaitingForConnection == null;
    }

    public BluetoothGatt getBleGattWaitingForConnection() { return mBleGattWaitingForConnection;}

    /**
     * When we make a connection request through bluetoothDevice.connectGatt(...), the result is a BluetoothGatt object. Until the connections succeeds (or fails) this is value of the BluetoothGatt object that is for connection. Thus, when a connection is pending, getBleGattWaitingForConnection() will not return null and isGattConnectorWaitingForConnection() will return TRUE.
     * @param bleGattWaitingForConnection
     */
    public void setBleGattWaitingForConnection(BluetoothGatt bleGattWaitingForConnection) {
        mBleGattWaitingForConnection = bleGattWaitingForConnection;
    }

    public BluetoothDevice getBluetoothDevice() {
        return mBluetoothDevice;
    }

    /**
     * If we have a valid Gatt connection - the result is True, otherwise False
     */
    public boolean isDeviceConnected() {
        return (mBleConnectedGatt != null);
    }


    /**
     * Only the references are cleared. The device counts as ready again, so the next qualifying
     * scan result may call connectGatt.
     */
    public void disconnect() {
        mBleConnectedGatt = null;
        mBleGattWaitingForConnection = null;
    }


    @Override
    public String toString() {
        return  mBluetoothDevice == null ? "null" : mBluetoothDevice.toString();
    }
}
