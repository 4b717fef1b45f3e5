/*
 * Adds Hilt injection to a view-binding fragment. On attach it builds a context wrapper once and
 * then injects members once, through the component of a lazily created FragmentComponentManager.
 * getContext and the layout inflater both hand out contexts wrapped by FragmentComponentManager.
 * The contextWrapper, contextChecked and injected fields are set on the first attach and kept for
 * the rest of the fragment's life.
 */
package britenex;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.fragment3.BaseBindingFragment;

public abstract class InjectableBindingFragment<Binding extends androidx.viewbinding.ViewBinding> extends BaseBindingFragment<Binding> implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    /**
     * Stores the result of the get-context fix flag check, and getContext uses it to decide
     * whether to return null when no base context is present.
     */
    private boolean contextChecked;
    private boolean injected = false;
    /**
     * Declared volatile so that the double-checked read in componentManager sees a fully built
     * instance created on another thread.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * Package-private, so only subclasses in this package can extend it, and the inflate function
     * is passed straight to BaseBindingFragment.
     */
    InjectableBindingFragment(kotlin.jvm.functions.Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> inflate) {
        super(inflate);
    }

    @Override
    @androidx.annotation.CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    @androidx.annotation.CallSuper
    @androidx.annotation.MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A repeat attach is accepted only for the activity the existing wrapper belongs to, and a
        // wrapper from a different activity fails this check.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // contextChecked is computed only once, together with the wrapper, from the context
            // present at the first attach.
            this.contextChecked = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no base context and the stored flag is false.
        // contextChecked becomes true only alongside the wrapper, so a true flag means the
        // existing wrapper is returned even after the base context is gone.
        if (super.getContext() == null && !this.contextChecked) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt's fragment factory as its fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Creates the component manager lazily, with double-checked locking.
    @Override
    public dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Overridable hook that componentManager calls at most once per fragment, under the lock.
     */
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    // Injects the fragment's members only on the first attach.
    protected void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so a failed injection is never retried. The cast
            // assumes the concrete fragment is BriteNexFragment; any other subclass throws
            // ClassCastException here.
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((BriteNexFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflate through a clone bound to the context from dagger.hilt.android.internal.managers.FragmentComponentManager.c, not through the
        // original inflater's context.
        return layoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
