package app.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import fragments2.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

/**
 * Hilt base for the record details fragment. It supplies a component-aware context and injects
 * members once on attach.
 */
abstract class HiltFragmentBase extends BaseFragment implements GeneratedComponentManagerHolder {

    private ContextWrapper componentContext;
    private boolean componentContextReady;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is created before injecting. inject() does nothing after its first call, so
        // both onAttach overloads can call it.
        injectIfNecessary();
        inject();
    }

    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Check if the Hilt context has been created correctly if the provided Activity is different
        // from the last Activity used.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                + " retained.");
        injectIfNecessary();
        inject();
    }

    /**
     * The wrapper is created only once, which is why the Activity overload requires later attaches
     * to use the same activity.
     */
    private void injectIfNecessary() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // This flag decides whether getContext may return the wrapper while the fragment has
            // no base context.
            componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no base context, null is returned unless the flag above was set.
        if (super.getContext() == null && !componentContextReady) {
            return null;
        }
        injectIfNecessary();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
            this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public FragmentComponentManager componentManager() {
        // Double-checked locking. The volatile field makes the created manager visible to other
        // threads once it is assigned.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates a new {@link FragmentComponentManager}. */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Injects the fragment's members once.
    protected void inject() {
        if (!injected) {
            // Use an unsafe cast as we do not have further type info on the component
            injected = true;
            RecordDetailsInjector injector = ((RecordDetailsInjector) generatedComponent());
            RecordDetailsFragmentWrapper unsafeCasted = UnsafeCasts.unsafeCast(this);

            injector.inject(unsafeCasted);
        }
    }

    /**
     * This method will return a clone of {@link LayoutInflater} with the {@link Fragment} context
     * set properly so that the inflater will be able to take the correct theme or we can also use
     * the setting from hilt.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the component context wrapper rather than the plain base context.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    /** Returns the generated Hilt component interface. */
    @Override
    public Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
