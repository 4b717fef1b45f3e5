package app.barcodescanner;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import app.fragment3.BaseBindingFragment;

/**
 * Base fragment that wraps its context and runs member injection once per instance, whichever
 * onAttach overload the platform calls.
 */
public abstract class HiltViewBindingFragment<Binding extends ViewBinding> extends BaseBindingFragment<Binding> implements GeneratedComponentManagerHolder {

    // Cache the ContextWrapper that wraps the Context that gets returned by this Fragment.
    // This is done through onAttach in order to prevent creating a new ContextWrapper each time getContext() is
    // called.
    private ContextWrapper contextWrapper;

    // When set, getContext() keeps returning the wrapper even while the fragment itself has no context.
    private boolean hasBaseContext;

    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltViewBindingFragment(kotlin.jvm.functions.Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> inflate) {
        super(inflate);
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Create the context wrapper if needed
        ensureComponentContext();
        // Inject the fragment once
        injectIfNeeded();
    }

    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Holds on first attach, when no wrapper exists yet, or when the cached wrapper was built
        // around this same activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // Create the context wrapper if needed
        ensureComponentContext();
        // Inject the fragment once
        injectIfNeeded();
    }

    private void ensureComponentContext() {
        // Built once per instance; later attaches reuse the first wrapper, which is why the
        // overload above compares it with the new activity.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Null only while detached with the base-context flag unset; otherwise a detached fragment
        // still returns the cached wrapper.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        ensureComponentContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public FragmentComponentManager componentManager() {
        // Use a double-check to check for the component before locking
        if (componentManager == null) {
            // The field is volatile so the unlocked first read sees a fully built instance; the
            // lock keeps createComponentManager to one call.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager of this fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        // The flag is set before injecting, so the two onAttach paths inject once; an inject that
        // throws is not retried.
        if (!injected) {
            injected = true;
            ((BarcodeScannerFragmentComponent) generatedComponent()).inject((BarcodeScannerFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext leaves the inflater from super untouched and returns a copy bound to the
        // wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
