package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.fragment3.BaseBindingFragment;

import er.g_2;

import hv.n_2;

import nr.f_2;

import api.annotations.i_2;
import api.annotations.l0_2;

import yq.a_2;

/**
 * Wraps the host context and injects members once, on the first onAttach.
 */
public abstract class BaseHiltFragment<Binding extends c8.c_2> extends BaseBindingFragment<Binding> implements nr.d_2 {
    private boolean hiltContextReady;
    private boolean injected;
    private volatile g_2 componentManager;
    private final Object componentLock;
    private ContextWrapper componentContext;

    @Override
    @i_2
    public void onAttach(Context context) {
        super.onAttach(context);
        // The component context must exist before inject runs, so members are injected against it.
        ensureComponentContext();
        inject();
    }

    @Override
    @i_2
    @l0_2
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Allows reattaching only when no wrapper exists yet, or when the existing wrapper's base
        // (found via g_2.d) is this same activity.
        f_2.d(contextWrapper == null || g_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    BaseHiltFragment(n_2<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> inflate) {
        super(inflate);
        this.componentLock = new Object();
        this.injected = false;
    }

    private void ensureComponentContext() {
        // Built once. hiltContextReady is set in the same step and never changes afterwards.
        if (this.componentContext == null) {
            this.componentContext = g_2.b(super.getContext(), this);
            this.hiltContextReady = a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach, returns null rather than wrapping a null base context.
        if (super.getContext() == null && !this.hiltContextReady) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dr.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final g_2 A() {
        // The volatile field lets this unsynchronized first read see a fully built manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    protected void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so the two onAttach overloads inject only once
            // between them.
            this.injected = true;
            ((HomeFragmentComponent) s()).injectHomeFragment((HomeFragment) nr.i_2.a(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto the component context, so inflated views receive that
        // context rather than the plain one.
        return onGetLayoutInflater.cloneInContext(g_2.c(onGetLayoutInflater, this));
    }

    @Override
    public final Object s() {
        return A().s();
    }
}
