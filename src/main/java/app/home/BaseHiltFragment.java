/*
 * Adds Hilt field injection to a view-binding fragment. Either onAttach overload first builds a
 * context wrapper tied to this fragment, at most once, and then injects at most once; getContext
 * and the layout inflater hand out that wrapper. The component manager is created lazily under a
 * lock and supplies the component that inject casts to HomeFragmentComponent, passing this
 * fragment cast to HomeFragment, so a subclass of any other type fails that cast.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.fragment3.BaseBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import kotlin.jvm.functions.Function3;

import dagger.hilt.internal.Preconditions;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class BaseHiltFragment<Binding extends androidx.viewbinding.ViewBinding> extends BaseBindingFragment<Binding> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Read from FragmentGetContextFix when the wrapper is built; while it is false, getContext
     * returns null whenever the base context is null.
     */
    private boolean hiltContextReady;
    /**
     * Limits injection to once per instance, across both onAttach overloads and any reattach.
     */
    private boolean injected;
    /**
     * Volatile so that the unlocked first check in componentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock;
    /**
     * Set on first attach and never cleared here, which is why onAttach(Activity) checks that a
     * later attach uses the same activity.
     */
    private ContextWrapper componentContext;

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is already set when the wrapper is
        // built from it.
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Allows reattaching only when no wrapper exists yet, or when the existing wrapper's base
        // (found via FragmentComponentManager.findActivity) is this same activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    BaseHiltFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> inflate) {
        super(inflate);
        this.componentLock = new Object();
        this.injected = false;
    }

    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Example: before any attach, the base context is null and the flag is still false, so the
        // result is null; after detach the same holds unless the flag was read as true.
        if (super.getContext() == null && !this.hiltContextReady) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // The flag is set before the call, so a reentrant inject made during injection returns at
        // once.
        if (!this.injected) {
            this.injected = true;
            ((HomeFragmentComponent) generatedComponent()).injectHomeFragment((HomeFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // Views inflated through the returned clone get a context wrapper tied to this fragment
        // rather than the plain inflater context.
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
