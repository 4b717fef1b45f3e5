package app.search2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import nr.d_2;
import nr.f_2;

import api.annotations.i_2;
import api.annotations.l0_2;

import app.browsing.BrowseBaseFragment;

import er.g_2;

/**
 * Subclasses are injected exactly once, on whichever onAttach overload runs first, and get a
 * wrapped context from getContext().
 */
public abstract class InjectableFragment extends BrowseBaseFragment implements d_2 {
    private ContextWrapper componentContext;
    private boolean hasBaseContext;

    // Volatile so the double-checked locking in A() can read it without taking the lock
    private volatile g_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @i_2
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }

    @i_2
    @l0_2
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On first attach componentContext is still null, so the check below cannot fail. It only
        // compares later attaches against the activity behind the saved wrapper.
        boolean sameActivity = true;
        final var contextWrapper = componentContext;

        /* Check if the activity is different or not */
        if (contextWrapper != null && g_2.d(contextWrapper) != activity) {
            sameActivity = false;
        }

        f_2.d(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");
        ensureContext();
        injectIfNeeded();
    }

    /**
     * Only the first call builds the wrapper, so re-attaching keeps the context captured at the
     * first attach.
     */
    private void ensureContext() {
        if (componentContext == null) {
            componentContext = g_2.b(super.getContext(), this);
            hasBaseContext = yq.a_2.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Without a superclass context, return null unless hasBaseContext is set
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }

        ensureContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dr.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     *Returns the generated component.
     */
    @Override
    public final Object s() {
        return A().s();
    }

    /**
     * Double-checked locking means createComponentManager runs at most once per fragment, even
     * when called from several threads.
     */
    @Override
    public final g_2 A() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    /*Creates the component manager */
    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(g_2.c(inflater, this));
    }

    /**
     *Inject the Fragment if not injected before.
     */
    protected void injectIfNeeded() {
        // Both onAttach overloads call this, so the flag stops a second inject. It is set before
        // inject runs, so if inject throws there is no retry on a later attach.
        if (injected) {
            return;
        }
        injected = true;
        ((SearchResultsEntryPoint) s()).inject((SearchResultsFragment) nr.i_2.a(this));
    }
}
