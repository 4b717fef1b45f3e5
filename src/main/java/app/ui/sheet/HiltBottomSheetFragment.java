/*
 * Base bottom-sheet fragment that wires itself into Hilt: on attach it wraps the host context,
 * then injects its members once through the fragment component. The component manager is created
 * lazily and is shared by generatedComponent() and inject(). getContext() and
 * onGetLayoutInflater() hand out wrapped contexts, so code using them reaches the same component.
 * Subclasses must be ModalSheetFragment instances, because inject() casts this to that type.
 */
package app.ui.sheet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.MainThread;
import androidx.annotation.CallSuper;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;
    private boolean usesOuterContext;

    /**
     * Package-private constructors limit subclasses to this package.
     */
    HiltBottomSheetFragment() { }

    HiltBottomSheetFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Runs before initializeContext, so a repeat attach is compared against the wrapper from
        // the earlier attach; a different activity fails checkState.
        validateContextAfterAttach(activity);
        initializeContext();
        inject();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    private void initializeContext() {
        // Built only once, so later calls keep the first wrapper and flag even if the fragment is
        // attached again.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            usesOuterContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private void validateContextAfterAttach(Activity activity) {
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
    }

    @Override
    public Context getContext() {
        // When the fragment is detached this returns null, unless the flag said to keep using the
        // outer context; in that case the earlier wrapper is returned.
        if (super.getContext() == null && !usesOuterContext) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapped context lets views inflated from it find this
        // fragment's component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets a thread see a fully built manager
        // without taking the lock. The second check under the lock keeps two threads from each
        // building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Injects the fragment's members once through the generated component.
    protected void inject() {
        if (!injected) {
            // Set before injecting, so a second onAttach overload during the same attach does not
            // inject again.
            injected = true;
            ModalFragmentInjector modalFragmentInjector = ((ModalFragmentInjector) generatedComponent());
            ModalSheetFragment modalFragment = UnsafeCasts.unsafeCast(this);
            modalFragmentInjector.inject(modalFragment);
        }
    }
}
