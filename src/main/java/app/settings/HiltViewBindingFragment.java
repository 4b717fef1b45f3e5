/*
 * Hilt base fragment for view-binding screens that injects AccountFragment when it attaches. On
 * attach it builds a context wrapper tied to this fragment, once, then injects through the
 * generated AccountFragmentComponent. The same wrapper is returned by getContext and backs the
 * cloned layout inflater, so inflated views can reach this fragment's component. The component
 * manager is created lazily and shared by all these paths.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.fragment3.BaseBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

public abstract class HiltViewBindingFragment<Binding extends ViewBinding>
        extends BaseBindingFragment<Binding>
        implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked creation in componentManager() publishes a fully built
     * manager to other threads; componentManagerLock guards the slow path.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private ContextWrapper componentContext;
    /**
     * Copied from the get-context-fix flag at first attach. When true, getContext keeps returning
     * the wrapper even after super.getContext() has become null.
     */
    private boolean hasBaseContext;
    /**
     * Set before injecting, so injection happens only once even though the framework may call both
     * onAttach overloads during one attach.
     */
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can subclass it; the inflate function goes
     * to BaseBindingFragment to create the binding.
     */
    HiltViewBindingFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> inflate) {
        super(inflate);
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        injectIfNecessary();
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Rejects a second attach to a different activity, because the wrapper is built only once
        // and would stay bound to the first one.
        Preconditions.checkState(wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initializeContext();
        injectIfNecessary();
    }

    private void initializeContext() {
        if (componentContext == null) {
            // Needs the host context, so it works only after super.onAttach has run; later calls
            // find the wrapper already set and change nothing.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initializeContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt can create injected view models, falling back to
        // the default factory for others.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a {@code FragmentComponentManager}.
     *
     * <p>Override this method to return a different {@code FragmentComponentManager}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNecessary() {
        if (!injected) {
            injected = true;
            // The casts require the instance to be an AccountFragment and the component to
            // implement AccountFragmentComponent; any other subclass fails here with a
            // ClassCastException.
            AccountFragmentComponent fragmentComponent = ((AccountFragmentComponent) generatedComponent());
            AccountFragment fragment = UnsafeCasts.unsafeCast(this);
            fragmentComponent.inject(fragment);
        }
    }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
    public Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
