/*
 * Hilt injection for the SD-card receiver, run on the first broadcast it handles.
 */
package app.alviria;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import net.bravatec.livephish.alviRia.SDCardStateReceiver;

/**
 * Injects the SD-card receiver's dependencies once per instance, before it handles a broadcast.
 */
public abstract class SdCardStateBaseReceiver extends BroadcastReceiver {
    /**
     * volatile lets the unlocked first check see a true that another thread wrote under the lock.
     */
    private volatile boolean injected = false;
    private final Object lock = new Object();

    protected void inject(Context context) {
        if (injected) {
            return;
        }
        synchronized (lock) {
            if (injected) {
                return;
            }
            ((SdCardStateReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context))
                    .inject(UnsafeCasts.<SDCardStateReceiver>unsafeCast(this));
            // The flag is set only after inject returns, so a throwing inject leaves it false and
            // the next broadcast retries.
            injected = true;
        }
    }

    /**
     * Subclasses that override onReceive must call super, or inject never runs.
     */
    @CallSuper
    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
    }
}
