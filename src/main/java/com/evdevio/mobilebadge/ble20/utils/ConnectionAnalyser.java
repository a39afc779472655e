package com.evdevio.mobilebadge.ble20.utils;

/**
 * Average time between successive connections.
 */
public class ConnectionAnalyser {
    private long first;
    private long last;
    private int count = 0;

    public void addTimeStamp(long timeMillis) {
        if (count == 0) {
            first = timeMillis;
        }
        last = timeMillis;
        count++;
    }

    public void clear() {
        count = 0;
    }

    /**
     * The mean gap in ms between successive timestamps; 0 until there are two.
     */
    public long getAverage() {
        if (count < 2) {
            return 0;
        }
        return (last - first) / (count - 1);
    }
}
