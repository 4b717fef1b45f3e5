/*
 * Base for view-binding fragments that hooks member injection into attach. Both onAttach overloads
 * first cache a context wrapper built by ComponentManager and then inject once, casting the
 * generated component to FragmentComponentInjector. That component comes from a ComponentManager
 * created lazily under a lock. getContext returns the cached wrapper, and inflation uses a context
 * from ComponentManager.createLayoutInflater.
 */
package nordaro;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import api.annotations.ActivityAnnotation;
import androidx.annotation.CallSuper;

import app.binding.ViewBinding;
import app.fragment3.BaseBindingFragment;

import contexts.ContextUtils;
import functions.TriFunction;
import hilt.ComponentHelper;
import hilt.DelegateProvider;
import dagger.hilt.internal.Preconditions;
import managers.ComponentManager;
import viewmodel.ViewModelFactories;

public abstract class HiltBindingFragment<Binding extends ViewBinding> extends BaseBindingFragment<Binding> implements DelegateProvider {

    private ContextWrapper contextWrapper;
    /**
     * Set when the wrapper is built. If the original context passed ContextUtils.isHiltContext,
     * getContext keeps returning the wrapper even after super.getContext() becomes null.
     */
    private boolean hasHiltContext;
    /**
     * Volatile so that the unlocked first read in getComponentManager sees a fully built manager.
     */
    private volatile ComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards inject so that the second onAttach path, or a later reattach, does not inject the
     * fragment again.
     */
    private boolean injected = false;

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // 1. Cache the context
        initializeContext();

        inject();
    }

    @Override
    @CallSuper
    @ActivityAnnotation
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // 1. Cache the context
        ContextWrapper wrappedContext = contextWrapper;
        // A repeated attach is accepted only when the cached wrapper resolves to this same
        // activity; otherwise checkState throws with the message below.
        Preconditions.checkState(
                wrappedContext == null || ComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeContext();

        inject();
    }

    /**
     * @param viewBindingInflater The view binding inflater method.
     */
    HiltBindingFragment(TriFunction<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> viewBindingInflater) {
        super(viewBindingInflater);
    }

    private void initializeContext() {
        // Only the first call builds the wrapper, and later attaches keep the original one.
        if (contextWrapper == null) {
            contextWrapper = ComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = ContextUtils.isHiltContext(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ComponentManager getComponentManager() {
        if (componentManager == null) {
            // Double-checked locking: the lock is taken only while the manager is still null, and
            // the second check stops two threads from each creating one.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the ComponentManager {@link ComponentManager}.
     */
    protected ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    /**
     * Inject this Fragment. By default, {@link #onAttach(Context)} will inject this Fragment.
     */
    protected void inject() {
        if (!injected) {
            // The flag is set before the component call, so an exception thrown there still leaves
            // the fragment marked as injected.
            injected = true;
            ((FragmentComponentInjector) getGeneratedComponent()).inject((NordaRoFragment) ComponentHelper.getComponent(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(ComponentManager.createLayoutInflater(inflater, this));
    }

    /**
     * @return The component managed by this.
     */
    @Override
    public final Object getGeneratedComponent() {
        return getComponentManager().generatedComponent();
    }

}
