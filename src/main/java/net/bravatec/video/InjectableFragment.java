/*
 * Base fragment that performs Hilt field injection for VideoPlayerFragment on attach and hands out
 * a context wrapper bound to its component. Both onAttach overloads build the wrapper once and
 * inject once. getContext and onGetLayoutInflater expose wrapped contexts, so lookups and views
 * made from the fragment reach that component. The component manager is created lazily and shared
 * by generatedComponent and injection, and ViewModels come from Hilt's fragment factory.
 */
package net.bravatec.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

public abstract class InjectableFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Wrapper around the host context, built on first attach and kept afterwards; getContext
     * returns it in place of the raw context.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Read from a Hilt flag when the wrapper is built; when true, getContext keeps returning the
     * wrapper after the host context has gone.
     */
    private boolean isEarlyContext = false;
    /**
     * Guards injectFragment, which both onAttach overloads call, so fields are injected once.
     */
    private boolean injected = false;

    InjectableFragment() {
    }

    InjectableFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A wrapper kept from an earlier attach must belong to this same activity, because the
        // wrapper and the injected fields were tied to the first one; otherwise the precondition
        // throws.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    /**
     * Ensures that componentContext is initialized.
     */
    private void ensureContextWrapper() {
        // Built only once, so later attaches reuse the first wrapper, which the activity check in
        // onAttach(Activity) relies on.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isEarlyContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public FragmentComponentManager componentManager() {
        // Same double-checked locking as in the activity base: the volatile field and
        // componentManagerLock ensure concurrent first calls build one manager.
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
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * This method is called when the fragment is attached and it can be used to perform the field
     * injection.
     */
    protected void injectFragment() {
        if (!injected) {
            // The flag is set before the injection call, so a re-entrant call does nothing; the
            // cast means only a VideoPlayerFragment can use this base.
            injected = true;
            ((videoplayer.VideoPlayerFragmentInjector) generatedComponent())
                    .injectVideoPlayerFragment((VideoPlayerFragment)
                            dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before the first attach, super.getContext() is null and isEarlyContext is false, so this
        // returns null; after detach it returns null unless the flag is set, in which case the
        // kept wrapper is returned.
        if (super.getContext() == null && !isEarlyContext) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one, which still serves ViewModels Hilt does
        // not handle.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto the context from FragmentComponentManager.c, so views inflated here don't use the
        // host inflater's own context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
