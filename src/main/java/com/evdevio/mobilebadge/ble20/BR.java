/*
 * Integer ids that Android data binding uses to name bindable properties in change notifications;
 * each name maps to its own value, and _all, at 0, stands for every property at once.
 */
package com.evdevio.mobilebadge.ble20;

public class BR {
    public static final int _all = 0;
    public static final int backgroundModeOn = 1;
    public static final int clickAction = 2;
    public static final int connectionCounter = 3;
    public static final int connectionDelayAverage = 4;
    public static final int currentRssi = 5;
    public static final int currentRssiIndustrial = 6;
    public static final int currentRssiPrinter = 7;
    public static final int currentThresholdRssiIndustrialAt15cm = 8;
    public static final int currentThresholdRssiIndustrialAt15cmConverted = 9;
    public static final int currentThresholdRssiPrinterAt15cm = 10;
    public static final int currentThresholdRssiPrinterAt15cmConverted = 11;
    public static final int deviceTester = 12;
    public static final int deviceThresholdRssiAt15cm = 13;
    public static final int isTestRunning = 14;
    public static final int nfcHceOn = 15;
    public static final int rssiTresholdValueSource = 16;
    public static final int viewModel = 17;
}
