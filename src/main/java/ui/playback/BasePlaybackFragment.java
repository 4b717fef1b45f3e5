/*
 * Base fragment that ties a Hilt component into the fragment lifecycle. On attach it builds a
 * context wrapper once, then injects members once through PlaybackFragmentComponent, casting
 * itself to PlaybackFragment. The component manager is created lazily and reused. getContext,
 * onGetLayoutInflater and the default ViewModel factory all go through Hilt's wrapper and factory
 * helpers.
 */
package ui.playback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.MainThread;
import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class BasePlaybackFragment extends Fragment implements GeneratedComponentManagerHolder {

    /**
     * Built on the first setupContext and kept afterwards; the Activity-attach check compares the
     * activity against this wrapper.
     */
    private ContextWrapper baseContext;
    /**
     * Read once from the flag helper; when true, getContext returns the wrapper even after the
     * fragment is detached.
     */
    private boolean disableGetContext;
    /**
     * volatile, so the unlocked first check in componentManager sees a fully published instance.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();
    /**
     * Makes injectIfNecessary inject only once, even though both onAttach overloads call it.
     */
    private boolean injected = false;

    BasePlaybackFragment() {
        super();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // Setup and injection are no-ops on repeated attaches because of the null check and the
        // injected flag.
        super.onAttach(context);
        setupContext();
        injectIfNecessary();
    }

    BasePlaybackFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if the fragment is attached again to an activity other than the one its wrapper
        // was built from.
        Preconditions.checkState(
                baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        setupContext();
        injectIfNecessary();
    }

    private void setupContext() {
        // Only the first call builds the wrapper, so later attaches keep the original one.
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public FragmentComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null.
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
     * Creates a new {@link FragmentComponentManager}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /** Injects the member variables in this fragment if they have not been injected already. */
    protected void injectIfNecessary() {
        if (!injected) {
            // Set before the injector runs, so the flag stays true even if injection throws.
            injected = true;
            PlaybackFragmentComponent injector =
                    (PlaybackFragmentComponent) generatedComponent();
            // Unchecked cast: injection assumes this instance is a PlaybackFragment.
            PlaybackFragment fragment = UnsafeCasts.unsafeCast(this);
            injector.injectPlaybackFragment(fragment);
        }
    }

    @Override
    public Context getContext() {
        // Returns null once the fragment is detached, unless the flag helper disabled that
        // behaviour.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }

        setupContext();
        return baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a context wrapped by FragmentComponentManager for this fragment.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public Object generatedComponent() {
        return componentManager().generatedComponent();
    }

}
