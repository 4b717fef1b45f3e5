/*
 * Base fragment that adds Hilt injection to a binding fragment. The first attach wraps the host
 * context in a component context and injects the fragment's members; later attaches reuse that
 * wrapper and skip injection. getContext and onGetLayoutInflater hand out the wrapped context. The
 * component manager that supplies the generated component is created lazily, once, under a lock.
 */
package app.events;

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

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltFragment<Binding extends ViewBinding> extends BaseBindingFragment<Binding> implements GeneratedComponentManagerHolder {
    /**
     * Null until the first attach; after that it is kept, so a later attach reuses the same
     * wrapper.
     */
    private ContextWrapper componentContext;

    private boolean disableGetContextFix;


    /**
     * Volatile, so the unlocked null check in componentManager sees a fully built manager once
     * another thread has set it.
     */
    private volatile FragmentComponentManager componentHelper;


    private final Object componentManagerLock = new Object();

    /**
     * Guards inject so that members are set once, even when both onAttach overloads run for the
     * same attach.
     */
    private boolean injected = false;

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

        ContextWrapper wrappedActivity = componentContext;
        // A repeat attach is allowed only for the same activity. When a wrapper already exists and
        // its activity differs, checkState fails with the given message.
        Preconditions.checkState(
                wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();
        inject();
    }

    HiltFragment(kotlin.jvm.functions.Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> inflate) {
        super(inflate);
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Once the fragment is detached, super.getContext is null and this returns null. If the
        // fix flag is disabled, it instead returns the wrapper from an earlier attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt can supply its own view models and fall back to the
        // default factory for the others.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public FragmentComponentManager componentManager() {
        if (componentHelper == null) {
            synchronized (componentManagerLock) {
                if (componentHelper == null) {
                    componentHelper = createComponentManager();
                }
            }
        }
        return componentHelper;
    }

    /** Creates the component manager for this fragment. */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects this fragment's members once. This is called in {@link #onAttach(Context)}.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((EventsInjector) generatedComponent()).inject((EventsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }


    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with the context from FragmentComponentManager.createContextWrapper, so views inflated here use that context
        // instead of the original one.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
