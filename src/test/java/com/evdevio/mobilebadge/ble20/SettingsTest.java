/*
 * Tests the settings screen and the slider conversions behind it. The settings screen is opened
 * from the menu, its switches and sliders are changed, and the app's shared fields are checked.
 * The activity is then stopped to save the settings, the fields are cleared, and onCreate is
 * called to show that they are restored. A separate test checks the two conversion methods at
 * fixed points.
 */
package com.evdevio.mobilebadge.ble20;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.evdevio.mobilebadge.ble20.utils.PhoneData;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 8: the settings screen, saved on stop and restored at the next start; and the slider
 * conversions it rests on.
 */
public class SettingsTest extends AppTestBase {

    /**
     * Text of the TextView with the given id.
     */
    private static String text(MobileBadgeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsAreShownEditedSavedOnStopAndRestored() {
        ActivityController<MobileBadgeActivity> controller = startReadyController();
        MobileBadgeActivity activity = controller.get();
        shadowOf(activity).clickMenuItem(R.id.menu_settings);
        idle();

        SeekBar printer = activity.findViewById(R.id.setting_rssi_printer_application);
        SeekBar industrial = activity.findViewById(R.id.setting_rssi_industrial_application);
        // The slider maximum is the negation of the printer minimum, so the progress runs from 0
        // to 66.
        assertEquals(-PhoneData.RSSI_PRINTER_SETTING_MIN, printer.getMax());
        // The default progress of 33 maps to the stored value -33, which is shown as -60.
        assertEquals(33, printer.getProgress());
        assertEquals("-60", text(activity, R.id.text_rssi_printer_application));
        // The phone ID is shown as hex, beginning with the eight ID bytes used in the handshake
        // test.
        assertTrue(text(activity, R.id.phone_id_display).startsWith("0123456789ABCDEF"));

        ((Switch) activity.findViewById(R.id.background_mode_switch)).setChecked(true);
        ((Switch) activity.findViewById(R.id.nfc_hce_switch)).setChecked(true);
        // Per the asserted points below, printer progress 0, 33 and 66 map to -54, -60 and -66, so
        // 44 maps to -62. Industrial progress 99 maps to -98.
        printer.setProgress(44);
        industrial.setProgress(99);
        idle();
        assertTrue(app.isBackgroundModeSettingOn.get());
        assertTrue(app.isNfcHceSettingOn.get());
        assertEquals(-62, app.currentThresholdRssiPrinterAt15cm.get());
        assertEquals(-98, app.currentThresholdRssiIndustrialAt15cm.get());
        assertEquals("-62", text(activity, R.id.text_rssi_printer_application));
        assertEquals("-98", text(activity, R.id.text_rssi_industrial_application));

        // Stopping the activity saves the settings; they are read back from app.getAppSettings.
        controller.pause().stop();
        SharedPreferences saved = app.getAppSettings();
        assertEquals(-62, saved.getInt(AppController.USER_RSSI_PRINTER_THRESHOLD_SETTING_KEY, 0));
        assertEquals(-98, saved.getInt(AppController.USER_RSSI_INDUSTRIAL_THRESHOLD_SETTING_KEY, 0));
        assertTrue(saved.getBoolean(AppController.BACKGROUND_MODE_SETTING_KEY, false));

        // the next start of the process restores them
        app.isBackgroundModeSettingOn.set(false);
        app.isNfcHceSettingOn.set(false);
        app.currentThresholdRssiPrinterAt15cm.set(0);
        // onCreate reloads the cleared fields from the saved settings.
        app.onCreate();
        assertTrue(app.isBackgroundModeSettingOn.get());
        assertTrue(app.isNfcHceSettingOn.get());
        assertEquals(-62, app.currentThresholdRssiPrinterAt15cm.get());
        assertEquals(-98, app.currentThresholdRssiIndustrialAt15cm.get());
    }

    @Test
    public void sliderConversionsMapTheSliderRangesOntoThresholds() {
        int offset = PhoneData.RSSI_PRINTER_SETTING_OFFSET;
        int min = PhoneData.RSSI_PRINTER_SETTING_MIN;
        int delta = PhoneData.RSSI_PRINTER_SETTING_DELTA;
        // the printer slider, 0 to 66 (the stored value is its negation), spans -54 to -66 dBm
        assertEquals(-54, app.convertRssiThresholdFromSlider(0, offset, min, delta));
        assertEquals(-66, app.convertRssiThresholdFromSlider(-66, offset, min, delta));
        assertEquals(-60, app.convertRssiThresholdFromSlider(-33, offset, min, delta));
        assertEquals(-33, app.convertRssiThresholdForSlider(-60, offset, min, delta));

        // the industrial slider, 0 to 99, spans -54 to -98 dBm; its round trip truncates
        offset = PhoneData.RSSI_INDUSTRIAL_SETTING_OFFSET;
        delta = PhoneData.RSSI_INDUSTRIAL_SETTING_DELTA;
        // The industrial minimum is passed directly as -99.
        assertEquals(-98, app.convertRssiThresholdFromSlider(-99, offset, -99, delta));
        // -60 maps to slider value -13, and -13 maps back to -59, one dBm away from the start.
        assertEquals(-13, app.convertRssiThresholdForSlider(-60, offset, -99, delta));
        assertEquals(-59, app.convertRssiThresholdFromSlider(-13, offset, -99, delta));
    }
}
