package ui.playback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import api.annotations.ActivityAnnotation;
import androidx.annotation.CallSuper;

import managers.ComponentManager;

import viewmodel.ViewModelFactories;

import components.ComponentHelper;
import components.DelegateProvider;
import dagger.hilt.internal.Preconditions;

import contextutil.ContextUtils;

/**
 * Base for PlaybackFragment. It wraps the fragment's context and injects members on the first
 * attach.
 */
public abstract class BasePlaybackFragment extends Fragment implements DelegateProvider {

    private ContextWrapper baseContext;
    private boolean disableGetContext;
    private volatile ComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    BasePlaybackFragment() {
        super();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // Both onAttach overloads can run, and the injected flag keeps injection to one pass.
        super.onAttach(context);
        setupContext();
        injectIfNecessary();
    }

    BasePlaybackFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @ActivityAnnotation
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching to a different activity is rejected, because the wrapper from the first
        // attach is kept.
        Preconditions.checkState(
                baseContext == null || ComponentManager.getActivity(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        setupContext();
        injectIfNecessary();
    }

    private void setupContext() {
        // Built once, so later calls keep the first attach's context.
        if (baseContext == null) {
            baseContext = ComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = ContextUtils.shouldDisableGetContext(super.getContext());
        }
    }

    @Override
    public final ComponentManager getComponentManager() {
        // Double-checked locking. The volatile field lets a thread that skips the lock see a fully
        // built instance.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a new {@link ComponentManager}.
     */
    protected ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    /** Injects the member variables in this fragment if they have not been injected already. */
    protected void injectIfNecessary() {
        if (!injected) {
            // Set before injecting, so a failed injection is not retried.
            injected = true;
            PlaybackFragmentComponent injector =
                    (PlaybackFragmentComponent) generatedComponent();
            // The cast requires this instance to be a PlaybackFragment.
            PlaybackFragment fragment = ComponentHelper.cast(this);
            injector.injectPlaybackFragment(fragment);
        }
    }

    @Override
    public Context getContext() {
        // Returns null while detached, unless the flag keeps the context available. In that case
        // the wrapper is returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }

        setupContext();
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views are inflated with a context built from this fragment rather than the plain
        // inflater context.
        return baseInflater.cloneInContext(ComponentManager.createInflaterContext(baseInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

}
