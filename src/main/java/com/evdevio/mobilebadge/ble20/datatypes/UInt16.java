package com.evdevio.mobilebadge.ble20.datatypes;

import com.evdevio.mobilebadge.ble20.utils.Converter;

/**
 * An unsigned 16-bit field of the advertisement data, given as four hex digits, big-endian.
 */
public class UInt16 {
    private final byte[] value;

    public UInt16(String hex) {
        value = Converter.HexStringToByteArray(hex);
    }

    public byte[] getAsByteArray() {
        return value.clone();
    }
}
