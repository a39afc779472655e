/*
 * Drives the activity through its start under Robolectric and checks what it shows and starts: the
 * status lines, the GATT server and scanner, the firmware warning and its stored choice, and the
 * permission rationale. A test either grants the permissions before start, or answers the request
 * itself: it presses the rationale's positive button, then hands the result to the activity's
 * callback. The scanner is checked to stay idle until the permissions are granted. Status lines
 * are compared as one string, with bars between the lines.
 */
package com.evdevio.mobilebadge.ble20;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.widget.CheckBox;

import com.evdevio.mobilebadge.ble20.BluetoothLE.BleGattServer;
import com.evdevio.mobilebadge.ble20.BluetoothLE.BleScanner;
import com.evdevio.mobilebadge.ble20.enums.ConnectionStatus;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * Jobs 1 and 2: the start, the dialogs it shows, and the answer to the permission request.
 */
public class StartTest extends AppTestBase {

    @Test
    public void startsTheGattServerAndTheScanOnTheMainScreen() {
        // Granting before start means no rationale is needed, so the scanner can start at once.
        grantPermissions();
        MobileBadgeActivity activity = start().get();

        // The bars separate the status lines, so an empty line shows as nothing between two bars.
        assertEquals("Ready to connect||Please approach the reader||", statusLines(activity));
        assertTrue(BleGattServer.getInstance(app).isRunning());
        assertTrue(BleScanner.getInstance(app).isScanning());
        assertNotNull(activity.getSupportActionBar());
        assertEquals(MainFragment.class, activity.getSupportFragmentManager().findFragmentById(R.id.container).getClass());
    }

    @Test
    public void firmwareWarningClosesWithOkAndRemembersDoNotShowAgainAtOnce() {
        grantPermissions();
        start();
        // The firmware warning is the first dialog shown at start, so index 0 picks it.
        Dialog warning = ShadowDialog.getShownDialogs().get(0);
        assertTrue(warning.isShowing());

        ((CheckBox) warning.findViewById(R.id.cb_DialogDevPackUpgradeDoNotShowAgain)).setChecked(true);
        // Checking the box alone writes the setting, so the choice is stored at once rather than
        // on OK.
        assertTrue(app.getAppSettings().getBoolean(AppController.SHOW_DEVPACK_UPGRADE_DIALOG_SETTING_KEY, false));
        warning.findViewById(R.id.b_DialogDevPackUpgradeOK).performClick();
        assertFalse(warning.isShowing());

        // Clearing Robolectric's record of shown dialogs lets the second start be judged on its
        // own: with the setting stored, no dialog appears.
        ShadowDialog.reset();
        start();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void withoutPermissionsTheRationaleAsksForThem() {
        // No permissions are granted here, so the scanner stays off and the rationale is the
        // latest alert dialog.
        MobileBadgeActivity activity = start().get();
        assertFalse(BleScanner.getInstance(app).isScanning());

        // The positive button sends the request only after the looper runs, and the request must
        // list exactly PERMISSIONS, in order.
        latestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Arrays.asList(PERMISSIONS),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
    }

    /**
     * Shared path for the grant and deny tests: start without permissions, accept the rationale,
     * then give the chosen answer through answerPermissionRequest.
     */
    private MobileBadgeActivity startAndAnswerThePermissionRequest(boolean grant) {
        MobileBadgeActivity activity = start().get();
        latestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        answerPermissionRequest(activity, grant);
        return activity;
    }

    @Test
    public void deniedPermissionIsShownAndNothingScans() {
        MobileBadgeActivity activity = startAndAnswerThePermissionRequest(false);

        assertEquals("Location permission|not granted|Permission needed|for Bluetooth function|", statusLines(activity));
        assertEquals("Access location permission denied", ShadowToast.getTextOfLatestToast());
        assertFalse(BleScanner.getInstance(app).isScanning());
    }

    @Test
    public void locationWithoutTheBluetoothPermissionsCountsAsDenied() {
        MobileBadgeActivity activity = start().get();
        latestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Only fine location is granted in the shadow, and the result marks the first permission
        // granted and the other two denied, so location alone still yields
        // LocationPermissionNotGranted.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(1, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();

        assertEquals(ConnectionStatus.LocationPermissionNotGranted, status());
        assertFalse(BleScanner.getInstance(app).isScanning());
    }

    @Test
    public void grantedPermissionStartsTheScan() {
        MobileBadgeActivity activity = startAndAnswerThePermissionRequest(true);

        // A grant given through the request starts the scanner and brings back the ready status.
        assertTrue(BleScanner.getInstance(app).isScanning());
        assertEquals("Ready to connect||Please approach the reader||", statusLines(activity));
    }

    @Test
    public void bluetoothOffIsToldAndShown() {
        // Scanning that is always available is turned off as well, so with the adapter disabled
        // start reports Bluetooth as off.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBleScanAlwaysAvailable(false);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        MobileBadgeActivity activity = startReady();

        assertTrue(ShadowToast.showedToast("Bluetooth is not available"));
        assertEquals("Bluetooth|is off|||", statusLines(activity));
    }
}
