/*
 * Which side started the current scan: Foreground or Background, two values.
 */
package com.evdevio.mobilebadge.ble20.enums;

public enum ScanTriggeredFrom {
    Foreground,
    Background
}
