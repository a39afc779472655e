/*
 * Application-wide state for the badge app, created once per process. onCreate loads
 * "app.properties" from assets, opens the private "settings" preferences, restores the RSSI
 * thresholds and switches into bindable observable fields, and seeds the scan and connect
 * LiveData. Screens bind to these fields; the threshold fields come in raw and slider form, and
 * the setters of the slider forms keep the two in step. Connection state goes out through a
 * BehaviorSubject, and counter changes feed a connection-delay average. Accessors that read
 * preferences or properties need onCreate to have run first.
 */
package com.evdevio.mobilebadge.ble20;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.nfc.NfcAdapter;
import android.provider.Settings;
import android.util.Log;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.lifecycle.MutableLiveData;

import com.evdevio.mobilebadge.ble20.BluetoothLE.EvdevioDevice;
import com.evdevio.mobilebadge.ble20.BluetoothLE.ScanManager;
import com.evdevio.mobilebadge.ble20.BluetoothLE.StatusDisplayManager;
import com.evdevio.mobilebadge.ble20.enums.ConnectMethod;
import com.evdevio.mobilebadge.ble20.enums.ConnectTrigger;
import com.evdevio.mobilebadge.ble20.enums.ConnectionStatus;
import com.evdevio.mobilebadge.ble20.enums.ScanToggle;
import com.evdevio.mobilebadge.ble20.enums.ScanTriggeredFrom;
import com.evdevio.mobilebadge.ble20.enums.ScannerMode;
import com.evdevio.mobilebadge.ble20.utils.ConnectionAnalyser;
import com.evdevio.mobilebadge.ble20.utils.DeviceTester;
import com.evdevio.mobilebadge.ble20.utils.PhoneData;
import com.evdevio.mobilebadge.ble20.utils.ValueFlattener;

import io.reactivex.subjects.BehaviorSubject;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Properties;

public class AppController extends Application {

    /**
     * Null until setBleDevice is called; this class only stores it.
     */
    private EvdevioDevice mBleDevice;
    private static final String TAG = AppController.class.getSimpleName();
    public static final boolean BACKGROUND_MODE_ON_DEFAULT_SETTING = false;
    /**
     * Preference keys read in onCreate; they are public and not final, so other code can read the
     * same entries but can also reassign a key.
     */
    public static String USER_RSSI_PRINTER_THRESHOLD_SETTING_KEY = "user_rssi_printer_setting_key";
    public static String USER_RSSI_INDUSTRIAL_THRESHOLD_SETTING_KEY = "user_rssi_industrial_setting_key";
    public static String SHOW_DEVPACK_UPGRADE_DIALOG_SETTING_KEY = "show_dialog_devpack_upgrade_setting_key";
    public static String BACKGROUND_MODE_SETTING_KEY = "background_mode_setting_key";
    public static String NFC_HCE_SWITCH_SETTING_KEY = "nfc_hce_switch_setting_key";
    private static final boolean NFC_HCE_SWITCH_DEFAULT_SETTING = false;

    /**
     * Starting value of functionMode until setFunctionMode changes it.
     */
    public final static ScannerMode DEFAULT_MODE = ScannerMode.Foreground;

    private SharedPreferences appSettings;

    private String androidIdAsHexString = "NA";
    /**
     * Starts at BleDisconnected, and as a BehaviorSubject it replays the latest status to each new
     * subscriber, so a late observer still sees the current state.
     */
    private BehaviorSubject<ConnectionStatus> connectionStatus =
            BehaviorSubject.createDefault(ConnectionStatus.BleDisconnected);

    public  MutableLiveData<ScanToggle> getScanToggle() {
        return scanToggle;
    }

    /**
     * Empty until onCreate sets it to ENABLED; the same holds for connectTrigger and
     * connectMethod, which onCreate sets to NOT_TRIGGERED and ONE_TIME.
     */
    private MutableLiveData<ScanToggle> scanToggle = new MutableLiveData<>();

    public MutableLiveData<ConnectTrigger> getConnectTrigger() {
        return connectTrigger;
    }

    private MutableLiveData<ConnectTrigger> connectTrigger = new MutableLiveData<>();

    public MutableLiveData<ConnectMethod> getConnectMethod() {
        return connectMethod;
    }

    private MutableLiveData<ConnectMethod> connectMethod = new MutableLiveData<>();

    /**
     * Built while the instance is constructed, before onCreate, so it gets this object before the
     * settings and properties are loaded.
     */
    public DeviceTester deviceTester = new DeviceTester(this);

    public StatusDisplayManager getDisplayManager() {
        return displayManager;
    }

