package app.ui.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.login.OnboardingFragment;

import app.binding.c_2;

import er.g_2;

import hv.n_2;

import nr.d_2;
import nr.f_2;

import api.annotations.i_2;
import api.annotations.l0_2;

/**
 * Base for the onboarding fragment. It wraps the host context and injects members on the first
 * attach, before subclass code runs in onAttach.
 */
public abstract class HiltBindingFragment<Binding extends c_2> extends OnboardingFragment<Binding> implements d_2 {
    // Context storage
    private ContextWrapper contextWrapper;
    private boolean hasParentContext;

    // DI storage
    private volatile g_2 componentManager;
    private final Object componentLock = new Object();
    /**
     * This is set before the injector call, so a second onAttach, through either overload or
     * re-entrantly, never injects twice.
     */
    private boolean injected = false;

    HiltBindingFragment(
            n_2<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> inflate) {
        super(inflate);
    }

    @Override
    @i_2
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    @i_2
    @l0_2
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // The wrapper is built only once, so re-attaching is accepted only for the activity the
        // stored wrapper came from.
        f_2.d(
            wrappedContext == null || g_2.d(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initContext();
        inject();
    }

    // Lazily wraps the host context; runs from onAttach and from getContext().
    private void initContext() {
        // The first attach decides the wrapper and hasParentContext. Later calls keep both
        // unchanged.
        if (contextWrapper == null) {
            contextWrapper = g_2.b(super.getContext(), this);
            hasParentContext = yq.a_2.a(super.getContext());
        }
    }

    @Override
    public final g_2 A() {
        // This is double-checked locking. The field is volatile, so a reader outside the lock sees
        // a fully built manager, and createComponentManager runs at most once.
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
     * Creates the component manager; protected so that subclasses can override it.
     */
    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    /**
     * Injects the Fragment if it has not yet been injected.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((FragmentInjector) s())
                    .inject((TrialOnboardingFragment) nr.i_2.a(this));
        }
    }

    // Returns null while there is no host context, otherwise the wrapped context.
    @Override
    public Context getContext() {
        // With no host context and hasParentContext false, this returns null instead of wrapping a
        // null context.
        return super.getContext() == null && !hasParentContext ? null : initContextAndReturn();
    }

    private Context initContextAndReturn() {
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dr.a_2.b(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater from super is cloned rather than modified, so the parent's inflater stays
        // as it was.
        return inflater.cloneInContext(g_2.c(inflater, this));
    }

    /**
     * Returns the generated component used to perform injection.
     */
    @Override
    public final Object s() {
        return A().s();
    }
}
