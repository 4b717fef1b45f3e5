/*
 * Hilt base view for TimeLeftAwarePlayerControlView, built on ExoPlayer's PlayerControlView. Each
 * of the four constructors injects the view right after the superclass constructor, except in edit
 * mode. Injection goes through a view component manager created on first use, without locking. The
 * injected flag makes any later call to inject do nothing.
 */
package net.bravatec.livephish.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.PlayerControlView;

import androidx.annotation.Nullable;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import viewdi.TimeLeftAwarePlayerControlViewInjector;

public abstract class BaseTimeLeftAwareControlView extends PlayerControlView implements GeneratedComponentManagerHolder {
    /**
     * Created lazily by componentManager. It is plain, neither volatile nor locked.
     */
    private ViewComponentManager componentManager;

    /**
     * A field default of false is enough, as the constructor's inject call is the first to read
     * it.
     */
    private boolean injected;

    BaseTimeLeftAwareControlView(Context context) {
        super(context);
        // Edit mode means a layout editor preview is drawing the view, not a running app, so
        // injection is skipped.
        if (!isInEditMode()) {
            inject();
        }
    }

    BaseTimeLeftAwareControlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            inject();
        }
    }

    BaseTimeLeftAwareControlView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            inject();
        }
    }

    BaseTimeLeftAwareControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
                                 @Nullable AttributeSet playbackAttrs) {
        super(context, attrs, defStyleAttr, playbackAttrs);
        // Same guard for PlayerControlView's constructor that takes a separate playback attribute
        // set.
        if (!isInEditMode()) {
            inject();
        }
    }

    /**
     * Returns the {@link ViewComponentManager}, creating it on first use.
     */
    @Override
    public ViewComponentManager componentManager() {
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    /**
     * Creates the {@link ViewComponentManager}. This method can be overridden to return a different
     * component manager for cases where the default implementation is not sufficient.
     */
    protected ViewComponentManager createComponentManager() {
        // Passing false means the view gets no fragment bindings, so its component is built from
        // the activity's component.
        return new ViewComponentManager(this, false);
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a nested call cannot inject a second time.
            injected = true;
            ((TimeLeftAwarePlayerControlViewInjector) generatedComponent())
                    .inject(((TimeLeftAwarePlayerControlView) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public Object generatedComponent() {
        // Delegates to componentManager, creating the manager on the first call.
        return componentManager().generatedComponent();
    }
}
