package app.playlist2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.fragment3.BaseBindingFragment;

import app.binding.c_2;

import hv.n_2;

import nr.d_2;

import api.annotations.i_2;
import api.annotations.l0_2;

/**
 * Base fragment that creates its own component lazily, wraps its context once and injects itself
 * once when first attached.
 */
public abstract class HiltBindingFragment<Binding extends c_2>
        extends BaseBindingFragment<Binding>
        implements d_2 {

    /**
     * Volatile so the unlocked read in A() sees a fully built instance.
     */
    private volatile er.g_2 componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Never reset, so a fragment that is detached and attached again is not injected a second
     * time.
     */
    private boolean injected = false;


    HiltBindingFragment(n_2<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> inflate) {
        super(inflate);
    }

    private ContextWrapper contextWrapper;
    private boolean contextMissingAllowed;

    @i_2
    @Override
    public void onAttach(Context context) {
        // super.onAttach must run first: initializeContext reads super.getContext(), which is set
        // only once the fragment is attached.
        super.onAttach(context);
        initializeContext();
        injectIfNeeded();
    }

    @i_2
    @l0_2
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if a second attach brings a different activity, because the wrapper from the first
        // attach is kept and never rebuilt.
        nr.f_2.d(
                contextWrapper == null || er.g_2.d(contextWrapper) == activity,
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
            contextWrapper = er.g_2.b(super.getContext(), this);
            contextMissingAllowed = yq.a_2.a(super.getContext());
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
        return dr.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Get the actual component manager instance that this holds.
     */
    @Override
    public final er.g_2 A() {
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
    protected er.g_2 createComponentManager() {
        // Called at most once per fragment, from A().
        return new er.g_2(this);
    }

    /**
     * Injects the Fragment if it hasn't been injected yet.
     */
    protected void injectIfNeeded() {
        // The flag is set before injecting, so a re-entrant call cannot inject twice. The casts
        // throw ClassCastException unless s() implements CreatePlaylistFragmentInjector and
        // nr.i_2.a(this) is a CreatePlaylistFragment.
        if (!injected) {
            injected = true;
            ((CreatePlaylistFragmentInjector) s())
                    .inject((CreatePlaylistFragment) nr.i_2.a(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Returns a copy bound to the context from er.g_2.c, so views inflated by this fragment
        // use that context. The inflater from super is left unchanged.
        return inflater.cloneInContext(er.g_2.c(inflater, this));
    }


    // Returns the generated component held by the component manager.
    @Override
    public final Object s() {
        // Goes through A(), so the first call creates the component manager.
        return A().s();
    }

}