    /**
     * The manager replaced stops displaying and the new one starts, so only one follows the
     * connection status.
     */
    public void setDisplayManager(StatusDisplayManager displayManager) {
        if (this.displayManager != null) this.displayManager.disableDisplay(this);
        this.displayManager = displayManager;
        displayManager.enableDisplay(this);
    }

    private StatusDisplayManager displayManager;

    /**
     * Starts at the printer setting minimum; each reading passed to set is added to the flattener,
     * and the field stores the flattener's getMean result instead of the raw value.
     */
    public final ObservableInt currentRssiPrinter= new ObservableInt(PhoneData.RSSI_PRINTER_SETTING_MIN)
    {
       ValueFlattener flattener = new ValueFlattener();
       @Override
       @Bindable
       public int get() {
          return  super.get();
       }
       @Override
       public void set(int value) {
            flattener.addData(value);
            super.set(flattener.getMean());
       }
    };

    public final ObservableInt currentRssiIndustrial= new ObservableInt(PhoneData.RSSI_INDUSTRIAL_SETTING_MIN)
    {
        ValueFlattener flattener = new ValueFlattener();
        @Override
        @Bindable
        public int get() {
            return  super.get();
        }
        @Override
        public void set(int value)
        {
            flattener.addData(value);
            super.set(flattener.getMean());
        }
    };

    /**
     * Raw printer threshold; it has no setter override and is written by onCreate and by the
     * slider field below.
     */
    public final ObservableInt currentThresholdRssiPrinterAt15cm= new ObservableInt(){
        @Override
        @Bindable
        public int get() {
            return  super.get();
        }
    };

    /**
     * Slider form of the printer threshold; on the way to the raw form it goes through
     * convertRssiThresholdFromSlider.
     */
    public final ObservableInt currentThresholdRssiPrinterAt15cmConverted= new ObservableInt(){
        @Override
        @Bindable
        public int get() {
            return  super.get();
        }
        @Override
        @Bindable
        public void set(int val)
        {
            super.set(val);
            // Every slider change also rewrites the raw threshold, keeping the two fields in step.
            // A position that already shows the raw threshold keeps it, since the truncating round
            // trip could shift it.
            if (val != convertRssiThresholdForSlider(currentThresholdRssiPrinterAt15cm.get(),
                    PhoneData.RSSI_PRINTER_SETTING_OFFSET,
                    PhoneData.RSSI_PRINTER_SETTING_MIN,
                    PhoneData.RSSI_PRINTER_SETTING_DELTA))
                currentThresholdRssiPrinterAt15cm.set(convertRssiThresholdFromSlider(
                        val,
                        PhoneData.RSSI_PRINTER_SETTING_OFFSET,
                        PhoneData.RSSI_PRINTER_SETTING_MIN,
                        PhoneData.RSSI_PRINTER_SETTING_DELTA)
                );
        }
    };

    public final ObservableInt currentThresholdRssiIndustrialAt15cm= new ObservableInt(){
        @Override
        @Bindable
        public int get() {
            return  super.get();
        }
    };

    public final ObservableInt currentThresholdRssiIndustrialAt15cmConverted= new ObservableInt(){
        @Override
        @Bindable
        public int get() {
            return  super.get();
        }
        @Override
        @Bindable
        public void set(int val) {
            super.set(val);
            // Same guard as the printer slider, using the industrial offset, minimum and delta.
            if (val != convertRssiThresholdForSlider(currentThresholdRssiIndustrialAt15cm.get(),
                    PhoneData.RSSI_INDUSTRIAL_SETTING_OFFSET,
                    PhoneData.RSSI_INDUSTRIAL_SETTING_MIN,
                    PhoneData.RSSI_INDUSTRIAL_SETTING_DELTA))
                currentThresholdRssiIndustrialAt15cm.set(convertRssiThresholdFromSlider(
                        val,
                        PhoneData.RSSI_INDUSTRIAL_SETTING_OFFSET,
                        PhoneData.RSSI_INDUSTRIAL_SETTING_MIN,
                        PhoneData.RSSI_INDUSTRIAL_SETTING_DELTA)
                );
        }
    };

    public final ObservableField<String> rssiTresholdValueSource= new ObservableField<String>() {
        @Override
        @Bindable
        public String get() {
            return  super.get();
        }
    };

    /**
     * Written only by connectionCounter's setter in this class.
     */
    public final ObservableLong connectionDelayAverage=new ObservableLong(){
        @Override
        @Bindable
        public long get() {
            return  super.get();
        }
    };

