package com.evdevio.mobilebadge.ble20;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void startsScanningOnTheMainScreen() {
        grantPermissions();
        MobileBadgeActivity activity = start().get();
        System.out.println(statusLines(activity));
        assertEquals("Ready to connect||Please approach the reader||", statusLines(activity));
    }
}
