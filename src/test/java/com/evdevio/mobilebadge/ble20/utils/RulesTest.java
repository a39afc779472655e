/*
 * Checks the plain helpers with fixed inputs and exact expected outputs: Crypt's AES on one block
 * and back, and Converter's hex reading, hex writing and array joining. It also covers the
 * ten-reading mean of ValueFlattener, the mean gap between ConnectionAnalyser timestamps, and the
 * PhonesAndManufacturers threshold lookup. No Android runtime is involved, so these run as plain
 * JUnit tests.
 */
package com.evdevio.mobilebadge.ble20.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evdevio.mobilebadge.ble20.enums.PhonesAndManufacturers;

import org.junit.Test;

import javax.crypto.spec.SecretKeySpec;

/**
 * The rules of the helpers the jobs rest on.
 */
public class RulesTest {

    @Test
    public void cryptIsAes256OnOneBlockBothWays() throws Exception {
        // FIPS-197, appendix C.3
        SecretKeySpec key = new SecretKeySpec(Crypt.getAsByteArray(
                "000102030405060708090a0b0c0d0e0f101112131415161718191a1b1c1d1e1f"), "AES");
        // One 16-byte block in gives one block out, so the cipher is 32 hex characters, and
        // decryption must return the plain bytes.
        byte[] plain = Converter.HexStringToByteArray("00112233445566778899AABBCCDDEEFF");
        byte[] cipher = Crypt.encryptData(plain, key);
        assertEquals("8EA2B7CA516745BFEAFC49904B496089", Converter.ByteArrayToHexString(cipher));
        assertArrayEquals(plain, Crypt.decryptData(cipher, key));
    }

    @Test
    public void converterReadsAndWritesHexAndConcatenates() {
        // Hex is read in either case and written in upper case, two digits per byte, so 0x00 stays
        // "00"; bytes above 0x7F need casts because Java bytes are signed.
        assertArrayEquals(new byte[]{0x00, 0x7F, (byte) 0x80, (byte) 0xFF}, Converter.HexStringToByteArray("007f80FF"));
        assertEquals("007F80FF", Converter.ByteArrayToHexString(new byte[]{0x00, 0x7F, (byte) 0x80, (byte) 0xFF}));
        // An empty array in the middle adds nothing, and the order of the inputs is kept.
        assertArrayEquals(new byte[]{1, 2, 3}, Converter.ConcatArrays(new byte[]{1}, new byte[0], new byte[]{2, 3}));
    }

    @Test
    public void flattenerAveragesTheLastTenReadings() {
        ValueFlattener flattener = new ValueFlattener();
        // With one reading the mean is that reading, so the divisor is the count held, not ten.
        flattener.addData(-40);
        assertEquals(-40, flattener.getMean());
        for (int i = 0; i < 9; i++) {
            flattener.addData(-70);
        }
        // -40 plus nine readings of -70 sum to -670 over ten readings, giving -67.
        assertEquals(-67, flattener.getMean());
        flattener.addData(-70);
        assertEquals("the first reading has left the window", -70, flattener.getMean());
    }

    @Test
    public void analyserAveragesTheGapsBetweenTimestamps() {
        ConnectionAnalyser analyser = new ConnectionAnalyser();
        analyser.addTimeStamp(1000);
        // A single timestamp has no gap, so the average is 0.
        assertEquals(0, analyser.getAverage());
        analyser.addTimeStamp(1100);
        analyser.addTimeStamp(1400);
        // Gaps of 100 and 300 average to 200.
        assertEquals(200, analyser.getAverage());
        // clear drops the old timestamps, so the next one again starts with no gap.
        analyser.clear();
        analyser.addTimeStamp(5000);
        assertEquals(0, analyser.getAverage());
    }

    @Test
    public void thresholdComesFromTheModelThenTheManufacturerThenTheDefault() {
        // The model entry wins, so Pixel 7 gives -58 even under Samsung. SM-A000 falls to the
        // Samsung value of -63, and Acme gets the -60 default. get returns null for an unknown
        // manufacturer.
        assertEquals(-58, PhonesAndManufacturers.getRssiAt15cm("Samsung", "Pixel 7"));
        assertEquals(-63, PhonesAndManufacturers.getRssiAt15cm("Samsung", "SM-A000"));
        assertEquals(-60, PhonesAndManufacturers.getRssiAt15cm("Acme", "Phone 1"));
        assertNull(PhonesAndManufacturers.get("Acme"));
    }
}
