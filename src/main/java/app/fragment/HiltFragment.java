package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import er.g_2;

import nr.d_2;
import nr.f_2;

import api.annotations.i_2;
import api.annotations.l0_2;

/**
 * Base fragment that wraps its context and injects a TestingMenuFragment once it is attached.
 */
public abstract class HiltFragment extends Fragment implements d_2 {
    private ContextWrapper componentContext;
    private boolean disableGetContext;
    private volatile g_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltFragment() {
        super();
    }

    HiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @i_2
    @Override
    @l0_2
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Passes on first attach, or when g_2.d of the existing wrapper is this same activity.
        f_2.d((contextWrapper == null || g_2.d(contextWrapper) == activity),
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @i_2
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        // Built only once, so a later attach reuses the first wrapper. The check above guards
        // that.
        if (componentContext == null) {
            componentContext = g_2.b(super.getContext(), this);
            disableGetContext = yq.a_2.a(super.getContext());
        }
    }

    @Override
    public final g_2 A() {
        if (componentManager == null) {
            // The volatile field lets the unlocked first read see a fully built manager.
            synchronized (componentLock) { // Double lock
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    protected void inject() {
        // Both onAttach overloads end here, so this flag keeps injection to a single run.
        if (!injected) {
            injected = true;
            ((FragmentComponent) s()).inject(
                    (TestingMenuFragment) nr.i_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null while detached unless disableGetContext was set when the wrapper was built.
        // Otherwise the wrapper is built lazily.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dr.a_2.b(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone makes views inflate against the context from g_2.c, not the plain one.
        return superLayoutInflater.cloneInContext(g_2.c(superLayoutInflater, this));
    }

    @Override
    public final Object s() {
        return A().s();
    }
}
