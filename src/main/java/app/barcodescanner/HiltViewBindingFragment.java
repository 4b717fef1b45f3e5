package app.barcodescanner;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.binding.c_2;

import er.g_2;

import nr.d_2;
import nr.f_2;

import api.annotations.i_2;
import api.annotations.l0_2;

import app.fragment3.BaseBindingFragment;

/**
 * Base fragment that wraps its context and runs member injection once per instance, whichever
 * onAttach overload the platform calls.
 */
public abstract class HiltViewBindingFragment<Binding extends c_2> extends BaseBindingFragment<Binding> implements d_2 {

    // Cache the ContextWrapper that wraps the Context that gets returned by this Fragment.
    // This is done through onAttach in order to prevent creating a new ContextWrapper each time getContext() is
    // called.
    private ContextWrapper contextWrapper;

    // When set, getContext() keeps returning the wrapper even while the fragment itself has no context.
    private boolean hasBaseContext;

    private volatile g_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltViewBindingFragment(hv.n_2<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> inflate) {
        super(inflate);
    }

    @i_2
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Create the context wrapper if needed
        ensureComponentContext();
        // Inject the fragment once
        injectIfNeeded();
    }

    @i_2
    @Override
    @l0_2
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Holds on first attach, when no wrapper exists yet, or when the cached wrapper was built
        // around this same activity.
        f_2.d(
                wrapper == null || g_2.d(wrapper) == activity,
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
            contextWrapper = g_2.b(super.getContext(), this);
            hasBaseContext = yq.a_2.a(super.getContext());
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
        return dr.a_2.b(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final g_2 A() {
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
    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    protected void injectIfNeeded() {
        // The flag is set before injecting, so the two onAttach paths inject once; an inject that
        // throws is not retried.
        if (!injected) {
            injected = true;
            ((BarcodeScannerFragmentComponent) s()).inject((BarcodeScannerFragment) nr.i_2.a(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext leaves the inflater from super untouched and returns a copy bound to the
        // wrapped context.
        return inflater.cloneInContext(g_2.c(inflater, this));
    }

    @Override
    public final Object s() {
        return A().s();
    }
}