    protected int convertRssiThresholdFromSlider(int input,int offset,int minimum, int delta)
        {
            // Integer arithmetic truncates toward zero, so the two conversions are not exact
            // inverses, and a minimum of zero throws ArithmeticException. For example, input 5,
            // delta 3, minimum 4 and offset 0 give 5*3*2/4 = 30/4 = 7.
            return (input * delta * 2 / minimum) + offset;
        };
    protected int convertRssiThresholdForSlider(int input,int offset,int minimum, int delta)
    {
        // Inverse of the conversion above, also truncating. Continuing the example, 7 gives 7*4/6
        // = 28/6 = 4, not the original 5, which is why the slider setters check before rewriting
        // the raw value. A delta of zero throws ArithmeticException.
        return ((input-offset) * minimum / (delta*2));
    };

    private boolean dialogDevPackUpgradeWarningDoNotShow = false;

    public boolean isDialogDevPackUpgradeWarningDoNotShow() {
        return dialogDevPackUpgradeWarningDoNotShow;
    }

    public void setDialogDevPackUpgradeWarningDoNotShow(boolean dialogDevPackUpgradeWarningDoNotShow) {
        this.dialogDevPackUpgradeWarningDoNotShow = dialogDevPackUpgradeWarningDoNotShow;
        // commit writes synchronously; appSettings is only set in onCreate, so calling this
        // earlier fails.
        appSettings.edit().putBoolean(SHOW_DEVPACK_UPGRADE_DIALOG_SETTING_KEY, dialogDevPackUpgradeWarningDoNotShow).commit();
    }

    public final ObservableBoolean isTestRunning = new ObservableBoolean(false) {
        @Override
        @Bindable
        public boolean get() {
            return super.get();
        }
    };
    ConnectionAnalyser connectionAnalyser = new ConnectionAnalyser();

    /**
     * Each nonzero value records the current time in the analyser, and zero clears it; either way
     * the delay average is refreshed.
     */
    public final ObservableInt connectionCounter = new ObservableInt(0) {
        @Override
        @Bindable
        public int get() {
            return super.get();
        }

        @Override
        public void set(int val) {
            if (connectionAnalyser != null) {
                if (val == 0) connectionAnalyser.clear();
                else connectionAnalyser.addTimeStamp(System.currentTimeMillis());
                connectionDelayAverage.set(connectionAnalyser.getAverage());
            }
            // The new count is stored after the average is updated, so observers notified of the
            // count already find a fresh connectionDelayAverage.
            super.set(val);
        }
    };

    /**
     * The setter does not write preferences; onCreate restores the value from
     * BACKGROUND_MODE_SETTING_KEY. The NFC HCE switch below works the same way with its own key.
     */
    public final ObservableBoolean isBackgroundModeSettingOn = new ObservableBoolean(BACKGROUND_MODE_ON_DEFAULT_SETTING) {
        @Override
        @Bindable
        public boolean get() {
            return super.get();
        }

        @Override
        @Bindable
        public void set(boolean val) {
            super.set(val);
        }
    };

    public final ObservableBoolean isNfcHceSettingOn = new ObservableBoolean(NFC_HCE_SWITCH_DEFAULT_SETTING) {
        @Override
        @Bindable
        public boolean get() {
            return super.get();
        }

        @Override
        @Bindable
        public void set(boolean val) {
            super.set(val);
        }
    };

    private ScannerMode functionMode = DEFAULT_MODE;

    public ScannerMode getFunctionMode() {
        return functionMode;
    }

    public void setFunctionMode(ScannerMode functionMode) {
        this.functionMode = functionMode;
    }

    private ScanTriggeredFrom scanTriggeredFrom;

    public ScanTriggeredFrom getScanTriggeredFrom() {
        return scanTriggeredFrom;
    }

    public void setScanTriggeredFrom(ScanTriggeredFrom scanTriggeredFrom) {
        this.scanTriggeredFrom = scanTriggeredFrom;
    }

    private boolean canAdvertise;

    /**
     * Returns false when the device has no Bluetooth adapter instead of failing.
     */
    public static boolean isBluetoothEnabled() {
        BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
        if (bt != null)
            return bt.isEnabled();
        else
            return false;
    }

    /**
     * True when an NFC adapter exists, whether or not NFC is switched on.
     */
    public static boolean isNfcAvailable(Context context) {
        return (NfcAdapter.getDefaultAdapter(context) != null);
    }

    public SharedPreferences getAppSettings() {
        return appSettings;
    }

    private Properties appProperties;

