/*
 * Hosts the app's single screen: it swaps fragments in one container in response to navigation
 * events, and drives Bluetooth LE scanning, background mode and NFC prompts around the activity
 * lifecycle. onCreate registers a GPS provider receiver and subscribes to NavigationViewModel's
 * LiveData, so each setNavigationEvent call from menu items, the back key or dialog buttons flows
 * through setupSubscriptions into addFragment or a dialog. onStart moves the shared AppController
 * state to foreground, stops background scanning and clears notifications, then either asks for
 * location and Bluetooth permissions or starts the foreground connection scan. onStop reverses
 * this, optionally starting background scanning, and persists the settings.
 */
package com.evdevio.mobilebadge.ble20;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.evdevio.mobilebadge.ble20.BluetoothLE.BleGattServer;
import com.evdevio.mobilebadge.ble20.BluetoothLE.BleScanner;
import com.evdevio.mobilebadge.ble20.BluetoothLE.ScanManager;
import com.evdevio.mobilebadge.ble20.BluetoothLE.StatusDisplayManager;
import com.evdevio.mobilebadge.ble20.databinding.ActivityMobileBadgeBinding;
import com.evdevio.mobilebadge.ble20.enums.ConnectionStatus;
import com.evdevio.mobilebadge.ble20.enums.NavigationEvents;
import com.evdevio.mobilebadge.ble20.enums.ScanTriggeredFrom;
import com.evdevio.mobilebadge.ble20.enums.ScannerMode;
import com.evdevio.mobilebadge.ble20.models.BaseViewModel;
import com.evdevio.mobilebadge.ble20.models.NavigationViewModel;
import com.evdevio.mobilebadge.ble20.nfc.IsoDepTransceiver;
import com.evdevio.mobilebadge.ble20.services.AdvertiserService;
import com.evdevio.mobilebadge.ble20.utils.BackgroundNotifications;
import com.evdevio.mobilebadge.ble20.utils.GpsReceiver;
import com.evdevio.mobilebadge.ble20.utils.PhoneData;

/**
 * Also receives permission results, GPS on/off callbacks as the GpsReceiver LocationCallback, tags
 * found in NFC reader mode, and results from the IsoDep transceiver thread.
 */
