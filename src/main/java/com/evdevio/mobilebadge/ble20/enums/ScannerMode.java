/*
 * The app's scan mode; AppController's getFunctionMode returns one of these.
 */
package com.evdevio.mobilebadge.ble20.enums;

public enum ScannerMode {
    Foreground,
    Background
}
