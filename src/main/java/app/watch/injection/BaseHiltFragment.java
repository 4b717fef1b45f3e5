package app.watch.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.fragment3.BaseBindingFragment;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import kotlin.jvm.functions.Function3;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

/**
 * Binding fragment base that sets up the Hilt fragment component and injects
 * {@link WatchFragment} once it is attached.
 */
public abstract class BaseHiltFragment<Binding extends ViewBinding>
extends BaseBindingFragment<Binding>
implements GeneratedComponentManagerHolder {
    /**
     * Written once under componentLock and read without it in componentManager(); volatile is what makes that
     * unlocked read see a fully constructed instance.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock;
    /**
     * Set before the injection call, so later calls to injectIfNeeded from either onAttach
     * overload skip injection.
     */
    private boolean injected;
    private ContextWrapper contextWrapper;
    private boolean hiltEnabled;
    
    BaseHiltFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> factory) {
        super(factory);
        this.componentLock = new Object();
        this.injected = false;
    }
    
    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeContext();
        this.injectIfNeeded();
    }
    
    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach is accepted only when no wrapper exists yet or FragmentComponentManager.d of the existing one
        // is this activity; the message states retained fragments are unsupported.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeContext();
        this.injectIfNeeded();
    }
    
    /**
     * Runs its body once; later calls keep the wrapper and hiltEnabled value captured from the
     * first non-null base context.
     */
    private void initializeContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltEnabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public FragmentComponentManager componentManager() {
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
    
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
    
    protected void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((WatchFragmentEntryPoint) this.generatedComponent()).injectWatchFragment((WatchFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment get a cloned inflater bound to the context from FragmentComponentManager.c,
        // not the original inflater.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }
}
