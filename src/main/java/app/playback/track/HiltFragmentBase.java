/*
 * Hilt base for MiniPlayerFragment: on attach it wraps the host context and injects the fragment
 * once through the MiniPlayerInjector entry point. The component manager is created lazily and
 * shared by generatedComponent and injection, while getContext and the layout inflater hand out
 * the same context wrapper. Each onAttach overload wraps the context before injecting, and the
 * wrapper's null check plus the injected flag make repeat calls no-ops. The concrete subclass must
 * be a MiniPlayerFragment, since inject casts this to that type.
 */
package app.playback.track;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
    // Context storage
    private ContextWrapper contextWrapper;
    /**
     * Filled from the Hilt flag once, when the wrapper is built; if true, getContext keeps
     * returning the wrapper after the framework context turns null.
     */
    private boolean hasParentContext;

    // DI storage
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Package-private constructors limit subclasses to this package.
     */
    HiltFragmentBase() {
    }

    HiltFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // Throws IllegalStateException when a wrapper already exists for another activity, meaning
        // this instance is being attached to a second host; a first attach or a repeat with the
        // same activity passes.
        Preconditions.checkState(
            wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initContext();
        inject();
    }

    // Lazily wraps the host context; runs from onAttach and from getContext().
    private void initContext() {
        // The wrapper is bound to the first host context and never reset.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // Double-checked locking: the volatile read skips the lock once the manager exists,
            // and the inner check stops two racing threads from each creating one.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager; protected so that subclasses can override it.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects the Fragment if it has not yet been injected.
     */
    protected void inject() {
        if (!injected) {
            // Set before injecting so the other onAttach path, or a re-entrant call, finds it true
            // and injects nothing.
            injected = true;
            ((MiniPlayerInjector) generatedComponent())
                    .injectFragment((MiniPlayerFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    // Returns null while there is no host context, otherwise the wrapped context.
    @Override
    public Context getContext() {
        // Example: before the first attach the framework context is null and the flag still false,
        // so this yields null; once attached it yields the wrapper, created on demand.
        return super.getContext() == null && !hasParentContext ? null : initContextAndReturn();
    }

    private Context initContextAndReturn() {
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning leaves the framework inflater untouched while views inflated through the clone
        // see the fragment-bound wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the generated component used to perform injection.
     */
    @Override
    public Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
