/*
 * Runs a GATT server that has one primary service with one write-only characteristic, and uses
 * writes to it for a three-step challenge-response in which both sides prove they hold the same
 * AES master key. startServer opens the platform server and registers the service. The single
 * Callback receives connection and write events, moves authenticationState forward one step per
 * accepted write, and answers through notifications on the same characteristic, sent via the outer
 * object's sendResponse and notifyCharacteristicChanged. Each write restarts a client timeout, and
 * if it fires, the state returns to step 1 and the stored client GATT is disconnected. On success
 * the phone id is sent, AuthenticationSucceeded is emitted and, if needed, scanning switches to
 * background mode.
 */
package com.evdevio.mobilebadge.ble20.BluetoothLE;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.ParcelUuid;
import android.util.Log;

import com.evdevio.mobilebadge.ble20.AppController;
import com.evdevio.mobilebadge.ble20.enums.ConnectionStatus;
import com.evdevio.mobilebadge.ble20.enums.ScanTriggeredFrom;
import com.evdevio.mobilebadge.ble20.utils.BackgroundNotifications;
import com.evdevio.mobilebadge.ble20.utils.Crypt;
import com.evdevio.mobilebadge.ble20.utils.PhoneData;
import com.evdevio.mobilebadge.ble20.utils.TimeoutTimer;

import io.reactivex.subjects.BehaviorSubject;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.spec.SecretKeySpec;

/**
 * Defines a Bluetooth GATT server object to listen for connections and authorize if succesful
 *
 */
public class BleGattServer {

    /**
     * Clients must write to exactly this service and characteristic; writes to any other
     * characteristic are answered with GATT_FAILURE.
     */
    public static final ParcelUuid Service_UUID = ParcelUuid.fromString("0000b81d-0000-1000-8000-00805f9b34f0");
    public static final ParcelUuid Write_Characteristic_UUID = ParcelUuid.fromString("0000b81d-0000-1000-8000-00805f9b34f1");

    /**
     * Guarded by the class lock in getInstance, so concurrent first calls still yield one
     * instance.
     */
    private static BleGattServer instance;
    private static final String TAG = BleGattServer.class.getSimpleName();
    /**
     * Built once in the constructor and passed to every openGattServer call, so the authentication
     * state survives a stop and a restart of the server.
     */
    private final Callback mGattServerCallback;
    /**
     * Null means stopped: isRunning checks it, and stopServer sets it back to null.
     */
    private BluetoothGattServer mBluetoothGattServer;

    private BleGattServer(Context context) {
        mGattServerCallback = new Callback(context, this);
    }

    /**
     * The context is used only on the first call; the Callback casts its application context to
     * AppController, so it must come from this app.
     */
    public static BleGattServer getInstance(Context context) {
        synchronized (BleGattServer.class) {
            if (instance == null) {
                instance = new BleGattServer(context);
            }
        }
        return instance;
    }

    public void resetAuthenticationState() {
        mGattServerCallback.resetAuthenticationState();
    }

    /**
     * This method and the two below need startServer to have opened the server first; while
     * mBluetoothGattServer is null, they throw NullPointerException.
     */
    public void cancelConnection(BluetoothDevice device) {
        mBluetoothGattServer.cancelConnection(device);
        Log.d(TAG, "mBluetoothGattServer.cancelConnection requested, device: " + device);
    }

    public void sendResponse(BluetoothDevice device, int requestId, int status, int offset, byte[] value) {
        mBluetoothGattServer.sendResponse(device, requestId, status, offset, value);
    }

    public boolean notifyCharacteristicChanged(BluetoothDevice device, BluetoothGattCharacteristic characteristic, boolean confirm) {
        return mBluetoothGattServer.notifyCharacteristicChanged(device, characteristic, confirm);
    }


    /**
     * Initialize the GATT server instance with the services/characteristics.
     */
    public void startServer(Context context) {

        // getSystemService can return null, so the check below guards the open.
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);

