package no.nordicsemi.android.support.v18.scanner;

/**
 * ScanRecord.parseFromBytes is package-private in the scanner library; the tests parse the
 * advertisements they play through here.
 */
public final class ScanRecords {
    public static ScanRecord parse(byte[] advertisement) {
        return ScanRecord.parseFromBytes(advertisement);
    }
}
