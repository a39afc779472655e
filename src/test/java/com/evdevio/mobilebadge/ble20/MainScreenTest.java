/*
 * Tests the main screen's status lines, RSSI bars, footer links, menu navigation and dialogs. A
 * status is pushed with app.getConnectionStatus().onNext and the looper is idled; the statusLines
 * helper output is then compared with an expected string. Menu items are clicked through the
 * activity shadow in pick, which idles so each fragment transaction has finished before the screen
 * is checked.
 */
package com.evdevio.mobilebadge.ble20;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evdevio.mobilebadge.ble20.BluetoothLE.StatusDisplayManagerForeground;
import com.evdevio.mobilebadge.ble20.enums.ConnectionStatus;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Jobs 5, 6 and 7: the main screen, the footer and the options menu.
 */
public class MainScreenTest extends AppTestBase {

    /**
     * Class of the fragment in the container, used to tell which screen is on top.
     */
    private static Class<?> topScreen(MobileBadgeActivity activity) {
        Fragment top = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        return top.getClass();
    }

    /**
     * Idling after the click completes the fragment transaction, so topScreen sees the new screen.
     */
    private static void pick(MobileBadgeActivity activity, int menuItem) {
        shadowOf(activity).clickMenuItem(menuItem);
        idle();
    }

    @Test
    public void statusLinesFollowEveryConnectionStatus() throws Exception {
        MobileBadgeActivity activity = startReady();
        // A LinkedHashMap keeps insertion order, which the entries after BleDisconnected rely on:
        // they expect the lines that the previous status left behind.
        Map<ConnectionStatus, String> shown = new LinkedHashMap<>();
        shown.put(ConnectionStatus.ScannerFault, "Scan|failed|||");
        shown.put(ConnectionStatus.BluetoothOff, "Bluetooth|is off|||");
        shown.put(ConnectionStatus.LocationPermissionNotGranted, "Location permission|not granted|Permission needed|for Bluetooth function|");
        shown.put(ConnectionStatus.DeviceDiscoveredByScanning, "Reader in vicinity||Please approach the reader||");
        shown.put(ConnectionStatus.BleConnectionRequested, "Connecting...||please wait...||");
        shown.put(ConnectionStatus.BleConnectionSuccessful, "Connection OK||Authenticating. Please wait...||");
        shown.put(ConnectionStatus.AuthenticationStarted, "Authentication|in progress...|please wait...||");
        shown.put(ConnectionStatus.AuthenticationSucceeded, "Authentication|successful|Please wait a few seconds|until next connection|");
        shown.put(ConnectionStatus.AuthenticationFailed, "Authentication|failed|||");
        shown.put(ConnectionStatus.BleDisconnected, "Disconnected||Please wait a few seconds|until next connection|");
        // these keep the lines as they are
        shown.put(ConnectionStatus.GattServerConnected, "Disconnected||Please wait a few seconds|until next connection|");
        // TimeoutStarted likewise leaves the BleDisconnected text in place.
        shown.put(ConnectionStatus.TimeoutStarted, "Disconnected||Please wait a few seconds|until next connection|");
        // Unlike the two entries before it, ScanStarted writes its own text.
        shown.put(ConnectionStatus.ScanStarted, "Ready to connect||Please approach the reader||");
        for (Map.Entry<ConnectionStatus, String> entry : shown.entrySet()) {
            app.getConnectionStatus().onNext(entry.getKey());
            idle();
            // The status name is the assert message, so a failure shows which status produced the
            // wrong lines.
            assertEquals(entry.getKey().name(), entry.getValue(), statusLines(activity));
        }

        // Bluetooth callbacks report from their own threads
        Thread bluetoothThread = new Thread(() -> app.getConnectionStatus().onNext(ConnectionStatus.BleConnectionRequested));
        bluetoothThread.start();
        // join ensures the status was sent before idle runs the main-thread work that redraws the
        // lines; the expected text differs from the ScanStarted text left by the loop.
        bluetoothThread.join();
        idle();
        assertEquals("Connecting...||please wait...||", statusLines(activity));
    }

