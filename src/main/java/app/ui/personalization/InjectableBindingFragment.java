package app.ui.personalization;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.fragment3.BaseBindingFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

/**
 * Hilt base for a view-binding fragment. It wraps the context, builds the fragment component once,
 * and injects TelbeTraFragment on first attach.
 */
public abstract class InjectableBindingFragment<Binding extends ViewBinding> extends BaseBindingFragment<Binding>
    implements GeneratedComponentManagerHolder {

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapped context must exist before injection, because the component is built against
        // it.
        initContext();
        injectIfNeeded();
    }

    @Override
    @CallSuper
    @SuppressWarnings("deprecation")
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeated attach must come from the same activity. A fragment reattached to a different
        // activity fails here.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }

  private void initContext() {
    // The wrapper is built once. Later attaches keep the first one, which the activity check in
    // onAttach(Activity) relies on.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // When the get-context fix is disabled this is true, so getContext keeps returning the
      // wrapper even while the fragment is detached.
      hasInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  InjectableBindingFragment(
          Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> inflaterFn) {
    super(inflaterFn);
  }

  private ContextWrapper componentContext;
  private boolean hasInjectedContext;

  @Override
  public Context getContext() {
    // Not attached yet: return null unless the get-context fix is disabled.
    if (super.getContext() == null && !hasInjectedContext) {
      return null;
    }
    // Covers getContext running after the base attach but before onAttach has created the wrapper.
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models requested from this fragment go through Hilt's factory, which falls back to the
    // default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }


  // Boilerplate code for retrieving the ComponentManager and ensuring that only one instance is created
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();

  /**
   * Return the ComponentManager holder containing the Fragment component. This accessor allows
   * child classes to override this in order to customize the ComponentManager used to create and
   * hold the Fragment component.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Returns the cached ComponentManager, creating it once through createComponentManager.
   */
  @Override
  public FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager is set, and the
    // lock keeps createComponentManager from running twice.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private boolean injected = false;

  /**
   * Injects this fragment through the generated entry point, only on the first call.
   */
  @SuppressWarnings("unchecked")
  protected void injectIfNeeded() {
    // Not synchronized, so this relies on attach callbacks arriving on the main thread. The flag
    // is set before injecting, so a failed inject is never retried.
    if (!injected) {
      injected = true;
      ((TelbeTraInjector) generatedComponent()).inject((TelbeTraFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views also get the component-aware context, so they can reach the fragment's
    // bindings.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
