package com.evdevio.mobilebadge.ble20.enums;

/**
 * Screens and dialogs that MobileBadgeActivity shows for a navigation event.
 */
public enum NavigationEvents {
    MAIN,
    SETTINGS,
    REQUIREMENTS,
    TESTER,
    LOCATION_OFF,
    DISCLAMER,
    LICENSES,
    ABOUT
}
