package com.evdevio.mobilebadge.ble20.utils;

import java.util.ArrayDeque;

/**
 * Smooths RSSI readings: the mean of the last WINDOW readings.
 */
public class ValueFlattener {
    public static final int WINDOW = 10;

    private final ArrayDeque<Integer> values = new ArrayDeque<>();
    private int sum = 0;

    public void addData(int value) {
        values.addLast(value);
        sum += value;
        if (values.size() > WINDOW) {
            sum -= values.removeFirst();
        }
    }

    /**
     * Rounded to the nearest integer; 0 before the first reading.
     */
    public int getMean() {
        if (values.isEmpty()) {
            return 0;
        }
        return (int) Math.round((double) sum / values.size());
    }
}
