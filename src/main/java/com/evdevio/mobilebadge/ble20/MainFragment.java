/*
 * Drives the home screen, which shows the connection state as four lines of text. onCreate takes
 * an activity-scoped NavigationViewModel, a fragment-scoped ConnectionStatusViewModel and the
 * application's connect-method and connect-trigger LiveData. It then subscribes to status changes
 * and lets the status model observe the application. onCreateView binds the application's RSSI
 * values and the footer view model, finds the four status views and draws the current status at
 * once. reactToConnectionStatus turns each status value into four strings for showStatus.
 * displayCountdown publishes a timeout status and runs a six-second timer tracked by
 * countDownTimer and countingDown.
 */
package com.evdevio.mobilebadge.ble20;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.evdevio.mobilebadge.ble20.databinding.ContentMainBinding;
import com.evdevio.mobilebadge.ble20.enums.ConnectMethod;
import com.evdevio.mobilebadge.ble20.enums.ConnectTrigger;
import com.evdevio.mobilebadge.ble20.enums.ConnectionStatus;
import com.evdevio.mobilebadge.ble20.models.ConnectionStatusViewModel;
import com.evdevio.mobilebadge.ble20.models.NavigationViewModel;
import com.evdevio.mobilebadge.ble20.services.AdvertiserService;

/**
 * Fragment for the home screen of the application
 */

public class MainFragment extends BaseFragment
{
    private static final String TAG = MainFragment.class.getSimpleName();

    private ContentMainBinding fragmentBinding;
    private ConnectionStatusViewModel connectionStatusViewModel;
    private NavigationViewModel navigationViewModel;

    private static final long TIMEOUT_BEFORE_NEXT_CONNECT = 5000;
    boolean countingDown = false; // flag: true while the countdown timer runs
    /**
     * A null value means no countdown exists. displayCountdown creates one only while this is
     * null, and onFinish sets it back to null.
     */
    CountDownTimer countDownTimer = null;

    // subjects
    private MutableLiveData<ConnectTrigger> connectTrigger;
    /**
     * Both subjects come from the application in onCreate rather than from a ViewModel.
     */
    private MutableLiveData<ConnectMethod>  connectMethod;

    /**
     * Assigned in onCreateView, and showStatus writes to all four of them.
     */
    TextView mPhoneModelDisplay, mTextStatusLine1, mTextStatusLine2, mTextStatusLine3, mTextStatusLine4;
    private ImageView   ivBleAdvertisingSupported;
    private Button      btnConnect;
    private ImageView   btnEvdevioCameleon;
    private CheckBox    cbConnectAuto;
    private Button      btnWebLink;

    private LinearLayout    ltConnectionControl;
    private TextView        txtPoweredByEvdevio;
    private View            mRootView;

    public static MainFragment newInstance()
    {
        return new MainFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The activity scope shares NavigationViewModel with other fragments of the same activity,
        // while the ConnectionStatusViewModel lives only as long as this fragment.
        super.onCreate(savedInstanceState);

        // get the ViewModels
        navigationViewModel = ViewModelProviders.of(getActivity()).get(NavigationViewModel.class);
        connectionStatusViewModel = ViewModelProviders.of(this).get(ConnectionStatusViewModel.class);

        connectMethod = ((AppController) getActivity().getApplication()).getConnectMethod();
        connectTrigger = ((AppController) getActivity().getApplication()).getConnectTrigger();

        // set up all objects with live-data so they update automatically
        setupSubscriptions();
        // let connection status model observe next level up
        connectionStatusViewModel.observeConnectionStatus((AppController) getActivity().getApplication());
    }

