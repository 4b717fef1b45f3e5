package billing.plan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.binding.c_2;

import hv.n_2;

import api.annotations.i_2;
import api.annotations.l0_2;

import yq.a_2;

/**
 * Base fragment that sets up component injection for {@link SubscriptionPlansFragment}.
 *
 * @param <Binding> The view binding type of the fragment.
 */
public abstract class BaseBindingFragment<Binding extends c_2> extends app.fragment3.MviFragment<Binding> implements nr.d_2 {

    /**
     * Created once, on first attach, from the fragment's context. Returned by getContext from then
     * on.
     */
    private ContextWrapper componentContext;
    private boolean contextInitialized;
    /**
     * volatile so the unlocked null check in A() sees a fully created manager.
     */
    private volatile er.g_2 componentManager;
    private final Object componentLock = new Object();

    @i_2
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectFragment();
    }

    @l0_2
    @i_2
    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A repeated attach must resolve to the same activity. Otherwise this check fails with the
        // message below.
        nr.f_2.d(componentContext == null
          || er.g_2.d(componentContext) == activity,
          "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectFragment();
    }

    private boolean injected = false;

    BaseBindingFragment(n_2<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> inflate) {
        super(inflate);
    }

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = er.g_2.b(super.getContext(), this);
            contextInitialized = a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach there is no base context to wrap, so null is returned instead of building
        // the wrapper.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dr.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }


    /**
     * Returns the component manager.
     *
     * <p>Calling this method for the first time causes the component manager to be created.
     */
    @Override
    public final er.g_2 A() {
        // Double-checked locking: the lock is only taken while the manager has not been created
        // yet, and it is created at most once.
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
     * Creates the component manager.
     */
    protected er.g_2 createComponentManager() {
        return new er.g_2(this);
    }


    protected void injectFragment() {
        // Both onAttach overloads call this, and the flag keeps injection to a single run per
        // fragment instance.
        if (!injected) {
            injected = true;
            SubscriptionPlansFragmentInjector injector = (SubscriptionPlansFragmentInjector) s();
            injector.injectSubscriptionPlansFragment((SubscriptionPlansFragment) nr.i_2.a(this));
        }
    }

    @Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater local = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned so inflated views get the context returned by er.g_2.c rather
        // than the original one.
        return local.cloneInContext(
            er.g_2.c(local, this));
    }

    /**
     * Returns the generated component.
     */
    @Override
    public final Object s() {
        return A().s();
    }
}
