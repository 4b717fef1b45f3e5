package net.bravatec.player_widget;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import er.e_2;

import nr.i_2;

import player.widget.WidgetInjector;

/**
 * Widget providers deriving from this class get their dependencies injected at most once per
 * instance, before any broadcast is handled.
 */
abstract class PlaybackWidgetBase extends AppWidgetProvider {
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
            final var injector = (WidgetInjector) e_2.a(context);
            final var widget = (PlaybackWidgetProvider) i_2.a(this);
            injector.inject(widget);
            // Set only after injection returns, so an exception leaves it false and the next
            // broadcast tries again.
            injected = true;
        }
    }

    @Override @o.i_2 public void onReceive(Context context, Intent intent) {
        // Runs before super dispatches the broadcast, so the provider's callbacks already see
        // injected dependencies.
        inject(context);
        super.onReceive(context, intent);
    }
}
