/*
 * Generic Hilt base for view-binding onboarding fragments: the inflate function goes to
 * OnboardingFragment, while this class keeps one context wrapper, one lazily created component
 * manager and a one-shot injected flag. Both onAttach overloads wrap the context and then inject,
 * and getContext, the layout inflater and generatedComponent all reuse the same wrapper and
 * manager. Injection goes through the FragmentInjector entry point, choosing the overload by
 * runtime type.
 */
package app.ui.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.login.OnboardingFragment;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import kotlin.jvm.functions.Function3;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

/**
 * Base for the trial and standard onboarding fragments. It wraps the host context and injects
 * members on the first attach, before subclass code runs in onAttach.
 */
public abstract class HiltBindingFragment<Binding extends ViewBinding> extends OnboardingFragment<Binding> implements GeneratedComponentManagerHolder {
    // Context storage
    private ContextWrapper contextWrapper;
    /**
     * Taken from the Hilt flag once, when the wrapper is first built; when true, getContext keeps
     * returning the wrapper even after the framework context becomes null.
     */
    private boolean hasParentContext;

    // DI storage
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Plain field with no synchronization, so injection relies on running on the main thread, as
     * onAttach does.
     */
    private boolean injected = false;

    protected HiltBindingFragment(
            Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> inflate) {
        super(inflate);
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
        // Throws IllegalStateException when a wrapper already exists for a different activity,
        // meaning the same instance is attached to a second host; a first attach, or a repeat with
        // the same activity, passes.
        Preconditions.checkState(
            wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initContext();
        inject();
    }

    // Lazily wraps the host context; runs from onAttach and from getContext().
    private void initContext() {
        // The null check makes repeat calls no-ops, so the wrapper stays bound to the first host
        // context and is never reset.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // Double-checked locking: the volatile read skips the lock once the manager exists,
            // and the second check under the lock stops two threads from each creating one.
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
            // Set before injecting so the other onAttach overload, or a re-entrant call, finds it
            // true and does nothing.
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // Only the two onboarding types are handled: anything that is not a
            // TrialOnboardingFragment takes the StandardOnboardingFragment branch, whose checked
            // cast throws ClassCastException for any other subclass.
            if (this instanceof TrialOnboardingFragment) {
                injector.inject((TrialOnboardingFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
            } else {
                injector.inject((onboarding.standard.StandardOnboardingFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
            }
        }
    }

    // Returns null while there is no host context, otherwise the wrapped context.
    @Override
    public Context getContext() {
        // Example: before the first attach the framework context is null and the flag still false,
        // so this yields null; once attached it yields the wrapper, creating it if needed.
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
        // Clones rather than changes the framework inflater, so views inflated for this fragment
        // get the fragment-bound wrapper context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the generated component used to perform injection.
     */
    @Override
    public Object generatedComponent() {
        // Goes through componentManager, so the first call creates the manager and later calls
        // reuse it.
        return componentManager().generatedComponent();
    }
}
