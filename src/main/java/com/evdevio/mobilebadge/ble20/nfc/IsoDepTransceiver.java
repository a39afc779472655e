package com.evdevio.mobilebadge.ble20.nfc;

import android.nfc.tech.IsoDep;

import com.evdevio.mobilebadge.ble20.utils.Converter;

import java.io.IOException;

/**
 * Exchanges one APDU with an ISO-DEP tag: it selects the badge application by its AID.
 */
public class IsoDepTransceiver implements Runnable {

    public interface OnMessageReceived {
        void onMessage(byte[] message);

        void onError(Exception exception);
    }

    public static final String BADGE_AID = "F0010203040506";
    // SELECT by AID: CLA INS P1 P2, then Lc, the AID and Le
    private static final byte[] SELECT_APDU = Converter.ConcatArrays(
            Converter.HexStringToByteArray("00A40400"),
            new byte[]{(byte) (BADGE_AID.length() / 2)},
            Converter.HexStringToByteArray(BADGE_AID),
            new byte[]{0x00});

    private final IsoDep isoDep;
    private final OnMessageReceived onMessageReceived;

    public IsoDepTransceiver(IsoDep isoDep, OnMessageReceived onMessageReceived) {
        this.isoDep = isoDep;
        this.onMessageReceived = onMessageReceived;
    }

    @Override
    public void run() {
        try {
            isoDep.connect();
            byte[] response = isoDep.transceive(SELECT_APDU);
            onMessageReceived.onMessage(response);
            isoDep.close();
        } catch (IOException e) {
            onMessageReceived.onError(e);
        }
    }
}
