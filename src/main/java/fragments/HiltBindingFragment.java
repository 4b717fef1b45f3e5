/*
 * Hooks a binding fragment into Hilt. On either onAttach overload it builds a context wrapper once
 * and runs injection once. Injection goes through the component that componentManager() creates
 * lazily under a lock. getContext and onGetLayoutInflater hand out the wrapped context, so lookups
 * and inflated views see the fragment's component. The default ViewModel factory is also routed
 * through Hilt.
 */
package fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.fragment3.BaseBindingFragment;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import androidx.annotation.MainThread;

/**
 * A {@link BaseBindingFragment} that injects its members when it is attached.
 */
public abstract class HiltBindingFragment<Binding extends ViewBinding> extends BaseBindingFragment<Binding>
        implements GeneratedComponentManagerHolder {
    /**
     * volatile is required for the double-checked creation in componentManager(). Without it, another thread
     * could see a partly built manager.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * This lock guards the one-time creation of componentManager.
     */
    private final Object componentLock = new Object();
    /**
     * Created on first use and then reused. getContext returns this wrapper, not the raw host
     * context.
     */
    private ContextWrapper contextWrapper;
    /**
     * Read once, together with the wrapper. When true, getContext builds and returns the wrapper
     * even while the super context is null.
     */
    private boolean usesParentContext;
    /**
     * Stops a second injection when both onAttach overloads run, or when attach happens again.
     */
    private boolean injected = false;

    /**
     * The constructor is package-private, so only classes in this package can subclass this
     * fragment.
     */
    HiltBindingFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> inflate) {
        super(inflate);
    }

    /**
     * The null check makes later calls do nothing, so the wrapper and the flag are set only from
     * the first attached context.
     */
    private void initializeContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @androidx.annotation.CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        injectIfNeeded();
    }

    @Override
    @androidx.annotation.CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper attachedContext = contextWrapper;
        // Attaching again to a different activity fails here, because the kept wrapper still
        // points at the first one.
        Preconditions.checkState(attachedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(attachedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        injectIfNeeded();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory, so ViewModels are created through Hilt's fragment
        // factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Returns null before attach or after detach, unless usesParentContext was set.
        if (super.getContext() == null && !usesParentContext) {
            return null;
        }

        initializeContextWrapper();
        return contextWrapper;
    }

    @Override
    public dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates the component manager for this fragment. */
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    /** Can be called from sub class to trigger injection. */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            // This works only when dagger.hilt.internal.UnsafeCasts.unsafeCast(this) yields a Sony360VideosFragment; anything else
            // fails the cast.
            injector.injectFragment(((Sony360VideosFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapped context, so views inflated by this fragment
        // resolve against its Hilt component.
        return layoutInflater.cloneInContext(
                dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public Object generatedComponent() {
        // The component manager is created on the first call here or to componentManager().
        return componentManager().generatedComponent();
    }
}
