/*
 * Makes sure this widget receiver gets its Hilt dependencies before it handles any broadcast.
 * onReceive injects on the first call, and later calls skip injection through a shared volatile
 * flag and a lock.
 */
package net.bravatec.player_widget;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import dagger.hilt.internal.UnsafeCasts;

import player.widget.WidgetInjector;

public abstract class PlaybackWidgetBase extends AppWidgetProvider {
    /**
     * Volatile so that the unlocked first check sees a true written under the lock by another
     * thread.
     */
    private volatile boolean injected = false;
    private final Object lock = new Object();

    // Injects the widget's dependencies once, guarded by double-checked locking.
    protected void inject(Context context) {
        if (injected) {
            return;
        }
        synchronized (lock) {
            if (injected) {
                return;
            }
            final var injector = (WidgetInjector) BroadcastReceiverComponentManager.generatedComponent(context);
            final var widget = (PlaybackWidgetProvider) UnsafeCasts.unsafeCast(this);
            injector.inject(widget);
            injected = true;
        }
    }

    @Override @androidx.annotation.CallSuper public void onReceive(Context context, Intent intent) {
        // Injection must come first, so injected members are already set when the broadcast is
        // dispatched.
        inject(context);
        super.onReceive(context, intent);
    }
}
