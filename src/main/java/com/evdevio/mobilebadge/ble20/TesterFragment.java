/*
 * Provides the tester screen, which shows live link values from AppController (printer RSSI,
 * connection counter, average delay, tester device, running flag, RSSI threshold and its source)
 * through data binding. It also writes to two AppController LiveData objects that the connection
 * logic observes. The auto-connect box chooses REPEATING or ONE_TIME as the connect method and
 * resets the counter to 0. The connect button sets the trigger to TRIGGERED, which BleConnector
 * sets back to NOT_TRIGGERED after a successful connection. The host activity can show or hide the
 * connection controls and read or enable them through the public methods, which need onCreateView
 * to have run.
 */
package com.evdevio.mobilebadge.ble20;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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

import com.evdevio.mobilebadge.ble20.databinding.FragmentTesterBinding;
import com.evdevio.mobilebadge.ble20.enums.ConnectMethod;
import com.evdevio.mobilebadge.ble20.enums.ConnectTrigger;
import com.evdevio.mobilebadge.ble20.models.ConnectionStatusViewModel;
import com.evdevio.mobilebadge.ble20.models.NavigationViewModel;

/**
 * The tester fragment
 */
public class TesterFragment extends BaseFragment {

    private static final String TAG = TesterFragment.class.getSimpleName();

    private View mRootView;

    /**
     * Scoped to the activity, so it is shared with the host, while the connection status view
     * model below belongs to this fragment alone.
     */
    private NavigationViewModel navigationViewModel;
    TextView mPhoneModelDisplay;
    TextView mTextStatusLine1;
    TextView mTextStatusLine2;
    TextView mTextStatusLine3;
    TextView mTextStatusLine4;
    /**
     * INVISIBLE rather than GONE is used for this, so the layout keeps its space when hidden.
     */
    private LinearLayout ltConnectionControl; // at test mode show/hide the connection controls

    private Button btnEvdevioCom;
    private CheckBox cbConnectAuto;
    private Button btnConnect;
    private ImageView ivBleAdvertisingSupported;
    private ConnectionStatusViewModel connectionStatusViewModel;

    private FragmentTesterBinding fragmentBinding;

    /**
     * These are the application's shared LiveData objects, fetched once in onCreate and written
     * from the UI listeners.
     */
    private MutableLiveData<ConnectMethod> connectMethod;
    private MutableLiveData<ConnectTrigger> connectTrigger;

    public TesterFragment() {
        // Required empty public constructor
    }

    public static TesterFragment newInstance() {
        return new TesterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigationViewModel = ViewModelProviders.of(getActivity())
                .get(NavigationViewModel.class);
        connectionStatusViewModel = ViewModelProviders.of(this).get(ConnectionStatusViewModel.class);

        connectMethod = ((AppController) getActivity().getApplication()).getConnectMethod();
        connectTrigger = ((AppController) getActivity().getApplication()).getConnectTrigger();
        // Starts the fragment-scoped view model observing the app's connection status before the
        // view exists.
        connectionStatusViewModel.observeConnectionStatus((AppController) getActivity().getApplication());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        AppController applicationData = (AppController) getActivity().getApplication();

        fragmentBinding = FragmentTesterBinding.inflate(inflater, container, false);
        fragmentBinding.footer.setViewModel(((MobileBadgeActivity) getActivity()).footerViewModel);
        mRootView = fragmentBinding.getRoot();
        btnEvdevioCom = mRootView.findViewById(R.id.btn_web_link);
        ltConnectionControl = mRootView.findViewById(R.id.layoutConnectionControl);
        cbConnectAuto = mRootView.findViewById(R.id.cbConnectAuto);
        // Any toggle starts the count again: for example, a counter at 7 becomes 0, and
        // BleConnector then adds 1 for each successful connection under the new method.
        cbConnectAuto.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            applicationData.connectionCounter.set(0);
            if(isChecked) {
                connectMethod.setValue(ConnectMethod.REPEATING);
            } else {
                connectMethod.setValue(ConnectMethod.ONE_TIME);
            }
        });
        btnConnect = mRootView.findViewById(R.id.buttonConnect);
        // setValue is used because click listeners run on the main thread.
        btnConnect.setOnClickListener(view-> {
            connectTrigger.setValue(ConnectTrigger.TRIGGERED);
        });
        // Opens the web link in whatever app handles ACTION_VIEW for it.
        btnEvdevioCom.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example"))));

        // The application's observable fields are handed to the binding as they are, so the screen
        // updates when the connection code changes them.
        fragmentBinding.setCurrentRssi(applicationData.currentRssiPrinter);
        fragmentBinding.setConnectionCounter(applicationData.connectionCounter);
        fragmentBinding.setConnectionDelayAverage(applicationData.connectionDelayAverage);
        fragmentBinding.setDeviceTester(applicationData.deviceTester);
        fragmentBinding.setIsTestRunning(applicationData.isTestRunning);
        fragmentBinding.setDeviceThresholdRssiAt15cm(applicationData.currentThresholdRssiPrinterAt15cm);
        fragmentBinding.setRssiTresholdValueSource(applicationData.rssiTresholdValueSource);
        return mRootView;
    }

    /**
     * ltConnectionControl is assigned in onCreateView, so calling this earlier throws
     * NullPointerException.
     */
    public void setLayoutConnectionVisible(boolean isVisible) {
        if(isVisible) {
            ltConnectionControl.setVisibility(View.VISIBLE);
        } else {
            ltConnectionControl.setVisibility(View.INVISIBLE);
        }
    }

    // enable/disable connect button
    public void enableConnectButton(boolean isEnabled) { btnConnect.setEnabled(isEnabled); }

    // returns enabled/disabled status of auto connect checkbox
    public boolean isCbConnectAutoChecked() { return cbConnectAuto.isChecked(); }

}
