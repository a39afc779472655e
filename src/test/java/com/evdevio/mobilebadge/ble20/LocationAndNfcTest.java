/*
 * Tests the location and NFC checks run at startup. Robolectric shadows turn off the GPS provider
 * or the NFC hardware before startReady, then each test reads the alert dialog left on screen and
 * presses one of its buttons. The outcome is checked through the next started intent's action, the
 * fragment in the container, or the latest toast.
 */
package com.evdevio.mobilebadge.ble20;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.nfc.NfcAdapter;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 3 and 4: the location check and the NFC check.
 */
public class LocationAndNfcTest extends AppTestBase {

    /**
     * The fragment now in R.id.container; tests compare its class to see which screen is up.
     */
    private Fragment topScreen(MobileBadgeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Reads the dialog's body text from the standard message view.
     */
    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void locationOffDialogOpensTheLocationSettings() {
        // GPS must be off before startReady so that the startup check finds location disabled.
        locationManager().setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        startReady();
        AlertDialog dialog = latestAlertDialog();
        assertEquals(app.getString(R.string.location_not_enabled), message(dialog));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the main looper run the click handler before the started intent is read.
        idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStartedActivity().getAction());
    }

    @Test
    public void cancelShowsTheLocationOffScreenUntilLocationIsOn() {
        locationManager().setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MobileBadgeActivity activity = startReady();
        // Cancelling the dialog shows the location-off screen instead of the main screen.
        latestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(LocationOffFragment.class, topScreen(activity).getClass());

        activity.findViewById(R.id.button_go_to_location_settings).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStartedActivity().getAction());

        locationManager().setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The providers-changed broadcast is sent by hand; once it is handled, MainFragment is on
        // top again.
        activity.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        idle();
        assertEquals(MainFragment.class, topScreen(activity).getClass());
    }

    @Test
    public void returningWithLocationOnKeepsTheScreenShown() {
        ActivityController<MobileBadgeActivity> controller = startReadyController();
        MobileBadgeActivity activity = controller.get();
        shadowOf(activity).clickMenuItem(R.id.menu_settings);
        idle();
        int backStackEntries = activity.getSupportFragmentManager().getBackStackEntryCount();

        // A full stop and restart with location on must keep the settings screen and add no
        // back-stack entries.
        controller.pause().stop().start().resume();
        idle();
        assertEquals(SettingsFragment.class, topScreen(activity).getClass());
        assertEquals(backStackEntries, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void nfcOffDialogOpensTheNfcSettingsOrWarns() {
        // All three shadows are needed for the adapter to exist yet report NFC disabled.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(false);
        startReady();
        AlertDialog dialog = latestAlertDialog();
        assertEquals(app.getString(R.string.nfc_not_enabled), message(dialog));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_NFC_SETTINGS, nextStartedActivity().getAction());

        // A second launch shows the NFC dialog again, this time answered with the negative button,
        // which leads to the toast.
        startReady();
        latestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(app.getString(R.string.nfc_not_enabled), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutNfcOnlyAToastSaysSo() {
        // With no NFC hardware, getDefaultAdapter returns null and the dialog step is replaced by
        // a toast.
        ShadowNfcAdapter.setNfcHardwareExists(false);
        startReady();
        assertNull(NfcAdapter.getDefaultAdapter(app));
        assertTrue(ShadowToast.showedToast(app.getString(R.string.nfc_not_available)));
    }
}
