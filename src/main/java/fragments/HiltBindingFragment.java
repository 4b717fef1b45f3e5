package fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.fragment3.BaseBindingFragment;

import app.binding.c_2;

import hv.n_2;

import nr.d_2;
import nr.f_2;

import api.annotations.l0_2;

/**
 * A {@link BaseBindingFragment} that injects its members when it is attached.
 */
public abstract class HiltBindingFragment<Binding extends c_2> extends BaseBindingFragment<Binding>
        implements d_2 {
    /**
     * volatile is required for the double-checked creation in A(). Without it, another thread
     * could see a partly built manager.
     */
    private volatile er.g_2 componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    private boolean usesParentContext;
    private boolean injected = false;

    HiltBindingFragment(n_2<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> inflate) {
        super(inflate);
    }

    /**
     * Runs once; later calls keep the first wrapper. usesParentContext is captured from the same
     * super.getContext() at that moment.
     */
    private void initializeContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = er.g_2.b(super.getContext(), this);
            usesParentContext = yq.a_2.a(super.getContext());
        }
    }

    @Override
    @o.i_2
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        injectIfNeeded();
    }

    @Override
    @o.i_2
    @l0_2
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper attachedContext = contextWrapper;
        // The wrapper is bound to the first attached activity. Re-attaching to a different one
        // fails this check instead of injecting against a stale context.
        f_2.d(attachedContext == null || er.g_2.d(attachedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        injectIfNeeded();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dr.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // Before the first attach usesParentContext is false, so this returns null. After detach,
        // the old wrapper is returned only when usesParentContext was set.
        if (super.getContext() == null && !usesParentContext) {
            return null;
        }

        initializeContextWrapper();
        return contextWrapper;
    }

    @Override
    public final er.g_2 A() {
        // The first check avoids taking the lock once the manager exists. The second stops two
        // threads from both creating one.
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
    protected er.g_2 createComponentManager() {
        return new er.g_2(this);
    }

    /** Can be called from sub class to trigger injection. */
    protected void injectIfNeeded() {
        // Both onAttach overloads call this. The flag limits injection to once per instance.
        if (!injected) {
            injected = true;
            FragmentInjector injector = (FragmentInjector) s();
            // This works only when nr.i_2.a(this) yields a Sony360VideosFragment; anything else
            // fails the cast.
            injector.injectFragment(((Sony360VideosFragment) nr.i_2.a(this)));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapped context makes views inflated by this fragment see that context.
        return layoutInflater.cloneInContext(
                er.g_2.c(layoutInflater, this));
    }

    @Override
    public final Object s() {
        // The component manager is created on the first call here or to A().
        return A().s();
    }
}
