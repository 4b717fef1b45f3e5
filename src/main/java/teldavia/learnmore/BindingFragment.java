/*
 * Fragment base that inflates a ViewBinding through a supplied factory and performs Hilt
 * injection. On the first attach it creates a Hilt context wrapper and then injects once.
 * getContext and the layout inflater hand out that wrapper, so inflated views reach the fragment
 * component. The component manager is created lazily under double-checked locking. Subclasses
 * release their view references in onDestroyBinding before the binding is cleared.
 */
package teldavia.learnmore;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import kotlin.jvm.functions.Function3;

/**
 * Hilt base of the learn-more fragment: holds its view binding between onCreateView and
 * onDestroyView, and injects the fragment on the first attach.
 */
public abstract class BindingFragment<Binding extends ViewBinding> extends Fragment
        implements GeneratedComponentManagerHolder {
    /**
     * Invoked as (inflater, container, false), so the inflated root is not attached to the
     * container.
     */
    private final Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> inflate;
    private Binding binding;

    /**
     * Created once and kept; onAttach(Activity) rejects a later attach to a different activity.
     */
    private ContextWrapper componentContext;
    /**
     * When true, getContext keeps returning the wrapper after the fragment is detached.
     */
    private boolean disableGetContextFix;
    /**
     * volatile, so the unlocked first read in componentManager sees a fully constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Stops a second injection when both onAttach overloads run or the fragment is attached again.
     */
    private boolean injected = false;

    protected BindingFragment(
            Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> inflate) {
        this.inflate = inflate;
    }

    /** Throws outside the view's lifetime, when no binding is held. */
    protected Binding getBinding() {
        return Preconditions.checkNotNull(binding, "binding is only held while the view exists");
    }

    /** Called before the binding is dropped in onDestroyView. */
    protected abstract void onDestroyBinding();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = inflate.invoke(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // super runs first, then the subclass hook, and only then is the binding cleared, so
        // onDestroyBinding can still call getBinding.
        super.onDestroyView();
        onDestroyBinding();
        binding = null;
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is created before injection; on any later attach, inject returns at once.
        initializeComponentContext();
        inject();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, or on a re-attach to the activity the wrapper already
        // belongs to.
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // While detached, with the fix not disabled, this returns null like a plain fragment.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a Hilt-wrapped context, so views inflated here can reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models are created through Hilt and any others
        // through the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public FragmentComponentManager componentManager() {
        // Only the first caller builds the manager; the second check inside the lock keeps racing
        // callers from creating two.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * The generated component must implement LearnMoreFragmentInjector, and this fragment must be
     * a LearnMoreFragment, for the casts to hold.
     */
    protected void inject() {
        if (!injected) {
            // The flag is set before the call, so an attach made again during injection does not
            // inject a second time.
            injected = true;
            ((LearnMoreFragmentInjector) generatedComponent())
                    .inject((LearnMoreFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
