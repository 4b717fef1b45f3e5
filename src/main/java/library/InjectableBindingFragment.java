/*
 * Base for binding fragments that take their dependencies from a Hilt fragment component. On
 * attach it first builds a context wrapper tied to this fragment and then injects members once
 * through ComponentInjector. getContext and the layout inflater both hand out that wrapper, so
 * views and lookups resolve against the fragment component. The component manager is created
 * lazily on first use and shared by generatedComponent and inject.
 */
package library;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import app.fragment3.BaseBindingFragment;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import kotlin.jvm.functions.Function3;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectableBindingFragment<Binding extends ViewBinding> extends BaseBindingFragment<Binding> implements
        GeneratedComponentManagerHolder {
    /**
     * Volatile so that the unlocked first check in componentManager() sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContext;
    /**
     * Guards inject() so that a second onAttach does not inject the fields again.
     */
    private boolean injected = false;
    private final Object componentManagerLock = new Object();

    private ContextWrapper contextWrapper;

    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Reattaching is allowed only to the same activity the stored wrapper came from; any other
        // activity fails this check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Package-private, so only classes in this package can extend this base.
     */
    InjectableBindingFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> bindingFactory) {
        super(bindingFactory);
    }

    private void initializeContext() {
          // Runs only once: the wrapper and the flag are taken from the first context seen and
          // kept for later attaches.
          if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
          }
    }

    @Override
    public Context getContext() {
        // Before the first attach, or after detach while the fix flag is not disabled, this
        // returns null. Otherwise it returns the wrapper kept from the first attach, even when the
        // base context is null.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public FragmentComponentManager componentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // second check stops two threads from each creating one.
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
     * Creates the component manager for this fragment. It can be overridden to create a component
     * manager in a different way.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects the members of this fragment once, through the {@link ComponentInjector} of the
     * generated component.
     */
    protected void inject() {
        // Casts this instance to MyLibraryFragment, so the injector expects that concrete type.
        if (!injected) {
            injected = true;
            ((ComponentInjector) generatedComponent()).inject((MyLibraryFragment) UnsafeCasts.unsafeCast(this));
        }
    }


    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater is cloned rather than changed, so only views inflated for this fragment see
        // the wrapped context.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a context wrapped for this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Returns the generated component held by this fragment's component manager.
     */
    @Override
    public Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
