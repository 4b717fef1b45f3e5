package app.events;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.fragment3.BaseBindingFragment;

import app.binding.c_2;

import er.g_2;

import nr.d_2;
import nr.f_2;

import api.annotations.i_2;
import api.annotations.l0_2;

import yq.a_2;

public abstract class HiltFragment<Binding extends c_2> extends BaseBindingFragment<Binding> implements d_2 {
    private ContextWrapper componentContext;

    private boolean disableGetContextFix;


    /**
     * Volatile so that a thread which skips the lock in A() still sees a fully constructed value.
     */
    private volatile g_2 componentHelper;


    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    @Override
    @i_2
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    @i_2
    @l0_2
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrappedActivity = componentContext;
        // Fails if the fragment is attached again to an activity other than the one tied to its
        // existing wrapped context.
        f_2.d(
                wrappedActivity == null || g_2.d(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();
        inject();
    }

    HiltFragment(hv.n_2<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> inflate) {
        super(inflate);
    }

    private void initializeComponentContext() {
        // Built only once; later attaches reuse the first wrapped context and the first
        // disableGetContextFix value.
        if (componentContext == null) {
            componentContext = g_2.b(super.getContext(), this);
            disableGetContextFix = a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no base context this returns null, unless disableGetContextFix was set, in which
        // case the wrapped context is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dr.a_2.b(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final g_2 A() {
        // Double-checked locking on componentManagerLock, so only the first caller creates the
        // helper.
        if (componentHelper == null) {
            synchronized (componentManagerLock) {
                if (componentHelper == null) {
                    componentHelper = createComponentManager();
                }
            }
        }
        return componentHelper;
    }

    /** Creates the component manager for this fragment. */
    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    /**
     * Injects this fragment's members once. This is called in {@link #onAttach(Context)}.
     */
    protected void inject() {
        // The flag is set before injection runs, so both onAttach overloads inject only once. If
        // inject throws, it is not retried.
        if (!injected) {
            injected = true;
            ((EventsInjector) s()).inject((EventsFragment) nr.i_2.a(this));
        }
    }


    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with the context from g_2.c, so views inflated here use that context
        // instead of the original one.
        return layoutInflater.cloneInContext(g_2.c(layoutInflater, this));
    }

    @Override
    public final Object s() {
        return A().s();
    }
}
