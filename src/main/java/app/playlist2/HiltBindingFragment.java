package app.playlist2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.fragment3.BaseBindingFragment;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

/**
 * Base fragment that creates its own component lazily, wraps its context once and injects itself
 * once when first attached.
 */
public abstract class HiltBindingFragment<Binding extends ViewBinding>
        extends BaseBindingFragment<Binding>
        implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the unlocked read in componentManager() sees a fully built instance.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Never reset, so a fragment that is detached and attached again is not injected a second
     * time.
     */
    private boolean injected = false;


    HiltBindingFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> inflate) {
        super(inflate);
    }

    private ContextWrapper contextWrapper;
    private boolean contextMissingAllowed;

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // super.onAttach must run first: initializeContext reads super.getContext(), which is set
        // only once the fragment is attached.
        super.onAttach(context);
        initializeContext();
        injectIfNeeded();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if a second attach brings a different activity, because the wrapper from the first
        // attach is kept and never rebuilt.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeContext();
        injectIfNeeded();
    }

    /**
     * Runs its body only once. Both fields are taken from the context present on that first call.
     */
    private void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextMissingAllowed = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Once detached, this returns null unless contextMissingAllowed was set at first attach.
        // Otherwise it returns the kept wrapper.
        if (super.getContext() == null && !contextMissingAllowed) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Get the actual component manager instance that this holds.
     */
    @Override
    public dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager.
     */
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        // Called at most once per fragment, from componentManager().
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    /**
     * Injects the Fragment if it hasn't been injected yet.
     */
    protected void injectIfNeeded() {
        // The flag is set before injecting, so a re-entrant call cannot inject twice. The casts
        // throw ClassCastException unless generatedComponent() implements CreatePlaylistFragmentInjector and
        // dagger.hilt.internal.UnsafeCasts.unsafeCast(this) is a CreatePlaylistFragment.
        if (!injected) {
            injected = true;
            ((CreatePlaylistFragmentInjector) generatedComponent())
                    .inject((CreatePlaylistFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Returns a copy bound to the context from dagger.hilt.android.internal.managers.FragmentComponentManager.c, so views inflated by this fragment
        // use that context. The inflater from super is left unchanged.
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }


    // Returns the generated component held by the component manager.
    @Override
    public Object generatedComponent() {
        // Goes through componentManager(), so the first call creates the component manager.
        return componentManager().generatedComponent();
    }

}