    @Override
    public void onCreate() {
        super.onCreate();
        // Properties load before anything else, so getAppProperty works once onCreate returns.
        appProperties = setUpProperties();

        appSettings = getSharedPreferences("settings", Context.MODE_PRIVATE);

        // restore saved thresholds, falling back to defaults
        currentThresholdRssiPrinterAt15cm.set(appSettings.getInt(USER_RSSI_PRINTER_THRESHOLD_SETTING_KEY, PhoneData.RSSI_DEVICE_THRESHOLD_AT_15CM));
        // Setting the slider value runs its setter, which keeps the raw threshold just restored,
        // as the slider then shows it. The raw value must be set first, because the conversion
        // reads it.
        currentThresholdRssiPrinterAt15cmConverted.set(convertRssiThresholdForSlider(currentThresholdRssiPrinterAt15cm.get(),
                PhoneData.RSSI_PRINTER_SETTING_OFFSET,
                PhoneData.RSSI_PRINTER_SETTING_MIN,
                PhoneData.RSSI_PRINTER_SETTING_DELTA));

        // Same order as for the printer: raw value first, then the slider value derived from it.
        currentThresholdRssiIndustrialAt15cm.set(appSettings.getInt(USER_RSSI_INDUSTRIAL_THRESHOLD_SETTING_KEY, PhoneData.RSSI_DEVICE_THRESHOLD_AT_15CM));
        currentThresholdRssiIndustrialAt15cmConverted.set(convertRssiThresholdForSlider(currentThresholdRssiIndustrialAt15cm.get(),
                PhoneData.RSSI_INDUSTRIAL_SETTING_OFFSET,
                PhoneData.RSSI_INDUSTRIAL_SETTING_MIN,
                PhoneData.RSSI_INDUSTRIAL_SETTING_DELTA));

        isBackgroundModeSettingOn.set(appSettings.getBoolean(BACKGROUND_MODE_SETTING_KEY, BACKGROUND_MODE_ON_DEFAULT_SETTING));
        isNfcHceSettingOn.set(appSettings.getBoolean(NFC_HCE_SWITCH_SETTING_KEY, NFC_HCE_SWITCH_DEFAULT_SETTING));

        // The flag is read from the preference under SHOW_DEVPACK_UPGRADE_DIALOG_SETTING_KEY, the
        // same key its setter writes, and defaults to false.
        dialogDevPackUpgradeWarningDoNotShow = appSettings.getBoolean(SHOW_DEVPACK_UPGRADE_DIALOG_SETTING_KEY, false);

        /**  BLE stuff **/
        connectMethod.setValue(ConnectMethod.ONE_TIME);
        // These setValue calls run on the main thread, which LiveData.setValue requires;
        // afterwards each getter returns a non-empty LiveData.
        scanToggle.setValue(ScanToggle.ENABLED);
        connectTrigger.setValue(ConnectTrigger.NOT_TRIGGERED);

        // Stores the secure ANDROID_ID in a static field of PhoneData, which other code then
        // reads.
        PhoneData.ANDROID_ID_AS_HEX_STRING = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public void onTerminate() {
        // Stops background scanning before the application ends.
        ScanManager.stopBackgroundScanning(this);
        Log.d(TAG, "onTerminate() called, ScanManager.stopBackgroundScanning() called ");
        super.onTerminate();
    }

    private Properties setUpProperties() {
        Properties appProperties = new Properties();
        AssetManager assetManager = getApplicationContext().getAssets();
        InputStream appPropertiesStream = null;
        try {
            appPropertiesStream = assetManager.open("app.properties");
            Log.d(TAG, "file app.properties open");
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // Reads key=value lines from the asset; a failure here is logged as a stack trace and
            // the object is returned with whatever was loaded.
            appProperties.load(appPropertiesStream);
            appPropertiesStream.close();
            Log.d(TAG, "appProperties loaded");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return appProperties;
    }

    /**
     * Throws IllegalArgumentException naming the key when it is absent, so a missing entry fails
     * loudly instead of returning null.
     */
    public String getAppProperty(String key) {
        if (!appProperties.containsKey(key)) {
            throw new IllegalArgumentException(MessageFormat.format("Missing value for key {0}!", key));
        }

        return appProperties.getProperty(key);
    }

    public BehaviorSubject<ConnectionStatus> getConnectionStatus() {
        return connectionStatus;
    }

    public EvdevioDevice getBleDevice() {
        return mBleDevice;
    }

    public void setBleDevice(EvdevioDevice bleDevice) {
        mBleDevice = bleDevice;
    }

    public void setCanAdvertise(boolean canAdvertise) {
        this.canAdvertise = canAdvertise;
    }

    public boolean canAdvertise() {
        return canAdvertise;
    }
}
