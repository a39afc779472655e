/*
 * Two connection method values, ONE_TIME and REPEATING, for other code.
 */
package com.evdevio.mobilebadge.ble20.enums;

public enum ConnectMethod {
    ONE_TIME,
    REPEATING
}
