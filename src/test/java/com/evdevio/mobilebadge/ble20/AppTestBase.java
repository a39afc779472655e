package com.evdevio.mobilebadge.ble20;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evdevio.mobilebadge.ble20.BluetoothLE.BleConnector;
import com.evdevio.mobilebadge.ble20.BluetoothLE.BleGattServer;
import com.evdevio.mobilebadge.ble20.BluetoothLE.BleScanner;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * Starts the app as the manifest does, on a phone with Bluetooth and location on. The BLE classes
 * are process-wide singletons; each test gets fresh ones, as a new process would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};

    protected AppController app;

    @Before
    public void setUpPhone() throws Exception {
        for (Class<?> singleton : new Class<?>[]{BleScanner.class, BleGattServer.class, BleConnector.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        app = (AppController) RuntimeEnvironment.getApplication();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    protected void grantPermissions() {
        shadowOf(app).grantPermissions(PERMISSIONS);
    }

    /**
     * Answers the system's permission request as a user would.
     */
    protected void answerPermissionRequest(MobileBadgeActivity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    protected ActivityController<MobileBadgeActivity> start() {
        ActivityController<MobileBadgeActivity> controller = Robolectric.buildActivity(MobileBadgeActivity.class).setup();
        idle();
        return controller;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String statusLines(MobileBadgeActivity activity) {
        StringBuilder sb = new StringBuilder();
        for (int id : new int[]{R.id.status_line_1, R.id.status_line_2, R.id.status_line_3, R.id.status_line_4}) {
            sb.append(((TextView) activity.findViewById(id)).getText()).append('|');
        }
        return sb.toString();
    }

    protected static AlertDialog latestAlertDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
