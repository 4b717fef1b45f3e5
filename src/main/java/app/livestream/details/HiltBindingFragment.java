package app.livestream.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.fragment3.BaseBindingFragment;
import app.binding.c_2;
import er.g_2;
import hv.n_2;
import api.annotations.i_2;
import yq.a_2;

/**
 * The first attach sets up the component context and injects members. injectIfNeeded casts the
 * component to LivestreamDetailsInjector, so the component must implement it.
 */
public abstract class HiltBindingFragment<Binding extends c_2> extends BaseBindingFragment<Binding>
        implements nr.d_2 {
    private ContextWrapper componentContext;
    private boolean contextFromBase;

    private volatile g_2 componentManager;
    private final Object componentLock = new Object();

    private boolean injected = false;

    @Override
    @i_2
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectIfNeeded();
    }

    @Override
    @i_2
    @o.l0_2
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Passes only when no context is stored yet, or when g_2.d of the stored one is this
        // activity. A later attach to another activity fails here.
        nr.f_2.d(
                componentContext == null || g_2.d(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");

        initContext();
        injectIfNeeded();
    }

    HiltBindingFragment(n_2<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> bindingInflater) {
        super(bindingInflater);
    }

    private void initContext() {
        // Set once. Later attaches keep the first wrapper, which is why onAttach(Activity) checks
        // the activity.
        if (componentContext == null) {
            componentContext = g_2.b(super.getContext(), this);
            contextFromBase = a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // While the base context is null this returns null, unless contextFromBase was recorded as
        // true. Otherwise it returns the stored wrapper, creating it if needed.
        if (super.getContext() == null && !contextFromBase) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dr.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final g_2 A() {
        // Double-checked locking. The volatile field makes a non-null read see a fully built
        // manager, and the lock makes all threads get one instance.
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
     * Creates the component manager for this fragment; subclasses may override it.
     */
    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    // Injects this fragment's members through the generated component, only once.
    protected void injectIfNeeded() {
        // The flag is set before inject, so a second onAttach does not inject again. It is never
        // reset, even if inject throws.
        if (!injected) {
            injected = true;
            ((LivestreamDetailsInjector) s()).inject(nr.i_2.a(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater get the context from g_2.c instead of the
        // base one.
        return inflater.cloneInContext(g_2.c(inflater, this));
    }

    @Override
    public final Object s() {
        return A().s();
    }
}
