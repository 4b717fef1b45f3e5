/*
 * Hooks a view-binding fragment into Hilt. On either onAttach overload it calls the base onAttach,
 * builds the context wrapper, then injects the fragment through EvdaZoEntryPoint. That order
 * matters, because the wrapper must exist before anything reads it. getContext,
 * onGetLayoutInflater and the default ViewModel factory all hand out Hilt-aware wrappers. A single
 * lazily built component manager backs both generatedComponent and injection.
 */
package evdazo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.binding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;


import kotlin.jvm.functions.Function3;

/**
 * Base fragment that holds the Hilt component and context wrapper for EvdaZoFragment and
 * injects its members on the first attach.
 */
public abstract class BaseBindingFragment<Binding extends ViewBinding>
        extends app.fragment3.BaseBindingFragment<Binding>
        implements GeneratedComponentManagerHolder {
    /**
     * Built once from the attached base context, then returned by getContext in place of the raw
     * context.
     */
    private ContextWrapper contextWrapper;
    /**
     * Set to whether FragmentGetContextFix is disabled for the first context. When it is true,
     * getContext still returns the wrapper after super.getContext() becomes null.
     */
    private boolean contextChecked;
    /**
     * Volatile so that the unlocked first read in componentManager sees a manager fully published
     * by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Makes repeated attaches keep the members injected the first time.
     */
    private boolean injected = false;

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // The base onAttach runs first so that super.getContext() is non-null when initContext
        // reads it.
        super.onAttach(context);
        initContext();
        injectOnce();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper base = contextWrapper;
        // On the first attach base is null and the check passes. On a later attach the stored
        // wrapper's activity must equal the new activity, or this throws.
        Preconditions.checkState(base == null || FragmentComponentManager.findActivity(base) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectOnce();
    }

    /**
     * Package-private. The inflate function, which takes inflater, parent and attach flag, is
     * handed to the app.fragment3 base to build the binding.
     */
    BaseBindingFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> inflate) {
        super(inflate);
    }

    private void initContext() {
        // Only the first call builds the wrapper; later calls keep it even if the base context has
        // changed.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach, super.getContext() is null and contextChecked is false, so this
        // returns null rather than wrapping a null context.
        if (super.getContext() == null && !contextChecked) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // The second null check under the lock stops two threads that both saw null
                    // from each building a manager.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable hook, called at most once per fragment because componentManager caches its
     * result.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Members are injected through the generated component only on the first attach.
    protected void injectOnce() {
        // The flag is set before injecting, so a re-entrant call cannot inject twice and a failed
        // injection is not retried. The cast assumes this is a EvdaZoFragment, and any
        // other subclass fails there.
        if (!injected) {
            injected = true;
            ((EvdaZoEntryPoint) generatedComponent())
                    .injectFragment((EvdaZoFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(bundle);
        // Clones the default inflater with a component-aware context, so inflated views can reach
        // Hilt while the original inflater is left unchanged.
        return defaultInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }

    @Override
    public Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
