package app.freetrial;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Abstract base class for Free Trial fragments with Hilt dependency injection support
 * 
 * Manages component context creation and injection initialization.
 * Exposes the generated component through its component manager.
 * 
 */
public abstract class FreeTrialBaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    private ContextWrapper componentContext;
    private boolean contextCreated;
    /**
     * Set once and never cleared, so a fragment attached again keeps the dependencies from its
     * first injection.
     */
    private boolean injected = false;
    private final Object componentLock = new Object();
    /**
     * Volatile is needed for the double-checked lock in componentManager(): without it, another thread could see
     * a partly built manager.
     */
    private volatile FragmentComponentManager componentManager;

    FreeTrialBaseFragment() {}

    FreeTrialBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // The superclass call may also enter the onAttach(Activity) overload. The null check and
        // the injected flag make the second pass do nothing.
        super.onAttach(context);
        initializeComponentContext();
        injectInternal();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // componentContext is never cleared. A later attach passes only if it is still unset or
        // FragmentComponentManager.findActivity gives back this same activity.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectInternal();
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only when componentContext is first built, so it keeps that first value.
            contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public FragmentComponentManager componentManager() {
        // Double-checked synchronization.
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
     * Creates the component manager returned by {@link #componentManager()}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects this fragment's members the first time it is called.
     */
    protected void injectInternal() {
        if (!injected) {
            // Set before inject runs, so a nested call during injection does not inject twice.
            injected = true;
            ((FreeTrialInjector) generatedComponent()).inject((FreeTrialPopupFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Keep the superclass's null context unless the flag read on attach is set.
        if (super.getContext() == null && !contextCreated) return null;
        initializeComponentContext();
        return componentContext;
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater rather than changing the superclass one. Every call yields a new
        // clone.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the generated component held by the component manager.
     */
    @Override
    public Object generatedComponent() {
        // The first call creates the component manager through componentManager().
        return componentManager().generatedComponent();
    }
}
