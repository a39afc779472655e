package com.evdevio.mobilebadge.ble20.enums;

/**
 * States of the scan, the outgoing BLE connection and the GATT server authentication, published
 * through AppController's connection status subject.
 */
public enum ConnectionStatus {
    BleDisconnected,
    LocationPermissionNotGranted,
    ScanStarted,
    ScanStopped,
    ScannerFault,
    BluetoothOff,
    DeviceDiscoveredByScanning,
    BleConnectionRequested,
    BleConnectionSuccessful,
    AuthenticationStarted,
    AuthenticationSucceeded,
    AuthenticationFailed,
    GattServerConnected,
    GattServerDisconnected,
    TimeoutStarted,
    ProcedureFailed
}
