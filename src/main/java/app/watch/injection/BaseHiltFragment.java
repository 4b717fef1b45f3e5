package app.watch.injection;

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

import hv.n_2;

import nr.d_2;
import nr.f_2;

import api.annotations.i_2;
import api.annotations.l0_2;

/**
 * Binding fragment base that sets up the Hilt fragment component and injects
 * {@link WatchFragment} once it is attached.
 */
public abstract class BaseHiltFragment<Binding extends c_2>
extends BaseBindingFragment<Binding>
implements d_2 {
    /**
     * Written once under componentLock and read without it in A(); volatile is what makes that
     * unlocked read see a fully constructed instance.
     */
    private volatile g_2 componentManager;
    private final Object componentLock;
    /**
     * Set before the injection call, so later calls to injectIfNeeded from either onAttach
     * overload skip injection.
     */
    private boolean injected;
    private ContextWrapper contextWrapper;
    private boolean hiltEnabled;
    
    BaseHiltFragment(n_2<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> factory) {
        super(factory);
        this.componentLock = new Object();
        this.injected = false;
    }
    
    @Override
    @i_2
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeContext();
        this.injectIfNeeded();
    }
    
    @Override
    @i_2
    @l0_2
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach is accepted only when no wrapper exists yet or g_2.d of the existing one
        // is this activity; the message states retained fragments are unsupported.
        f_2.d(contextWrapper == null || g_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeContext();
        this.injectIfNeeded();
    }
    
    /**
     * Runs its body once; later calls keep the wrapper and hiltEnabled value captured from the
     * first non-null base context.
     */
    private void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = g_2.b(super.getContext(), this);
            this.hiltEnabled = yq.a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only while the base context is null and hiltEnabled is false; otherwise the
        // wrapper is built on demand.
        if (super.getContext() == null && !this.hiltEnabled) {
            return null;
        }
        else {
            this.initializeContext();
            return this.contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dr.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final g_2 A() {
        // Double-checked lazy creation of the component manager
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
    
    protected g_2 createComponentManager() {
        return new g_2(this);
    }
    
    protected void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((WatchFragmentEntryPoint) this.s()).injectWatchFragment((WatchFragment) nr.i_2.a(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment get a cloned inflater bound to the context from g_2.c,
        // not the original inflater.
        return onGetLayoutInflater.cloneInContext(g_2.c(onGetLayoutInflater, this));
    }

    @Override
    public final Object s() {
        return this.A().s();
    }
}
