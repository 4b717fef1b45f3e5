/*
 * Connects a view-binding fragment to Hilt. On attach it wraps the host context in a component
 * context and injects the fragment once through LivestreamDetailsInjector. The component manager
 * is created lazily under a lock and backs generatedComponent(), which the injection uses.
 * getContext and onGetLayoutInflater both hand out component-wrapped contexts rather than the base
 * one.
 */
package app.livestream.details;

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
import androidx.annotation.CallSuper;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltBindingFragment<Binding extends ViewBinding> extends BaseBindingFragment<Binding>
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Created once by initContext from the base context at the first attach and kept afterwards.
     * The check in onAttach(Activity) compares its activity with the activity of any later attach.
     */
    private ContextWrapper componentContext;
    /**
     * Set from FragmentGetContextFix at the same moment as componentContext. When it is true,
     * getContext keeps returning the wrapper even after the base context becomes null.
     */
    private boolean contextFromBase;

    /**
     * Volatile so that the double-checked read in componentManager sees a fully built manager when
     * it was created on another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * Set before the inject call, so a repeat attach does not inject again, and an inject that
     * throws is not retried.
     */
    private boolean injected = false;

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both attach overloads run this same pair of calls. The null check in initContext and the
        // injected flag turn any second run into a no-op.
        initContext();
        injectIfNeeded();
    }

    @Override
    @CallSuper
    @androidx.annotation.MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Passes only when no context is stored yet, or when FragmentComponentManager.findActivity of the stored one is this
        // activity. A later attach to another activity fails here.
        dagger.hilt.internal.Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");

        initContext();
        injectIfNeeded();
    }

    HiltBindingFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> bindingInflater) {
        super(bindingInflater);
    }

    private void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFromBase = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach contextFromBase is still false, so this returns null instead of
        // wrapping a missing context.
        if (super.getContext() == null && !contextFromBase) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is passed to DefaultViewModelFactories.getFragmentFactory as its
        // delegate.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public FragmentComponentManager componentManager() {
        // The first, unlocked read skips locking once the manager exists. The second read, inside
        // the lock, stops two threads from both creating a manager.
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
     * Creates the component manager for this fragment; subclasses may override it.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Injects this fragment's members through the generated component, only once.
    protected void injectIfNeeded() {
        // Here this is passed where a LivestreamDetailsFragment is expected, so an instance of any
        // other subclass fails with ClassCastException at that cast.
        if (!injected) {
            injected = true;
            ((LivestreamDetailsInjector) generatedComponent()).inject(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater get the context from FragmentComponentManager.createContextWrapper instead of the
        // base one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
