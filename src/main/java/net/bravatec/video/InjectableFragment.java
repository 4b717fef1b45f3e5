package net.bravatec.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import er.g_2;

import api.annotations.i_2;
import api.annotations.l0_2;

public abstract class InjectableFragment extends Fragment implements nr.d_2 {
    private ContextWrapper componentContext;
    private volatile g_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean isEarlyContext = false;
    private boolean injected = false;

    InjectableFragment() {
    }

    InjectableFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    @i_2
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Both onAttach overloads reach here; the injected flag keeps injection to one run.
        injectFragment();
    }

    @Override
    @i_2
    @l0_2
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A later attach must use the same activity the wrapper was built for. A fragment kept
        // alive and reattached to a new activity fails here.
        nr.f_2.d(contextWrapper == null
                        || g_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    /**
     * Ensures that componentContext is initialized.
     */
    private void ensureContextWrapper() {
        // The wrapper and isEarlyContext are set only on the first call; later attaches reuse
        // them.
        if (componentContext == null) {
            componentContext = g_2.b(super.getContext(), this);
            isEarlyContext = yq.a_2.a(super.getContext());
        }
    }

    @Override
    public final g_2 A() {
        // Double-checked locking on a volatile field; the manager is created at most once.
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
     * Creates the manager of this fragment's component; subclasses may override it.
     */
    protected g_2 createComponentManager() {
        return new g_2(this);
    }

    /**
     * This method is called when the fragment is attached and it can be used to perform the field
     * injection.
     */
    protected void injectFragment() {
        // Set before injecting, so repeated attaches never inject twice.
        if (!injected) {
            injected = true;
            ((videoplayer.VideoPlayerFragmentInjector) s())
                    .injectVideoPlayerFragment((VideoPlayerFragment)
                            nr.i_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null while detached unless the first context was flagged early. Otherwise
        // callers get the wrapper, never the raw context.
        if (super.getContext() == null && !isEarlyContext) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dr.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto the context from g_2.c, so views inflated here don't use the
        // host inflater's own context.
        return inflater.cloneInContext(g_2.c(inflater, this));
    }

    @Override
    public final Object s() {
        return A().s();
    }
}
