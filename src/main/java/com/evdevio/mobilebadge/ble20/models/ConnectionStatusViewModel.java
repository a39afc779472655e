package com.evdevio.mobilebadge.ble20.models;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evdevio.mobilebadge.ble20.AppController;
import com.evdevio.mobilebadge.ble20.enums.ConnectionStatus;

import io.reactivex.disposables.Disposable;

/**
 * Mirrors the application's connection status subject as LiveData for a screen.
 */
public class ConnectionStatusViewModel extends ViewModel {
    private final MutableLiveData<ConnectionStatus> connectionStatusLD = new MutableLiveData<>();
    private Disposable subscription;

    /**
     * The subject replays its latest status at once, on the calling (main) thread, so the LiveData
     * holds a value when this returns. Later statuses may come from Bluetooth and timer threads and
     * are posted to the main thread.
     */
    public void observeConnectionStatus(AppController appController) {
        subscription = appController.getConnectionStatus().subscribe(status -> {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                connectionStatusLD.setValue(status);
            } else {
                connectionStatusLD.postValue(status);
            }
        });
    }

    public LiveData<ConnectionStatus> getConnectionStatusLD() {
        return connectionStatusLD;
    }

    @Override
    protected void onCleared() {
        if (subscription != null) {
            subscription.dispose();
        }
    }
}
