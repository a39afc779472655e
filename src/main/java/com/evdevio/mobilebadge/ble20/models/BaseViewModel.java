package com.evdevio.mobilebadge.ble20.models;

import androidx.lifecycle.ViewModel;

/**
 * Common base of the app's view models.
 */
public abstract class BaseViewModel extends ViewModel {
}
