package app.show.inject;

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

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Gives each fragment its own component, reached through componentManager() and generatedComponent(). Subclasses have their fields
 * injected when they are attached.
 */
public abstract class HiltBindingFragment<Binding extends ViewBinding> extends BaseBindingFragment<Binding> implements GeneratedComponentManagerHolder {
    /**
     * Must stay volatile for the double-checked locking in componentManager(), so other threads never see a
     * partly built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Captured once, together with the component context. When true, getContext keeps returning
     * the wrapper even after the base context is gone.
     */
    private boolean disableGetContextFix;
    private boolean injected = false;
    private ContextWrapper componentContext;

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A repeat attach must match the Context the existing wrapper was built for. Otherwise
        // Preconditions.checkState receives false along with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    HiltBindingFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> inflate) {
        super(inflate);
    }

    private void initializeComponentContext() {
        // The wrapper is built only once and later attaches reuse it. That is why the check above
        // rejects a different activity.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // After detach the base context is null, so this returns null unless the flag is set.
        // Otherwise it returns the cached wrapper, never the raw base context.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Creates the component manager lazily, once, with double-checked locking.
    @Override
    public FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Injects the fragment's fields only on the first attach.
    protected void inject() {
        // The flag makes a later re-attach skip injection, so the fields keep the values from the
        // first attach.
        if (!injected) {
            injected = true;
            ((ShowFragmentComponent) generatedComponent()).inject((ShowFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get an inflater cloned onto the context from FragmentComponentManager.createContextWrapper
        // rather than the base inflater's own context.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
