/*
 * Gives a search-results fragment a Hilt fragment component: on attach it wraps the host context
 * in a component-aware wrapper and injects this instance once through SearchResultsEntryPoint.
 * Both onAttach overloads run ensureContext and then injectIfNeeded. That call gets the component
 * from componentManager(), which builds the manager lazily under a double-checked lock. getContext
 * and onGetLayoutInflater hand out the wrapped context, so anything built from them resolves
 * through the same component. The injected flag is never cleared here, so injection runs at most
 * once per instance.
 */
package app.search2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import app.browsing.BrowseBaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class InjectableFragment extends BrowseBaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Built on the first attach and reused afterwards, so every caller of getContext sees the same
     * wrapper.
     */
    private ContextWrapper componentContext;
    /**
     * Set from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
     * returning the wrapper after super.getContext() has gone null.
     */
    private boolean hasBaseContext;

    // Volatile so the double-checked locking in componentManager() can read it without taking the lock
    private volatile FragmentComponentManager componentManager;
    /**
     * Private monitor used only by componentManager(), so outside code cannot hold the lock.
     */
    private final Object componentManagerLock = new Object();
    /**
     * Set before the inject call, so injectIfNeeded turns later attaches into no-ops.
     */
    private boolean injected = false;

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An existing wrapper means an earlier attach; if its activity is not this one, checkState
        // throws instead of keeping members bound to the old activity.
        boolean sameActivity = true;
        final var contextWrapper = componentContext;

        /* Check if the activity is different or not */
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }

        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        ensureContext();
        injectIfNeeded();
    }

    private void ensureContext() {
        if (componentContext == null) {
            // Only the first call builds the wrapper; a later attach keeps the original wrapper,
            // which is why onAttach(Activity) checks the activity first.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Without a superclass context, return null unless hasBaseContext is set
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }

        ensureContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     *Returns the generated component.
     */
    @Override
    public Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public FragmentComponentManager componentManager() {
        // First check without the lock avoids synchronizing on every call; the second check inside
        // stops two threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    /*Creates the component manager */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapper makes views inflated by this fragment see the
        // component context, not the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     *Inject the Fragment if not injected before.
     */
    protected void injectIfNeeded() {
        if (injected) {
            return;
        }
        // The flag is set before injecting, so a re-entrant call during injection cannot inject
        // twice.
        injected = true;
        ((SearchResultsEntryPoint) generatedComponent()).inject((SearchResultsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
}
