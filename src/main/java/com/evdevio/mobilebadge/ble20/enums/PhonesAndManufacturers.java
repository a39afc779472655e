package com.evdevio.mobilebadge.ble20.enums;

/**
 * RSSI measured at 15 cm from a reader, per phone model and per manufacturer. A model entry is
 * more precise than its manufacturer's entry; phones with neither get the default.
 */
public enum PhonesAndManufacturers {
    PIXEL_7("Pixel 7", -58),
    GALAXY_S21("SM-G991B", -62),
    SAMSUNG("Samsung", -63),
    GOOGLE("Google", -59);

    public static final int DEFAULT_RSSI_AT_15CM = -60;

    private final String name;
    private final int rssiAt15cm;

    PhonesAndManufacturers(String name, int rssiAt15cm) {
        this.name = name;
        this.rssiAt15cm = rssiAt15cm;
    }

    /**
     * Returns the entry for a model or manufacturer name, or null when the name is unknown.
     */
    public static PhonesAndManufacturers get(String name) {
        for (PhonesAndManufacturers entry : values()) {
            if (entry.name.equals(name)) {
                return entry;
            }
        }
        return null;
    }

    public static int getRssiAt15cm(String manufacturer, String model) {
        PhonesAndManufacturers entry = get(model);
        if (entry == null) {
            entry = get(manufacturer);
        }
        return entry == null ? DEFAULT_RSSI_AT_15CM : entry.rssiAt15cm;
    }
}
