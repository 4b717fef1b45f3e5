/*
 * Gives SubscriptionPlansFragment its Hilt component. On attach it wraps the host context in a
 * component context, asks the lazily built FragmentComponentManager for the generated component,
 * casts that to SubscriptionPlansFragmentInjector and injects the fragment once. getContext and
 * onGetLayoutInflater hand out component-wrapped contexts. The default view model factory is
 * routed through Hilt's fragment factory.
 */
package billing.plan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Base fragment that sets up component injection for {@link SubscriptionPlansFragment}.
 *
 * @param <Binding> The view binding type of the fragment.
 */
public abstract class BaseBindingFragment<Binding extends ViewBinding> extends app.fragment3.BaseBindingFragment<Binding> implements dagger.hilt.internal.GeneratedComponentManagerHolder {

    /**
     * Created at most once, so a later attach keeps the same wrapper; this is why
     * onAttach(Activity) checks that the activity is unchanged.
     */
    private ContextWrapper componentContext;
    /**
     * True when FragmentGetContextFix reports the fix disabled; getContext then keeps returning
     * the wrapper even after super.getContext() becomes null.
     */
    private boolean contextInitialized;
    /**
     * volatile so the unlocked null check in componentManager() sees a fully created manager.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    /**
     * Guards only the first creation in componentManager(); later reads go through the volatile
     * field without locking.
     */
    private final Object componentLock = new Object();

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectFragment();
    }

    @MainThread
    @CallSuper
    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Passes on the first attach, or when the stored wrapper leads back to the same activity;
        // attaching to a different activity throws here instead of reusing members injected for
        // the old one.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null
          || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
          "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectFragment();
    }

    /**
     * Both onAttach overloads call injectFragment, so this flag keeps member injection to once per
     * fragment instance.
     */
    private boolean injected = false;

    /**
     * Package-private, so only classes in billing.plan can pass an inflate function up to the
     * superclass.
     */
    BaseBindingFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> inflate) {
        super(inflate);
    }

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Null comes back only when there is no base context and contextInitialized is false, for
        // example before the first attach; otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass's default factory in Hilt's fragment factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }


    /**
     * Returns the component manager.
     *
     * <p>Calling this method for the first time causes the component manager to be created.
     */
    @Override
    public dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        // Double-checked: the unlocked read skips the lock once the manager exists, and the second
        // check inside the lock stops two threads that both saw null from creating two managers.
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
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }


    protected void injectFragment() {
        if (!injected) {
            // The flag is set before injecting, so a second call arriving during injection returns
            // without injecting again.
            injected = true;
            // The first cast needs the generated component to implement
            // SubscriptionPlansFragmentInjector, and the second needs this fragment to be a
            // SubscriptionPlansFragment; otherwise a ClassCastException is thrown.
            SubscriptionPlansFragmentInjector injector = (SubscriptionPlansFragmentInjector) generatedComponent();
            injector.injectSubscriptionPlansFragment((SubscriptionPlansFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater local = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned so inflated views get the context returned by dagger.hilt.android.internal.managers.FragmentComponentManager.c rather
        // than the original one.
        return local.cloneInContext(
            dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(local, this));
    }

    /**
     * Returns the generated component.
     */
    @Override
    public Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