    @Test
    public void rssiBarsAndTextsFollowTheFlattenedRssiAndTheThresholds() throws Exception {
        MobileBadgeActivity activity = startReady();
        // Ten identical readings per device type settle the shown value at the reading itself: -70
        // for the printer and -80 for the industrial device.
        for (int i = 0; i < 10; i++) {
            scan(PRINTER, -70);
            scan(ACCESS_CONTROL, -80);
        }
        ProgressBar printerBar = activity.findViewById(R.id.progress_bar_rssi_printer);
        assertEquals("-70 dBm; Short-range connection at -60",
                ((TextView) activity.findViewById(R.id.rssi_printer_value)).getText().toString());
        // The printer bar runs from the shared minimum up to the printer threshold, -60, and its
        // progress is the RSSI.
        assertEquals(StatusDisplayManagerForeground.RSSI_PROGRESS_BAR_MIN, printerBar.getMin());
        assertEquals(-60, printerBar.getMax());
        assertEquals(-70, printerBar.getProgress());
        // The industrial threshold is read from the app rather than hard-coded, so the expected
        // text follows its current value.
        int industrialThreshold = app.currentThresholdRssiIndustrialAt15cm.get();
        assertEquals("-80 dBm; Long-range connection at " + industrialThreshold,
                ((TextView) activity.findViewById(R.id.rssi_industrial_value)).getText().toString());
        assertEquals(-80, ((ProgressBar) activity.findViewById(R.id.progress_bar_rssi_industrial)).getProgress());
    }

    @Test
    public void footerOpensTheBrowserOnEveryScreen() {
        MobileBadgeActivity activity = startReady();
        // 0 stands for staying on the main screen; the other entries open each menu screen in turn
        // before the footer is clicked.
        for (int screen : new int[]{0, R.id.menu_settings, R.id.menu_requirements, R.id.menu_tester}) {
            if (screen != 0) {
                pick(activity, screen);
            }
            activity.findViewById(R.id.btn_web_link).performClick();
            assertEquals(app.getString(R.string.company_web_link), nextStartedActivity().getDataString());
            activity.findViewById(R.id.evdevio_logo_chameleon).performClick();
            assertEquals(app.getString(R.string.powered_by_web_link_app_developer), nextStartedActivity().getDataString());
            activity.findViewById(R.id.powered_by_evdevio).performClick();
            Intent browser = nextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals(app.getString(R.string.powered_by_web_link_app_developer), browser.getDataString());
        }
        // A string that is not a link starts no activity.
        activity.startBrowser("not a link");
        assertNull(nextStartedActivity());
    }

    @Test
    public void menuScreensToggleAndBackReturnsToTheMainScreen() {
        MobileBadgeActivity activity = startReady();
        int[] items = {R.id.menu_settings, R.id.menu_requirements, R.id.menu_tester};
        Class<?>[] screens = {SettingsFragment.class, RequirementsFragment.class, TesterFragment.class};
        for (int i = 0; i < items.length; i++) {
            pick(activity, items[i]);
            assertEquals(screens[i], topScreen(activity));
            // Picking the same item again toggles back to the main screen.
            pick(activity, items[i]);
            assertEquals(MainFragment.class, topScreen(activity));

            pick(activity, items[i]);
            // Back from a menu screen also returns to the main screen.
            activity.onBackPressed();
            idle();
            assertEquals(MainFragment.class, topScreen(activity));
        }
        // Back on the main screen finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutDialogShowsTheVersionAndLinksToTheRequirements() {
        MobileBadgeActivity activity = startReady();
        pick(activity, R.id.menu_about);
        Dialog about = ShadowDialog.getLatestDialog();
        // The About dialog shows a fixed version string.
        assertEquals("Version 2.1.2", ((TextView) about.findViewById(R.id.about_version)).getText().toString());

        TextView usage = about.findViewById(R.id.about_usage);
        Spanned text = (Spanned) usage.getText();
        // The first clickable span in the usage text covers the Requirements menu title.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(app.getString(R.string.menu_requirements),
                text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        // Clicking the span closes the dialog and opens the requirements screen, whose three
        // fields show their string resources.
        links[0].onClick(usage);
        idle();
        assertFalse(about.isShowing());
        assertEquals(RequirementsFragment.class, topScreen(activity));
        assertEquals(app.getString(R.string.supported_hardware),
                ((TextView) activity.findViewById(R.id.supported_hardware_display)).getText().toString());
        assertEquals(app.getString(R.string.min_firmware),
                ((TextView) activity.findViewById(R.id.min_firmware)).getText().toString());
        assertEquals(app.getString(R.string.download_link),
                ((TextView) activity.findViewById(R.id.download_link_display)).getText().toString());
    }

    @Test
    public void disclaimerAndLicencesDialogsOpen() {
        MobileBadgeActivity activity = startReady();
        pick(activity, R.id.menu_disclaimer);
        assertEquals(app.getString(R.string.disclaimer),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.disclaimer)).getText().toString());
        pick(activity, R.id.menu_licenses);
        Dialog licences = ShadowDialog.getLatestDialog();
        assertTrue(licences.isShowing());
        // The licences dialog has no disclaimer view, which tells it apart from the disclaimer
        // dialog.
        assertNull(licences.findViewById(R.id.disclaimer));
    }
}