        if (bluetoothManager != null) {

            if (!isRunning()) { // don't start a new a already running GATT server

                // openGattServer can return null; the field then stays null, so isRunning stays
                // false and a later startServer call can try again.
                mBluetoothGattServer = bluetoothManager.openGattServer(context, mGattServerCallback);
                if (mBluetoothGattServer == null) {
                    Log.e(TAG, "Unable to create/open GATT server");
                    return;
                } else {
                    Log.d(TAG, "GATT server " + mBluetoothGattServer + " created");
                }

                // The service is added only when a new server is opened, so an already running
                // server never gets it twice.
                mBluetoothGattServer.addService(createService());

            } else {
                Log.d(TAG, "GATT server " + mBluetoothGattServer + " already running/exists");
            }

        } else {
            Log.e(TAG, "bluetoothManager is null!");
        }
    }

    /**
     * Shut down the GATT server.
     */
    public void stopServer() {

        // Safe to call repeatedly; a second call finds null and returns.
        if (mBluetoothGattServer == null) return;

        mBluetoothGattServer.close();
        Log.d(TAG, "mBluetoothGattServer " + mBluetoothGattServer + " closed");
        mBluetoothGattServer = null;
    }

    public boolean isRunning() {
        return mBluetoothGattServer != null;
    }


    /**
     * Build the List of services/characteristics.
     */
    private BluetoothGattService createService() {

        BluetoothGattService service = new BluetoothGattService(Service_UUID.getUuid(),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);

        // Write characteristic is writable
        BluetoothGattCharacteristic writeCharacteristic = new BluetoothGattCharacteristic(
                Write_Characteristic_UUID.getUuid(),
                BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);

        service.addCharacteristic(writeCharacteristic);

        return service;
    }

    /**
     * Holds the per-connection authentication state, and its key is fixed at construction from the
     * app property.
     */
    public static class Callback extends BluetoothGattServerCallback {

        private static final String TAG = "BleGattServerCallback";
        /**
         * Length in bytes of rand_phone, which is one AES block.
         */
        private static final int DATA_SIZE = 16;
        public static final long CLIENT_TIMEOUT = 3000; // Defines the time (in milliseconds) a connection with a client maximally can be established
        public static String MASTER_KEY_PROPERTY_NAME = "MASTER_KEY";

        /**
         * When the timer fires, onClientTimeout resets the handshake and drops the client link.
         */
        TimeoutTimer clientTimeout = new TimeoutTimer(() -> {
            onClientTimeout();
        }, CLIENT_TIMEOUT);

        /**
         * Each accepted write to the characteristic handles the current step and, on success,
         * moves to the next; step 3 goes back to step 1.
         */
        private enum AuthenticationSteps {
            Step1RandomNumberTWN,
            Step2RandomNumberPhone,
            Step3EncryptedRandomNumberPhone
        }

        private boolean authenticationSucceeded = false;

        private AuthenticationSteps authenticationState;
        private final Context mContext;
        private final BleGattServer mBleGattServer;
        private final SecretKeySpec key;
        /**
         * Challenge made in step 2 and compared in step 3; it is cleared on disconnect.
         */
        private byte[] rand_phone;

        public Callback(Context context, BleGattServer bleGattServer) {

            mContext = context;
            mBleGattServer = bleGattServer;
            // The master key string comes from the AppController property named by
            // MASTER_KEY_PROPERTY_NAME, and Crypt turns it into the key bytes.
            byte[] key256 = Crypt.getAsByteArray(((AppController) context.getApplicationContext()).getAppProperty(MASTER_KEY_PROPERTY_NAME));
            key = new SecretKeySpec(key256, "AES");

            authenticationState = AuthenticationSteps.Step1RandomNumberTWN;
        }

        /**
         * Reached only from clientTimeout; it resets before disconnecting, so any write that
         * arrives late starts again at step 1.
         */
        private void onClientTimeout() {

            resetAuthenticationState();

            // The GATT being disconnected is the one BleConnector stored on connect; if none is
            // stored, only the reset happens.
            if (((AppController) mContext.getApplicationContext()).getBleDevice().getBleConnectedGatt() != null) {
                ((AppController) mContext.getApplicationContext()).getBleDevice().getBleConnectedGatt().disconnect();
            }

            Log.d(TAG, "clientTimeout occurred");
        }

        public void resetAuthenticationState() {
            authenticationState = AuthenticationSteps.Step1RandomNumberTWN;
        }


        /**
         * Both connect and disconnect put the handshake back at step 1, so every new client starts
         * from the first step.
         */
        @Override
        public void onConnectionStateChange(BluetoothDevice device, int status, int newState) {

            BehaviorSubject<ConnectionStatus> connectionStatus = ((AppController) mContext.getApplicationContext()).getConnectionStatus();

            switch (newState) {

                case BluetoothProfile.STATE_CONNECTED:

                    connectionStatus.onNext(ConnectionStatus.GattServerConnected);

                    Log.d(TAG, "onConnectionStateChange BluetoothDevice GattServerConnected: " + device);

                    authenticationState = AuthenticationSteps.Step1RandomNumberTWN;

                    authenticationSucceeded = false;

                    break;

                case BluetoothProfile.STATE_DISCONNECTED:

                    connectionStatus.onNext(ConnectionStatus.GattServerDisconnected);

                    Log.d(TAG, "onConnectionStateChange BluetoothDevice DISCONNECTED: " + device);

                    // Clearing the challenge means a step 3 write after a reconnect cannot match
                    // the old rand_phone, because Arrays.equals with a null array is true only
                    // when the other array is also null.
                    rand_phone = null;

                    authenticationSucceeded = false;

                    authenticationState = AuthenticationSteps.Step1RandomNumberTWN;

                    break;

                default:
                    Log.d(TAG, "onConnectionStateChange BluetoothDevice " + device +
                            ", status " + status +
                            ", newState " + newState);
            }
        }

        /**
         * A remote client has requested to write to a local characteristic.
         *
         * <p>An application must call {@link BluetoothGattServer#sendResponse}
         * to complete the request.
         */
        @Override
        public void onCharacteristicWriteRequest(BluetoothDevice device,
                                                 int requestId,
                                                 BluetoothGattCharacteristic characteristic,
                                                 boolean preparedWrite,
                                                 boolean responseNeeded,
                                                 int offset,
                                                 byte[] value) {

            super.onCharacteristicWriteRequest(device, requestId, characteristic,
                    preparedWrite, responseNeeded, offset, value);

            BehaviorSubject<ConnectionStatus> connectionStatus = ((AppController) mContext.getApplicationContext()).getConnectionStatus();

            if (Write_Characteristic_UUID.getUuid().equals(characteristic.getUuid())) {

                Log.d(TAG, "Write request received with responseNeeded = " + responseNeeded);

                // The write is acknowledged before it is processed, so the client gets
                // GATT_SUCCESS even if a later step fails; the reply carries two fixed bytes.
                if(responseNeeded) {
                    // Send response to client
                    byte[] notInUse = new byte[2];
                    notInUse[0] = 0x01;
                    notInUse[1] = 0x02;
                    mBleGattServer.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, 0, notInUse);

                    Log.d(TAG, "Response to write request sent");
                }

                Log.d(TAG, "Characteristic Write request: " + Arrays.toString(value));

                // The returned timer replaces the field, so the stop() call in step 3 reaches the
                // timer that is now running; because every accepted write does this, the
                // CLIENT_TIMEOUT window counts from the latest write.
                clientTimeout = clientTimeout.checkAndRestartIfRunning();
                Log.d(TAG, "clientTimeout started for " + CLIENT_TIMEOUT + " milliseconds");

                // both sides must prove to each other that they know a pre-shared key (master key)
                switch(authenticationState) {

                    // Example of one full round: the first write carries rand_twn and gets
                    // e_rand_twn back, the second write of any value gets a fresh rand_phone, and
                    // the third write carries the encrypted rand_phone, which is checked before
                    // the phone id is sent.
                    case Step1RandomNumberTWN:

                        // Step 1 authentication
                        // the client writes a random number (rand_twn) and gets it back encrypted with the master key (e_rand_twn)
                        Log.d(TAG, "Write rand_twn requested (Step 1 authentication)" + Arrays.toString(value));

                        try {
                            byte[] e_rand_twn = Crypt.encryptData(value, key);
                            characteristic.setValue(e_rand_twn);

                            // Passing false sends a notification rather than an indication, so the
                            // client does not confirm it.
                            boolean result = mBleGattServer.notifyCharacteristicChanged(device, characteristic, false);

                            Log.d(TAG, "notifyCharacteristicChanged with rand_phone (Step 1 authentication) succeeded: " + result);

                            Log.d(TAG, "notifyCharacteristicChanged with e_rand_twn (Step 1 authentication)" + Arrays.toString(e_rand_twn));

                            // The state advances only after encryption succeeded; on an exception
                            // it stays at step 1, so the next write is treated as a new rand_twn.
                            authenticationState = AuthenticationSteps.Step2RandomNumberPhone;
                        }
                        catch (GeneralSecurityException exception) {
                            exception.printStackTrace();
                            // As in step 3, an encryption error reports ProcedureFailed.
                            connectionStatus.onNext(ConnectionStatus.ProcedureFailed);
                        }
                        break;

                    case Step2RandomNumberPhone:

                        // Step 2 authentication
                        // a random number (rand_phone) is generated and sent (notify) to the client

                        Log.d(TAG, "Get rand_phone requested (Step 2 authentication), write value ignored: " + Arrays.toString(value));

                        // A new challenge is made on every step 2 write, and the written value is
                        // ignored.
                        rand_phone = generateRandom();

                        characteristic.setValue(rand_phone);

                        boolean result = mBleGattServer.notifyCharacteristicChanged(device, characteristic, false);

                        Log.d(TAG, "notifyCharacteristicChanged with rand_phone (Step 2 authentication) succeeded: " + result);

                        Log.d(TAG, "notifyCharacteristicChanged with rand_phone (Step 2 authentication)" + Arrays.toString(rand_phone));

                        authenticationState = AuthenticationSteps.Step3EncryptedRandomNumberPhone;

                        break;

                    case Step3EncryptedRandomNumberPhone:

                        // Step 3 authentication
                        // the client writes back the encrypted rand_phone, which is decrypted and checked
                        try {
                            // The decrypted value must equal the 16-byte rand_phone sent in step
                            // 2.
                            byte[] r = Crypt.decryptData(value, key);

                            // On a mismatch nothing is sent and the state stays at step 3, so the
                            // next write is checked against the same challenge until the timeout
                            // resets it.
                            if(Arrays.equals(rand_phone, r))
                            {
                                Log.d(TAG, "Write e_rand_twn requested (Step 3 authentication)" + Arrays.toString(rand_phone));

                                // on success the extended phone id is sent to the client
                                characteristic.setValue (PhoneData.getExtendedAndroidIdAsBytes());

                                // The same characteristic carries the reply, so the client
                                // receives the extended phone id as its third notification.
                                mBleGattServer.notifyCharacteristicChanged (device, characteristic, false);

                                Log.d(TAG, "Phone Id sent: " + Arrays.toString(PhoneData.getExtendedAndroidIdAsBytes()));

                                connectionStatus.onNext(ConnectionStatus.AuthenticationSucceeded);

                                // Returning to step 1 lets the same client authenticate again
                                // without reconnecting.
                                authenticationState = AuthenticationSteps.Step1RandomNumberTWN;

                                // Stopping the timer keeps the authenticated link from being cut
                                // by onClientTimeout.
                                clientTimeout.stop();
                                Log.d(TAG, "clientTimeout stopped");

                                Log.d(TAG, "parameter connected device: " + device +
                                        ", stored connected gatt: " + ((AppController) mContext.getApplicationContext()).getBleDevice().getBleConnectedGatt());

                                // Background scanning is resumed only when the scan started from
                                // the background and the user has background mode on.
                                if (((AppController) mContext.getApplicationContext()).getScanTriggeredFrom() == ScanTriggeredFrom.Background &&
                                        ((AppController) mContext.getApplicationContext()).isBackgroundModeSettingOn.get()) {

                                    // Stops scanning for a connection and starts background scanning
                                    ScanManager.stopScanningForConnection(mContext);
                                    ScanManager.startBackgroundScanning(mContext);
                                    BackgroundNotifications.cancelNotificationBleScanStatus(mContext);

                                    Log.d(TAG, "Authentication successful, starting background scanning");
                                }
                            }
                        }
                        catch (GeneralSecurityException exception)
                        {
                            exception.printStackTrace();
                            // A decryption error also leaves the state at step 3.
                            connectionStatus.onNext(ConnectionStatus.ProcedureFailed);
                        }

                        break;
                }

            } else {
                Log.e(TAG, "Invalid Characteristic Write: " + characteristic.getUuid());
                connectionStatus.onNext(ConnectionStatus.ProcedureFailed);
                // Unlike the path above, a failure response is sent here whether or not
                // responseNeeded is set, and it carries no value.
                mBleGattServer.sendResponse(device, requestId, BluetoothGatt.GATT_FAILURE, 0, null);
            }
        }



        /**
         * Uses a new SecureRandom on each call and fills DATA_SIZE, which is 16 bytes.
         */
        private byte[] generateRandom() {
            SecureRandom rng = new SecureRandom();
            byte[] result = new byte[DATA_SIZE];
            rng.nextBytes(result);
            return result;
        }



    }
}
