/*
 * Hilt plumbing for browse fragments: on attach it builds a context wrapper once and injects the
 * fragment once. inject asks componentManager for the fragment's component, creating the manager
 * lazily under componentLock. It then casts the component to BrowseFragmentComponent and passes
 * this fragment, cast to SearchResultsContainersFragment, to injectSearchResultsFragment.
 * getContext and onGetLayoutInflater both hand out wrapper contexts built by
 * FragmentComponentManager, so code that uses the fragment's context or inflates its views works
 * through that wrapper rather than the raw host context.
 */
package app.browsing;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

public abstract class HiltBrowseFragment
        extends BrowseBaseFragment
        implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked creation in componentManager() publishes a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Guards only the first creation of componentManager; later reads skip the lock.
     */
    private final Object componentLock = new Object();

    /**
     * Read from the attach context when the wrapper is first built; when true, getContext returns
     * the wrapper even while the fragment has no context.
     */
    private boolean disableContextFix;

    private ContextWrapper contextWrapper;

    /**
     * Set before injecting, so the two onAttach overloads, which can both run during one attach,
     * inject only once.
     */
    private boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory, passing the super factory as the
        // fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * @return The fragment's component manager, created on first use.
     */
    @Override
    public FragmentComponentManager componentManager() {
        // The outer check avoids locking on every call, and the inner check stops two threads that
        // both saw null from each building a manager.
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
     * Creates the component manager for this fragment. Subclasses may override this
     * method to provide their own.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @SuppressWarnings("deprecation")
    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment would come back attached to a different activity.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null ||
                        FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        ensureContextWrapper();
        inject();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Uses super.getContext rather than this class's getContext, which itself calls
            // ensureContextWrapper.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Not attached yet: no context unless the fix is disabled for this context.
        if (super.getContext() == null && !disableContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    /** Inject this fragment if it has not yet been injected, otherwise do nothing. */
    protected void inject() {
        if (!injected) {
            injected = true;
            // generatedComponent goes through componentManager, so this call also triggers the
            // manager's lazy creation.
            BrowseFragmentComponent component = (BrowseFragmentComponent) generatedComponent();
            component.injectSearchResultsFragment(((SearchResultsContainersFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapper context means views inflated through it receive a
        // context tied to this fragment instead of the plain one.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
