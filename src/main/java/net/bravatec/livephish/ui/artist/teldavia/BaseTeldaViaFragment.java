/*
 * Hilt base fragment for AvailableToYouArtistFragment. On attach it builds a context wrapper
 * around the host context, then injects the fragment once through a fragment component manager
 * created on first use. getContext and onGetLayoutInflater hand out wrapped contexts, and default
 * ViewModel creation goes through Hilt's fragment factory. The wrapper, the injected flag and the
 * manager are kept when the fragment is attached again. The Activity overload of onAttach refuses
 * to attach the fragment to a different activity.
 */
package net.bravatec.livephish.ui.artist.teldavia;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import artistdi.AvailableToYouArtistFragmentInjector;

import app.fragment3.BaseBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import kotlin.jvm.functions.Function3;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

/**
 * Base fragment that injects {@link AvailableToYouArtistFragment}.
 */
public abstract class BaseTeldaViaFragment<Binding extends ViewBinding> extends BaseBindingFragment<Binding>
        implements GeneratedComponentManagerHolder {
    /**
     * Created on the first attach and reused after that. The reattach check compares against the
     * activity found inside it.
     */
    private ContextWrapper contextWrapper;
    /**
     * Recorded together with the wrapper. When true, getContext keeps returning the wrapper after
     * detach instead of null.
     */
    private boolean parentContextAvailable;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    BaseTeldaViaFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> inflate) {
        super(inflate);
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Fragment.onAttach(Context) also calls the Activity overload, so both can run for one
        // attach. The null check on the wrapper and the injected flag make the second pass do
        // nothing.
        injectFragment();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A fragment must not be attached again to a different activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureContextWrapper();
        injectFragment();
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext to wrap the real host context. This class's getContext would
            // call back into this method.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
            parentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Example: after detach, super.getContext is null. With parentContextAvailable false the
        // caller gets null, as from a plain fragment. Before the first attach the flag is still
        // false, so this also returns null.
        if (super.getContext() == null && !parentContextAvailable) {
            return null;
        }
        // Creates the wrapper here if getContext is called while attached but before onAttach
        // reached ensureContextWrapper, for example from inside super.onAttach.
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the {@link FragmentComponentManager}, creating it on first use.
     */
    @Override
    public FragmentComponentManager componentManager() {
        // Double-checked locking on the volatile field. The lock is only taken while the manager
        // is still missing, and the inner check stops a second creation.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the {@link FragmentComponentManager}.
     *
     * <p>This method can be overridden to return a different component manager for cases where the
     * default implementation is not sufficient.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        if (!injected) {
            // The flag is set before injecting, so a nested call during injection cannot inject
            // twice.
            injected = true;
            ((AvailableToYouArtistFragmentInjector) generatedComponent())
                    .inject(
                            ((AvailableToYouArtistFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this fragment get a context wrapped around the inflater's context and
        // tied to this fragment.
        return superLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    @Override
    public Object generatedComponent() {
        // Delegates to componentManager, so the first call here also creates the manager.
        return componentManager().generatedComponent();
    }
}
