/*
 * Wraps AES: encryptData and decryptData both go through run, which gets a new Cipher for AES in
 * ECB mode without padding, sets it up with the caller's key and processes the whole input in a
 * single doFinal call.
 */
package com.evdevio.mobilebadge.ble20.utils;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES for the GATT server handshake: each call takes one 16-byte block and gives one back.
 */
public class Crypt {
    /**
     * Without padding, the input length must be a multiple of 16 bytes; otherwise doFinal throws
     * IllegalBlockSizeException, a GeneralSecurityException.
     */
    private static final String TRANSFORMATION = "AES/ECB/NoPadding";

    public static byte[] getAsByteArray(String hex) {
        return Converter.HexStringToByteArray(hex);
    }

    public static byte[] encryptData(byte[] data, SecretKeySpec key) throws GeneralSecurityException {
        return run(Cipher.ENCRYPT_MODE, data, key);
    }

    public static byte[] decryptData(byte[] data, SecretKeySpec key) throws GeneralSecurityException {
        return run(Cipher.DECRYPT_MODE, data, key);
    }

    private static byte[] run(int mode, byte[] data, SecretKeySpec key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, key);
        return cipher.doFinal(data);
    }
}
