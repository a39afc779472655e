/*
 * Two trigger states, TRIGGERED and NOT_TRIGGERED, for other code to use.
 */
package com.evdevio.mobilebadge.ble20.enums;

public enum ConnectTrigger {
    TRIGGERED,
    NOT_TRIGGERED
}
