package com.evdevio.mobilebadge.ble20.datatypes;

import com.evdevio.mobilebadge.ble20.utils.Converter;

/**
 * An unsigned 8-bit field of the advertisement data, given as two hex digits.
 */
public class Byte {
    private final byte value;

    public Byte(String hex) {
        value = Converter.HexStringToByteArray(hex)[0];
    }

    public byte[] getAsByteArray() {
        return new byte[]{value};
    }
}