public class MobileBadgeActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback,
        GpsReceiver.LocationCallback, IsoDepTransceiver.OnMessageReceived, NfcAdapter.ReaderCallback {
    private static final String TAG = MobileBadgeActivity.class.getSimpleName();
    /**
     * Requested with code 1 by checkPermissions when external storage write is missing; it holds
     * the storage permissions plus the same location and Bluetooth set as PERMISSIONS_LOCATION.
     */
    private static String[] PERMISSIONS_STORAGE
            = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_PRIVILEGED};

    /**
     * Requested by checkPermissions only when storage write is already granted but Bluetooth scan
     * is not.
     */
    private static String[] PERMISSIONS_LOCATION
            = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_PRIVILEGED};

    private ActivityMobileBadgeBinding binding;
    /**
     * Reassigned each time a MAIN navigation event creates a fresh MainFragment.
     */
    MainFragment mMainFragment;
    /**
     * Public so fragments can bind their footer to it; link clicks from the footer reach
     * startBrowser through it.
     */
    public FooterViewModel footerViewModel;
    private NavigationViewModel navigationViewModel;
    private GpsReceiver gpsReceiver;
    /**
     * Static, so it is computed once, when the class is initialised, from PhoneData's extended
     * Android ID in hex.
     */
    public static String NFC_EnteredID = PhoneData.getExtendedAndroidIdAsHexString();
    private BleGattServer mBluetoothGattServer;
    private BleScanner mBleScanner;
    private NfcAdapter nfcAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates the layout and keeps the binding; its toolbar becomes the action bar further
        // down.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mobile_badge);

        // Scoped to this activity, so every caller asking this activity for NavigationViewModel
        // gets the same instance, and it survives configuration changes.
        navigationViewModel = ViewModelProviders.of(this).get(NavigationViewModel.class);
        footerViewModel = new FooterViewModel();

        // Is Bluetooth supported on this device?
        enableBluetoothIfDisabled();

        // Register the receiver for GPS switch on/off events
        gpsReceiver = new GpsReceiver(this);
        // Unregistered in onDestroy; this activity is passed in as the receiver's
        // LocationCallback, whose method here is onLocationSettingChanged.
        this.registerReceiver(gpsReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));

        // Other UI stuff
        setSupportActionBar(binding.toolbar);

        // Create observers and subscribers
        setupSubscriptions();
        // Posts MAIN so the observer adds the first MainFragment, which goes on the back stack
        // like every other fragment addFragment adds.
        navigationViewModel.setNavigationEvent(NavigationEvents.MAIN);

        // Instantiate BluetoothLE GattServer
        mBluetoothGattServer = BleGattServer.getInstance(this.getApplication());

        // NFC adapter, null if the device has no NFC
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);

        // Keep the screen on
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void enableBluetoothIfDisabled() {
        // Only shows a toast when AppController.isBluetoothEnabled is false; nothing is switched
        // on here and onCreate continues either way.
        if (!AppController.isBluetoothEnabled())
        {
            Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * True only when fine location, Bluetooth connect and Bluetooth scan are all granted, the
     * three that requestPermissionLocation asks for; onStart uses it to choose between the
     * rationale dialog and starting the scan.
     */
    private boolean isPermissionLocationGranted() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * Request code 1 is the only code onRequestPermissionsResult handles.
     */
    private void requestPermissionLocation() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION
                        , Manifest.permission.BLUETOOTH_CONNECT
                        , Manifest.permission.BLUETOOTH_SCAN
                },
                1);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 comes from both requestPermissionLocation and checkPermissions; either way the
        // result is judged by re-checking with isPermissionLocationGranted rather than by the
        // individual grantResults entries.
        if (requestCode == 1)
        {
            // Granted only when all three permissions that requestPermissionLocation asks for are.
            // An empty or null result array, as from an interrupted request, counts as denied.
            int hasLocationPermission = grantResults != null && grantResults.length != 0 && isPermissionLocationGranted() ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;

            if (hasLocationPermission == PackageManager.PERMISSION_DENIED)
            {
                // Without location permission no BLE connection is possible
                ((AppController) getApplication()).getConnectionStatus().onNext(ConnectionStatus.LocationPermissionNotGranted);
                Toast.makeText(getApplicationContext(), "Access location permission denied", Toast.LENGTH_LONG).show();
                Log.d(TAG,"permission.ACCESS_FINE_LOCATION denied");
            }
            else if (hasLocationPermission == PackageManager.PERMISSION_GRANTED)
            {
                Toast.makeText(getApplicationContext(), "Access Location permission granted", Toast.LENGTH_LONG).show();
                Log.d("onCreate","permission.ACCESS_FINE_LOCATION granted");
                onLocationSettingChanged(); // display the warning to enable location

                // Starts the foreground scan unless BleScanner already reports one running, so a
                // grant that follows onStart's rationale dialog does not start a second scan.
                checkAndStartScanningForConnection();
                Log.d(TAG, "checkAndStartScanningForConnection called after permission grant, enable: true");
            }
        }
    }

    // NFC read calls this method
    @Override
    public void onMessage(final byte[] message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void onError(Exception exception) {
        // Routes transceiver errors into onMessage as the exception message's bytes, encoded with
        // the platform default charset.
        this.onMessage(exception.getMessage().getBytes());
    }

    @Override
    public void onTagDiscovered(Tag tag) {
        // The APDU exchange with the tag runs on a new thread for each discovered tag, so this
        // reader callback returns at once; results come back through onMessage or onError.
        IsoDep isoDep = IsoDep.get(tag);
        IsoDepTransceiver transceiver = new IsoDepTransceiver(isoDep, MobileBadgeActivity.this);
        new Thread(transceiver).start();
    }

    /**
     * Decides whether the adapter can do LE advertising and stores the flag in AppController,
     * where startService reads it. When no BluetoothManager is available the flag is left
     * unchanged and only a toast is shown. Example: an adapter without multiple-advertisement
     * support but with a non-null BluetoothLeAdvertiser still ends with canAdvertise true, because
     * every listed condition must fail before it becomes false.
     */
    private void checkCanAdvertise() {
        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        boolean canAdvertise = true;
        if (bluetoothManager != null) {
            BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
            // Extended and periodic advertising queries exist only from API 26, hence the version
            // split; older versions check just multiple advertisement and the advertiser.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!bluetoothAdapter.isMultipleAdvertisementSupported()
                        && !bluetoothAdapter.isLeExtendedAdvertisingSupported()
                        && !bluetoothAdapter.isLePeriodicAdvertisingSupported()
                        && bluetoothAdapter.getBluetoothLeAdvertiser() == null) {
                    canAdvertise = false;
                }
            } else if (!bluetoothAdapter.isMultipleAdvertisementSupported()
                    && bluetoothAdapter.getBluetoothLeAdvertiser() == null) {
                canAdvertise = false;
            }
            ((AppController) getApplication()).setCanAdvertise(canAdvertise);
        } else {
            Toast.makeText(this, getString(R.string.bt_null), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    /**
     * Settings, Requirements and Tester toggle: picking the item while it is the current navigation
     * event acts like Back. The check reads the last LiveData value, not the back stack.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_settings:
                if (NavigationEvents.SETTINGS.equals(navigationViewModel.getNavigationLiveData().getValue())) {
                    onBackPressed();
                } else {
                    navigationViewModel.setNavigationEvent(NavigationEvents.SETTINGS);
                }
                break;
            case R.id.menu_requirements:
                if (NavigationEvents.REQUIREMENTS.equals(navigationViewModel.getNavigationLiveData().getValue())) {
                    onBackPressed();
                } else {
                    navigationViewModel.setNavigationEvent(NavigationEvents.REQUIREMENTS);
                }
                break;
            case R.id.menu_tester:
                if (NavigationEvents.TESTER.equals(navigationViewModel.getNavigationLiveData().getValue())) {
                    onBackPressed();
                } else {
                    navigationViewModel.setNavigationEvent(NavigationEvents.TESTER);
                }
                break;
            case R.id.menu_about:
                // About, disclaimer and licenses open dialogs rather than fragments, so they have
                // no toggle and do not touch the back stack.
                navigationViewModel.setNavigationEvent(NavigationEvents.ABOUT);
                break;
            case R.id.menu_disclaimer:
                navigationViewModel.setNavigationEvent(NavigationEvents.DISCLAMER);
                break;
            case R.id.menu_licenses:
                navigationViewModel.setNavigationEvent(NavigationEvents.LICENSES);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Storage is checked first: if storage write is missing, the full storage list, which also
     * covers location and Bluetooth, is requested; otherwise the location list is requested only
     * when Bluetooth scan is missing. Both use request code 1, so results land in the same branch
     * of onRequestPermissionsResult.
     */
    private void checkPermissions() {
        // Check if we have external storage permission
        int permissionExternal = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionLocation = ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN);
        if (permissionExternal != PackageManager.PERMISSION_GRANTED) {
            // No permission granted, request it
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 1);
        } else if (permissionLocation != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, PERMISSIONS_LOCATION, 1);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!((AppController) this.getApplication()).isDialogDevPackUpgradeWarningDoNotShow())
            showDevPackUpgradeWarningDialog(); // open warning dialog each time the app starts unless user confirm the [do not show again] checkbox

        // Only in Background function mode is a background scan stopped here; onStop is where
        // background scanning is started.
        if (((AppController) this.getApplication()).getFunctionMode()== ScannerMode.Background )
        {
            ScanManager.stopBackgroundScanning(getApplicationContext());
        }

        ((AppController) getApplication()).setScanTriggeredFrom(ScanTriggeredFrom.Foreground);
        ((AppController) getApplication()).setDisplayManager(StatusDisplayManager.getManager(StatusDisplayManager.Type.Foreground, getApplicationContext()));

        // cancel any background notifications
        BackgroundNotifications.cancelNotificationBleBackgroundMode(getApplicationContext());
        BackgroundNotifications.cancelNotificationBleScanStatus(getApplicationContext());

        // Reset the authentication state of the Gatt server
        BleGattServer gattService = BleGattServer.getInstance(getApplicationContext());
        // Runs on every start, so each return to the foreground begins with the server's
        // authentication state reset.
        gattService.resetAuthenticationState();

        // Cleared only while NFC is on, the same condition under which onStop posts it.
        if (nfcAdapter != null && nfcAdapter.isEnabled()) {
            BackgroundNotifications.cancelNotificationNfcBackgroundMode(getApplicationContext());
            Log.d(TAG, "onStop: cancel NfcBackground notification requested");
        }
        // Prompts on each start while NFC is off, or toasts when the device has none; it does not
        // change reader mode.
        initNfcHceFunction();

        // Without all three permissions a non-cancelable rationale dialog is shown and its OK
        // triggers the request; the GPS check and scan then run from onRequestPermissionsResult.
        // With them granted, both run right away.
        if(!isPermissionLocationGranted())
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setMessage("Mobile Badge BLE NFC app collects location data to enable bluetooth feature even when the app is closed or not in use.")
                    .setCancelable(false)
                    .setPositiveButton("OK", (dialog, id) -> requestPermissionLocation());
            AlertDialog alert = builder.create();
            alert.show();
        }
        else {
            onLocationSettingChanged(); // display the warning to enable location
            checkAndStartScanningForConnection();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Only the NFC-off case shows a dialog; with NFC on nothing happens. Either button posts MAIN,
     * which adds another MainFragment on top of the back stack.
     */
    private void initNfcHceFunction() {
        if (nfcAdapter != null) {
            if (!nfcAdapter.isEnabled()) {
                new AlertDialog.Builder(this)
                        .setMessage(getResources().getString(R.string.nfc_not_enabled))
                        .setPositiveButton(
                                getResources().getString(R.string.open_wireless_nfc_settings),
                                (dialog, which) -> {
                                    startActivity(new Intent(android.provider.Settings.ACTION_NFC_SETTINGS));
                                    navigationViewModel.setNavigationEvent(NavigationEvents.MAIN);
                                }
                        )
                        .setNegativeButton(
                                getString(R.string.cancel),
                                (dialog, which) -> {
                                    navigationViewModel.setNavigationEvent(NavigationEvents.MAIN);
                                    Toast.makeText(this, R.string.nfc_not_enabled, Toast.LENGTH_LONG)
                                            .show();
                                })
                        .show();
            }
        } else {
            Toast.makeText(this, R.string.nfc_not_available, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Turns reader mode off, leaving the device free for NFC card emulation instead of reading
     * tags.
     */
    private void startNfcHceFunction() {
        if (nfcAdapter != null) {
            nfcAdapter.disableReaderMode(this);
        }
    }

    /**
     * Turns reader mode on for NFC-A tags, skipping the NDEF check, with this activity as the
     * ReaderCallback so onTagDiscovered receives tags; while reader mode is on, card emulation is
     * suspended. The platform requires the activity to be resumed when this is called.
     */
    private void stopNfcHceFunction() {
        if (nfcAdapter != null) {
            final int flags = NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK;
            nfcAdapter.enableReaderMode(this, this, flags, null);
        }
    }

    /**
     * The isScanning guard keeps the repeated calls from onStart and the permission result from
     * starting a second scan while BleScanner reports one in progress.
     */
    private void checkAndStartScanningForConnection(){
        if(!BleScanner.getInstance(this.getApplicationContext()).isScanning()) { // check if the scan is already started (finding BLE devices)
            Log.d(TAG, "startScanningForConnection called");
            ScanManager.startScanningForConnection(this.getApplicationContext());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Foreground scanning stops on every stop; background scanning takes over only if the
        // background setting is on.
        ScanManager.stopScanningForConnection(getApplicationContext());

        // Background mode is switched on in the settings
        if (((AppController) this.getApplication()).isBackgroundModeSettingOn.get()) {
            ScanManager.startBackgroundScanning(this.getApplicationContext());
            BackgroundNotifications.displayNotificationBleBackgroundMode(getApplicationContext());
            Log.d(TAG, "onStop: startBleBackgroundScanning() called");
        }

        // Save the settings
        ((AppController) this.getApplication()).getAppSettings().edit()
                .putInt(AppController.USER_RSSI_PRINTER_THRESHOLD_SETTING_KEY, ((AppController) getApplication()).currentThresholdRssiPrinterAt15cm.get())
                .putInt(AppController.USER_RSSI_INDUSTRIAL_THRESHOLD_SETTING_KEY, ((AppController) getApplication()).currentThresholdRssiIndustrialAt15cm.get())
                .putBoolean(AppController.BACKGROUND_MODE_SETTING_KEY, ((AppController) getApplication()).isBackgroundModeSettingOn.get())
                .putBoolean(AppController.NFC_HCE_SWITCH_SETTING_KEY,  ((AppController) getApplication()).isNfcHceSettingOn.get()).apply();

        // Posted whenever NFC is on, independent of the background scan setting; onStart cancels
        // it again.
        if (nfcAdapter != null && nfcAdapter.isEnabled()) {
            BackgroundNotifications.displayNotificationNfcBackgroundMode(getApplicationContext());
            Log.d(TAG, "onStop: startNfcBackground notification requested");
        }

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy called, connectedBluetoothDevice == null");
        // Pairs with the registration in onCreate; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(gpsReceiver);
        Log.d(TAG, "onDestroy : unregister receiver " + gpsReceiver);

        super.onDestroy();
    }

    /**
     * Starts AdvertiserService only when its static running flag is clear and checkCanAdvertise
     * recorded advertising support.
     */
    private void startService() {
        if (AdvertiserService.running || !((AppController) getApplication()).canAdvertise()) {
            return;
        }
        startService(getServiceIntent(this));
    }

    private void stopService() {
        // Stops the service only while its running flag is set.
        if (AdvertiserService.running) {
            stopService(getServiceIntent(this));
        }
    }

    private static Intent getServiceIntent(Context context) {
        return new Intent(context, AdvertiserService.class);
    }


    @Override
    public void onBackPressed() {
        // Settings, requirements and tester go back by posting MAIN, which adds a new MainFragment
        // rather than popping the stack. getTopFragment maps any tag it does not list,
        // LocationOffFragment's included, to MAIN, so back from those finishes the activity.
        if (NavigationEvents.SETTINGS.equals(getTopFragment()) || NavigationEvents.REQUIREMENTS.equals(getTopFragment()) || NavigationEvents.TESTER.equals(getTopFragment())) {
            navigationViewModel.setNavigationEvent(NavigationEvents.MAIN);
        } else if (NavigationEvents.MAIN.equals(getTopFragment())) finish();
        else super.onBackPressed();
    }

    /**
     * Maps the name of the newest back-stack entry, which addFragment sets to the fragment's
     * simple class name, to a navigation event. An empty stack and any unlisted name give MAIN.
     * Example: after MAIN then SETTINGS the stack holds two entries, entry 1 is named
     * SettingsFragment, and the result is SETTINGS.
     */
    public NavigationEvents getTopFragment() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            return NavigationEvents.MAIN;
        }
        final String fragmentTag = getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1).getName();
        NavigationEvents ret = NavigationEvents.MAIN;
        if (MainFragment.class.getSimpleName().equals(fragmentTag)) {
            ret = NavigationEvents.MAIN;
        } else if (SettingsFragment.class.getSimpleName().equals(fragmentTag)) {
            ret = NavigationEvents.SETTINGS;
        } else if (RequirementsFragment.class.getSimpleName().equals(fragmentTag)) {
            ret = NavigationEvents.REQUIREMENTS;
        } else if (TesterFragment.class.getSimpleName().equals(fragmentTag)) {
            ret = NavigationEvents.TESTER;
        }

        return ret;
    }


    private void setupSubscriptions() {
        // The observer is bound to this activity's lifecycle, so a recreated activity observing
        // the retained ViewModel receives the last event again and adds that fragment once more.
        navigationViewModel.getNavigationLiveData().observe(this, navigationEvents -> {
            if (navigationEvents != null) {
                switch (navigationEvents) {
                    case MAIN:
                        // The field always refers to the most recently created MainFragment.
                        addFragment(mMainFragment = MainFragment.newInstance());
                        break;
                    case SETTINGS:
                        addFragment(SettingsFragment.newInstance());
                        break;
                    case REQUIREMENTS:
                        addFragment(RequirementsFragment.newInstance());
                        break;
                    case TESTER:
                        addFragment(TesterFragment.newInstance());
                        break;
                    case LOCATION_OFF:
                        // Reached from the cancel button of the dialog in
                        // onLocationSettingChanged.
                        addFragment(LocationOffFragment.newInstance());
                        break;
                    case DISCLAMER:
                        // Dialogs are not fragments, so the back stack and getTopFragment stay as
                        // they were.
                        showDisclaimerDialog();
                        break;
                    case LICENSES:
                        showLicensesDialog();
                        break;
                    case ABOUT:
                        showAboutDialog();
                        break;
                }
            }
        });
    }

    /**
     * Replaces whatever is in the container and records the change on the back stack, using the
     * simple class name as both fragment tag and back-stack name; getTopFragment depends on that
     * name. commitAllowingStateLoss lets navigation run even after the state is saved, at the cost
     * that this change may be lost if the activity is recreated.
     */
    public void addFragment(Fragment fragment) {
        final FragmentTransaction transaction =
                getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment, fragment.getClass().getSimpleName());
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.commitAllowingStateLoss();
    }

    public void startBrowser(final String url) {
        // URLs that URLUtil rejects are ignored without any feedback.
        if (URLUtil.isValidUrl(url)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    /**
     * Builds the usage text from two string parts around the requirements menu title and makes
     * only that title clickable; a click closes the dialog and navigates to requirements.
     */
    private void showAboutDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.about);
        dialog.setTitle("About the App");
        final TextView usageTv = dialog.findViewById(R.id.about_usage);
        // Making Bluetooth requirements page clickable, start with detecting positions of this part of text
        String strReq = getResources().getString(R.string.menu_requirements);
        String strToLink = getResources().getString(R.string.usage_about_msg_p1) + strReq + getResources().getString(R.string.usage_about_msg_p2);
        // Example: with parts "See " and " page" around "Requirements", start is 4 and end is 16.
        // indexOf finds the first occurrence, so if the first part already contains the title, the
        // link lands there.
        final int start = strToLink.indexOf(strReq), end = start + strReq.length();
        SpannableString ss = new SpannableString(strToLink);
        ClickableSpan clickableSpan = new ClickableSpan(){
            @Override
            public void onClick(View textView) {
                dialog.dismiss();
                navigationViewModel.setNavigationEvent(NavigationEvents.REQUIREMENTS);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
            }
        };
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span outside the link.
        ss.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        usageTv.setText(ss);
        // LinkMovementMethod is what routes taps on the text to the ClickableSpan.
        usageTv.setMovementMethod(LinkMovementMethod.getInstance());
        final TextView textView = dialog.findViewById(R.id.about_version);
        textView.setText("Version 2.1.2");
        dialog.show();
    }

    private void showDisclaimerDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.disclaimer);
        dialog.setTitle("Disclaimer");
        dialog.show();
    }

    /**
     * Shown from onStart until the checkbox has been ticked; the OK button only dismisses it.
     */
    private void showDevPackUpgradeWarningDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_devpack_update_warning);
        dialog.setTitle(getString(R.string.dialog_warning_devpack_upgrade_title));
        Button dialogOK = dialog.findViewById(R.id.b_DialogDevPackUpgradeOK);
        dialogOK.setOnClickListener(v -> {
            dialog.dismiss();
        });
        CheckBox dialogDoNotShowCb = dialog.findViewById(R.id.cb_DialogDevPackUpgradeDoNotShowAgain);
        // Each toggle stores the current state, so unticking before closing makes the dialog
        // appear again on later starts.
        dialogDoNotShowCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Remember the "do not show again" choice
            ((AppController) getApplication()).setDialogDevPackUpgradeWarningDoNotShow(buttonView.isChecked());
        });

        dialog.show();
    }

    private void showLicensesDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.licenses);
        dialog.setTitle("Licenses");
        dialog.show();
    }

    /**
     * Runs from onStart, after a permission grant and whenever the receiver reports a provider
     * change. Only the GPS provider is checked.
     */
    @Override
    public void onLocationSettingChanged() {
        if(!AppController.isBluetoothEnabled())
            return; // toast already shown in onCreate
        boolean isEnabled = false;
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            // Any exception, including from a null LocationManager, leaves isEnabled false, so the
            // dialog is shown.
            isEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            Log.d(TAG, "onLocationSettingChanged: ", ex);
        }

        if (!isEnabled)
        {
            new AlertDialog.Builder(this)
                    .setMessage(getResources().getString(R.string.location_not_enabled))
                    .setPositiveButton(
                            getResources().getString(R.string.open_location_settings),
                            (dialog, which) -> {
                                // Show location settings when the user acknowledges the alert dialog
                                startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                navigationViewModel.setNavigationEvent(NavigationEvents.MAIN);
                            }
                    )
                    .setNegativeButton(
                            getString(R.string.cancel),
                            (dialog, which) -> {
                                navigationViewModel.setNavigationEvent(NavigationEvents.LOCATION_OFF);
                                Toast.makeText(this, "The bluetooth function requires Location setting to be on", Toast.LENGTH_LONG)
                                        .show();
                            })
                    .show();
            return;
        }

        // Reached only when GPS is on: the Location-off screen gives way to the main screen, any
        // other screen stays. The dialog's positive button also ends in a MAIN navigation event,
        // its cancel in LOCATION_OFF.
        if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof LocationOffFragment)
            navigationViewModel.setNavigationEvent(NavigationEvents.MAIN);
    }

    /**
     * Non-static inner class, so each instance holds this activity and routes footer link clicks
     * to its startBrowser.
     */
    public class FooterViewModel extends BaseViewModel {
        public void openLinkWithBrowser(final String url) {
            startBrowser(url);
        }
    }

    public void startServiceRequest() {

    }

    public void stopServiceRequest() {

    }

}