    private void startBrowser(Uri uri)
    {
        // ACTION_VIEW with the given Uri lets the system pick an app that can open it.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState)
    {
        AppController app = (AppController) getActivity().getApplication();

        // Passing false leaves attaching the root to the fragment host.
        fragmentBinding = ContentMainBinding.inflate(inflater, container, false);

        mRootView = fragmentBinding.getRoot();

        // bind parameter fields of view with data objects
        fragmentBinding.setCurrentRssiPrinter(app.currentRssiPrinter);
        // These values, together with the printer RSSI set just above, are held by the
        // application, so the binding shows the application's current state.
        fragmentBinding.setCurrentRssiIndustrial(app.currentRssiIndustrial);
        fragmentBinding.setCurrentThresholdRssiPrinterAt15cm(app.currentThresholdRssiPrinterAt15cm);
        fragmentBinding.setCurrentThresholdRssiIndustrialAt15cm(app.currentThresholdRssiIndustrialAt15cm);

        // The cast requires the host activity to be MobileBadgeActivity; the included footer
        // binding gets that activity's view model.
        fragmentBinding.footer.setViewModel(((MobileBadgeActivity)getActivity()).footerViewModel);

        // The lookups must come before the call below, because showStatus writes to these fields.
        mTextStatusLine1 = mRootView.findViewById(R.id.status_line_1);
        mTextStatusLine2 = mRootView.findViewById(R.id.status_line_2);
        mTextStatusLine3 = mRootView.findViewById(R.id.status_line_3);
        mTextStatusLine4 = mRootView.findViewById(R.id.status_line_4);
        // Draws the status held right now, so the text does not wait for the next change to be
        // posted.
        reactToConnectionStatus(connectionStatusViewModel.getConnectionStatusLD().getValue());
        return mRootView;
    }

    public void setLayoutConnectionVisible(boolean visible)
    {
        if (visible)
        {
            // INVISIBLE keeps the layout's space reserved, unlike GONE.
            ltConnectionControl.setVisibility(View.VISIBLE);
        }
        else
        {
            ltConnectionControl.setVisibility(View.INVISIBLE);
        }
    }

    public boolean isCbConnectAutoChecked()
    {
        return cbConnectAuto.isChecked();
    }

    private void checkCanAdvertise() {

        // check whether advertising is possible (on main thread)
        ivBleAdvertisingSupported.postDelayed(() -> {
            // postDelayed runs this on the view's main-thread handler after 500 ms. canAdvertise
            // is checked again inside the posted task because the state may change in between.
            if (((AppController) getActivity().getApplication()).canAdvertise())
            {
                // we can advertise - advertise now (will be done on main thread)
                Handler h = new Handler();
                h.post(() -> {
                    // The running flag stops a second startService call while the advertiser is
                    // already up.
                    if (!AdvertiserService.running && ((AppController) getActivity().getApplication()).canAdvertise())
                    {
                        getActivity().startService(new Intent(getActivity(), AdvertiserService.class));
                    }
                });
                ivBleAdvertisingSupported.setImageResource(R.drawable.ic_check);
            }
            else
            {
                ivBleAdvertisingSupported.setImageResource(R.drawable.ic_not_supported);
            }
            // Draws the status text again after the icon is updated.
            reactToConnectionStatus(connectionStatusViewModel.getConnectionStatusLD().getValue());
        }, 500);

    }

    private void setupSubscriptions()
    {
        // react to connection status changes
        connectionStatusViewModel.getConnectionStatusLD()
                .observe(this, this::reactToConnectionStatus);
    }

    private void reactToConnectMethodChanges( ConnectMethod method )
    {
        switch( method )
        {
        }
    }

    public void enableConnectButton(boolean enable)
    {
    }

    // We react to connection status events by sending appropriate messages to the user

    private void reactToConnectionStatus( ConnectionStatus status ) {
        // Any status not listed here, such as TimeoutStarted, leaves the text unchanged. The two
        // GATT server cases only log.
        switch( status )
        {
            case ScanStarted:
                showStatus("Ready to connect", "", "Please approach the reader", "");
                break;

            case ScannerFault:
                showStatus("Scan", "failed", "", "");
                break;

            case BluetoothOff:
                showStatus("Bluetooth", "is off", "", "");
                break;

            case LocationPermissionNotGranted:
                showStatus("Location permission", "not granted", "Permission needed","for Bluetooth function");
                break;

            case DeviceDiscoveredByScanning:
                showStatus("Reader in vicinity", "", "Please approach the reader","");
                break;

            case BleConnectionRequested:
                showStatus("Connecting...", "", "please wait...","");
                break;

            case BleConnectionSuccessful:
                showStatus("Connection OK", "", "Authenticating. Please wait...", "");
                break;

            case BleDisconnected:
                showStatus("Disconnected", "", "Please wait a few seconds", "until next connection");
                break;

            case AuthenticationStarted:
                showStatus("Authentication", "in progress...","please wait...","");
                break;

            case AuthenticationSucceeded:
                showStatus("Authentication", "successful","Please wait a few seconds", "until next connection");
                Log.d(TAG, "reactToConnectionStatus: AuthenticationSucceeded");
                break;

            case AuthenticationFailed:
                Log.d(TAG, "reactToConnectionStatus: AuthenticationFailed");
                showStatus("Authentication", "failed","","");
                break;

            case GattServerDisconnected:
                Log.d(TAG, "reactToConnectionStatus: GattServerDisconnected");
                break;

            case GattServerConnected:
                Log.d(TAG, "reactToConnectionStatus: GattServerConnected");
                break;
        }
    }

    /**
     * Each call pushes TimeoutStarted to the application's status stream, even while a countdown
     * is running. tv and text are not read.
     */
    void displayCountdown(TextView tv, String text)
    {
        ((AppController) getActivity().getApplication()).getConnectionStatus().onNext(ConnectionStatus.TimeoutStarted);

        // start the countdown timer unless one is already running
        if (countDownTimer == null) {
            countingDown = true;
            // Runs for 6000 ms with a tick every 1000 ms. The integer division in onTick floors,
            // so 5999 ms left logs 5.
            countDownTimer = new CountDownTimer(6000, 1000) {
                public void onTick(long millisUntilFinished) {
                    long remaining = millisUntilFinished / 1000;
                    Log.d(TAG, "CountDownTimer onTick: remaining " + remaining);
                }

                public void onFinish() {
                    Log.d(TAG, "CountDownTimer onFinish");
                    countingDown = false;
                    // Clearing the field after finishing lets the next displayCountdown call start
                    // a new timer.
                    this.cancel();
                    countDownTimer = null;
                }
            }.start();
        }
    }

    void showStatus(String s1, String s2, String s3, String s4)
    {
        // Needs the four views found in onCreateView, so it must not run before that.
        mTextStatusLine1.setText(s1);
        mTextStatusLine2.setText(s2);
        mTextStatusLine3.setText(s3);
        mTextStatusLine4.setText(s4);
    }
}
