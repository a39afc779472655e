/*
 * Tests the phone's GATT server handshake with a connected reader, driven through Robolectric
 * shadows. Setup first connects the phone to the reader as a client, then announces the reader on
 * the phone's GATT server. Each test writes to the write characteristic and checks the value
 * handed back and the resulting connection status. The handshake has three writes: the reader's
 * challenge, any write that fetches the phone's random number, and the encrypted random number,
 * which is answered with the phone ID.
 */
package com.evdevio.mobilebadge.ble20;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;

import com.evdevio.mobilebadge.ble20.BluetoothLE.BleGattServer;
import com.evdevio.mobilebadge.ble20.enums.ConnectionStatus;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Job 12: the reader authenticates the phone on the phone's GATT server.
 */
public class GattServerTest extends AppTestBase {
    /**
     * Every handshake write targets this characteristic; a random UUID is used only to reach the
     * other-characteristic failure path.
     */
    private static final UUID WRITE = BleGattServer.Write_Characteristic_UUID.getUuid();
    /**
     * Expected answer to the third step: eight ID bytes followed by eight zero bytes, sixteen in
     * all.
     */
    private static final byte[] PHONE_ID = {0x01, 0x23, 0x45, 0x67, (byte) 0x89, (byte) 0xAB, (byte) 0xCD, (byte) 0xEF,
            0, 0, 0, 0, 0, 0, 0, 0};

    /**
     * Sixteen ASCII bytes, the same length as the random number the phone returns.
     */
    private final byte[] randTwn = "reader challenge".getBytes();

    @Before
    public void readerIsConnected() throws Exception {
        startReady();
        // -50 dBm is above the printer threshold, so a connection request is pending by the next
        // line.
        scan(PRINTER, -50);
        BluetoothGatt gatt = app.getBleDevice().getBleGattWaitingForConnection();
        shadowOf(gatt).notifyConnection(reader.getAddress());
        assertTrue(app.getBleDevice().isDeviceConnected());
        // The server side needs its own connection notice because handshake writes arrive through
        // the server, not the client link.
        shadowOf(gattServer()).notifyConnection(reader);
    }

    /**
     * Step one returns the challenge encrypted, and step two (a single zero byte) returns the
     * phone's random number. The random number is cloned so later writes cannot alter the copy
     * that is compared.
     */
    private byte[] steps1And2() throws Exception {
        assertArrayEquals(encrypt(randTwn), write(WRITE, randTwn).getValue());
        byte[] randPhone = write(WRITE, new byte[]{0}).getValue().clone();
        assertEquals(16, randPhone.length);
        return randPhone;
    }

    @Test
    public void handshakeProvesTheKeyAndSendsThePhoneId() throws Exception {
        byte[] randPhone = steps1And2();
        assertArrayEquals(PHONE_ID, write(WRITE, encrypt(randPhone)).getValue());
        assertEquals(ConnectionStatus.AuthenticationSucceeded, status());
        // Three writes give three responses, one per write.
        List<byte[]> responses = shadowOf(gattServer()).getResponses();
        assertEquals(3, responses.size());
        assertArrayEquals(new byte[]{1, 2}, responses.get(2));

        // the next write starts a new handshake with a fresh random number
        assertNotEquals(Arrays.toString(randPhone), Arrays.toString(steps1And2()));
    }

    @Test
    public void wrongAnswerSendsNothingAndTheRightOneStillCounts() throws Exception {
        byte[] randPhone = steps1And2();
        byte[] wrong = randPhone.clone();
        wrong[0]++;
        // After a wrong answer the phone hands back its random number again and sends no ID.
        assertArrayEquals(randPhone, write(WRITE, encrypt(wrong)).getValue());
        assertNotEquals(ConnectionStatus.AuthenticationSucceeded, status());

        // The random number from step two stays valid after a wrong answer.
        assertArrayEquals(PHONE_ID, write(WRITE, encrypt(randPhone)).getValue());
    }

    @Test
    public void undecryptableAnswerOrOtherCharacteristicFails() throws Exception {
        steps1And2();
        write(WRITE, new byte[15]);
        assertEquals(ConnectionStatus.ProcedureFailed, status());

        // Resetting the status means the next assert has to see a fresh ProcedureFailed, not the
        // one left from the bad answer.
        app.getConnectionStatus().onNext(ConnectionStatus.GattServerConnected);
        write(UUID.randomUUID(), randTwn);
        assertEquals(ConnectionStatus.ProcedureFailed, status());
        List<byte[]> responses = shadowOf(gattServer()).getResponses();
        assertNull("GATT_FAILURE carries no value", responses.get(responses.size() - 1));
    }

    @Test
    public void silenceForThreeSecondsResetsTheHandshakeAndDropsTheLink() throws Exception {
        write(WRITE, randTwn);
        // Polls every 50 ms for up to six seconds, twice the three-second silence window.
        long deadline = System.currentTimeMillis() + 6000;
        while (app.getBleDevice().isDeviceConnected() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertFalse(app.getBleDevice().isDeviceConnected());
        assertEquals(ConnectionStatus.BleDisconnected, status());
        // After the reset, the challenge is treated as step one again and comes back encrypted.
        assertArrayEquals(encrypt(randTwn), write(WRITE, randTwn).getValue());
    }
}
