/*
 * Hilt base fragment for GridContainerFragment, injected through the ConfigValues component
 * interface. Both onAttach overloads make sure a context wrapper exists and then inject once
 * through a fragment component manager created on first use. The wrapper is what getContext
 * returns, and it is also the basis for the reattach check. The inflater from onGetLayoutInflater
 * is cloned around another wrapper, and default ViewModels come from Hilt's fragment factory.
 */
package net.bravatec.livephish.ui.library.gridcontainer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import app.fragment3.BaseBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import kotlin.jvm.functions.Function3;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import librarydi.ConfigValues;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

public abstract class BaseGridContainerFragment<Binding extends ViewBinding> extends BaseBindingFragment<Binding>
        implements GeneratedComponentManagerHolder {
    /**
     * Built once from the host context. It is never replaced, so a later attach keeps the first
     * wrapper.
     */
    private ContextWrapper contextWrapper;

    /**
     * Taken from the get-context fix flag when the wrapper is built. It decides whether a detached
     * fragment still returns the wrapper.
     */
    private boolean parentContextAvailable;

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    BaseGridContainerFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> inflate) {
        super(inflate);
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // The Context overload also calls the Activity overload, so this pair of calls can run
        // twice for one attach. Both calls are guarded against repeating their work.
        injectFragment();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A fragment must not be attached again to a different activity.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        ensureContextWrapper();
        injectFragment();
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Must read super.getContext: the overridden getContext calls back into this method.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
            parentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no host context and the fix flag left
        // parentContextAvailable false. That is the case before the first attach, and again after
        // detach.
        if (super.getContext() == null && !parentContextAvailable) {
            return null;
        }
        // Covers a getContext call made while attached but before onAttach created the wrapper.
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the {@link FragmentComponentManager}, creating it on first use.
     */
    @Override
    public FragmentComponentManager componentManager() {
        // The unlocked read is the fast path. The locked re-check stops two threads from both
        // creating a manager.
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
     * Creates the {@link FragmentComponentManager}.
     *
     * <p>This method can be overridden to return a different component manager for cases where the
     * default implementation is not sufficient.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectFragment() {
        if (!injected) {
            // The flag is set before the component injects, so a nested call returns at once.
            injected = true;
            ((ConfigValues) generatedComponent())
                    .inject(((GridContainerFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a wrapper that links inflated views to this fragment.
        return superLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    @Override
    public Object generatedComponent() {
        // Same lazily created manager as componentManager returns.
        return componentManager().generatedComponent();
    }
}
