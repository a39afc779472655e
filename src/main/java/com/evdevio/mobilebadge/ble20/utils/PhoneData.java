/*
 * Gathers device, build and identity details for the badge. The name, manufacturer and model
 * getters build their strings from Build fields through capitalize. At class load the manufacturer
 * and model select a per-device RSSI threshold, and a chain of constants splits the signal range
 * into printer and industrial bands. The Android ID comes from a static hex string; while it is
 * null the getters fall back to the default bytes, and the extended getters append the extender
 * bytes to whichever ID is in effect.
 */
package com.evdevio.mobilebadge.ble20.utils;

import android.bluetooth.BluetoothAdapter;
import android.os.Build;

import com.evdevio.mobilebadge.ble20.enums.PhonesAndManufacturers;

public class PhoneData {
    public static final int RSSI_INDUSTRIAL_SETTING_MIN = -99;
    private static final String TAG = PhoneData.class.getSimpleName();
    public static String BLUETOOTH_MAC_ADDRESS;
    public static String ANDROID_ID_AS_HEX_STRING = null;
    /**
     * Computed once when the class loads; every RSSI constant below derives from it and depends on
     * being declared after it.
     */
    public static final int RSSI_DEVICE_THRESHOLD_AT_15CM = PhonesAndManufacturers.getRssiAt15cm(getDeviceManufacturer(), getDeviceModel());

    public static final double RSSI_PRINTER_SETTING_DELTA_RATIO = 1.1;
    /**
     * For a 15 cm threshold of -40: -40 * 1.1 rounds to -44, the delta is -4, the offset is -44 -
     * (-8) = -36, the industrial max is -36 and the industrial delta is (-99 - -36) / 2 = -31
     * after integer truncation.
     */
    public static final int RSSI_PRINTER_SETTING_MIN = (int) Math.round(RSSI_DEVICE_THRESHOLD_AT_15CM * RSSI_PRINTER_SETTING_DELTA_RATIO);
    public static final int RSSI_PRINTER_SETTING_DELTA = RSSI_PRINTER_SETTING_MIN - RSSI_DEVICE_THRESHOLD_AT_15CM;
    public static final int RSSI_PRINTER_SETTING_OFFSET = RSSI_PRINTER_SETTING_MIN - (RSSI_PRINTER_SETTING_DELTA * 2); // there are 2 areas left up to the min industrial rssi value, so delimit the industrial area into 2 parts

    public static final int RSSI_INDUSTRIAL_SETTING_MAX = RSSI_PRINTER_SETTING_OFFSET; // 2 steps
    public static final int RSSI_INDUSTRIAL_SETTING_DELTA = (RSSI_INDUSTRIAL_SETTING_MIN - RSSI_INDUSTRIAL_SETTING_MAX) / 2;
    public static final int RSSI_INDUSTRIAL_SETTING_OFFSET = RSSI_INDUSTRIAL_SETTING_MAX;
    public static final byte[] DEFAULT_ANDROID_ID_BYTES = new byte[]{0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08};
    public static final byte[] ANDROID_ID_EXTENDER_BYTES = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};

    /**
     * Returns the consumer friendly device name
     */
    public static String getDeviceName() {
        String manufacturer = android.os.Build.MANUFACTURER;
        String model = android.os.Build.MODEL;
        // The case-insensitive prefix test makes a model that already begins with the manufacturer
        // show that name once instead of twice.
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    public static String getDeviceManufacturer() {
        return capitalize(android.os.Build.MANUFACTURER);
    }

    public static String getDeviceModel() {
        String manufacturer = android.os.Build.MANUFACTURER;
        String model = android.os.Build.MODEL;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            // Cuts the prefix by the manufacturer's length; any separator after it stays, because
            // capitalize changes only the first character.
            return capitalize(model.substring(manufacturer.length()));
        } else {
            return model;
        }
    }

    public static String getAppVersion() {
        return "2.1.2";
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDevice() {
        return Build.DEVICE;
    }

    public static String getDisplay() {
        return Build.DISPLAY;
    }

    public static String getHardware() {
        return Build.HARDWARE;
    }

    public static String getProduct() {
        return Build.PRODUCT;
    }

    public static String getAPI() {
        return Integer.toString(android.os.Build.VERSION.SDK_INT);
    }

    public static String getBtName() {
        return BluetoothAdapter.getDefaultAdapter().getName();
    }

    public static String getBtAddress() {
        // Returns whatever was last assigned to the public field, null until then.
        return BLUETOOTH_MAC_ADDRESS;
    }

    /**
     * Uppercases the stored string on each call; the fallback is the hex form of the default
     * bytes.
     */
    public static String getAndroidIdAsHexString() {
        if (ANDROID_ID_AS_HEX_STRING != null) {
            return ANDROID_ID_AS_HEX_STRING.toUpperCase();
        } else {
            // this should ideally not happen
            return Converter.ByteArrayToHexString(DEFAULT_ANDROID_ID_BYTES);
        }
    }

    public static byte[] getAndroidIdAsBytes() {
        if (ANDROID_ID_AS_HEX_STRING != null) {
            return Converter.HexStringToByteArray(ANDROID_ID_AS_HEX_STRING);
        } else {
            // this should ideally not happen
            return DEFAULT_ANDROID_ID_BYTES;
        }
    }

    public static String getExtendedAndroidIdAsHexString() {
        // The ID followed by the extender bytes in hex, matching getExtendedAndroidIdAsBytes when
        // both see the same ID.
        return getAndroidIdAsHexString().concat(Converter.ByteArrayToHexString(ANDROID_ID_EXTENDER_BYTES));
    }

    public static byte[] getExtendedAndroidIdAsBytes() {
        return Converter.ConcatArrays(getAndroidIdAsBytes(), ANDROID_ID_EXTENDER_BYTES);
    }

    static String capitalize(String s) {
        // Null and empty both give an empty string; otherwise only the first character is
        // uppercased.
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }
}
