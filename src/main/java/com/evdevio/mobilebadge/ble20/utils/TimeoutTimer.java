/*
 * Runs a one-shot timeout: timeout milliseconds after a restart, a Timer thread invokes the
 * callback. Each restart cancels the current timer and returns a fresh instance, which the caller
 * must keep in place of the old one for a later stop or restart to reach the live timer.
 */
package com.evdevio.mobilebadge.ble20.utils;

import java.util.Timer;
import java.util.TimerTask;

public class TimeoutTimer extends Timer {
    private TimeoutCallback timeoutCallback;
    private long timeout;
    /**
     * A Timer's thread starts when it is built, so each one runs until it is cancelled.
     */
    private boolean running = true;

    public TimeoutTimer(final TimeoutCallback timeoutCallback, long timeout) {
        this.timeoutCallback = timeoutCallback;
        this.timeout = timeout;
    }

    private boolean isRunning() {
        return running;
    }

    private void setRunning(boolean running) {
        this.running = running;
    }

    public void stop() {
        if (isRunning()) {
            this.cancel();
        }
    }

    public TimeoutTimer checkAndRestartIfRunning() {
        if (isRunning()) {
            this.cancel();
        }
        // A cancelled Timer cannot schedule again, so each restart builds a new one with the same
        // callback and delay.
        TimeoutTimer timer = new TimeoutTimer(timeoutCallback, timeout);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (timeoutCallback != null) {
                    timeoutCallback.call();
                }
            }
        }, timeout);
        timer.setRunning(true);
        return timer;
    }

    public interface TimeoutCallback {
        void call();
    }
}
