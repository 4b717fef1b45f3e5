package app.jalvetro;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Only an JalveTroNonSubscriberFragment is expected to extend this, because inject() hands
 * this object to the injector as one.
 */
public abstract class JalveTroNonSubscriberBaseFragment extends Fragment implements GeneratedComponentManagerHolder {

  // Guards the lazy creation of the component manager
  private final Object componentLock = new Object();
  private volatile FragmentComponentManager componentManager;
  private ContextWrapper baseContext;

  private boolean disableContextFix;
  private boolean injected = false; // Guard to prevent being dispatched multiple times

  JalveTroNonSubscriberBaseFragment() {
    super();
  }

  JalveTroNonSubscriberBaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // super.onAttach(context) can also reach onAttach(Activity); initContext and inject act only
    // the first time, so a second pass does nothing.
    initContext();
    inject();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Make sure that the passed in activity here matches any context wrapper made in onAttach(Context)
    Preconditions.checkState(
        baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
        "onAttach called multiple times with different Context! " +
            "Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  private void initContext() {
    // The wrapper is made once and kept across later attaches, which is why onAttach(Activity)
    // checks that the activity still matches.
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      // Read only alongside the first wrapper, so the flag cannot change for this instance
      // afterwards.
      disableContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets other threads see a fully built manager
    // without taking the lock.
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
   * Creates a new component manager. This method can be overridden by clients for custom component
   * manager initialization, while clients must ensure thread safety for that override.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Call this from onAttach to ensure that injection always happens before onCreate.
  protected void inject() {
    if (!injected) {
      // Set before injecting, so a nested call to inject() does not inject a second time.
      injected = true;
      ((JalveTroNonSubscriberFragmentInjector) generatedComponent())
          .injectFragment(
              UnsafeCasts.<JalveTroNonSubscriberFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment returns null like a plain Fragment, unless the fix is disabled; then it
    // keeps returning the wrapper made earlier.
    if (super.getContext() == null && !disableContextFix) {
      return null;
    }
    initContext();
    return baseContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is passed in so view models not handled by the component can still be
    // created.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Re-clone the inflater in a context wrapper created for this fragment.
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context tied to this fragment, not only to the host activity.
    return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, /*fragment=*/ this));
  }

  @Override
  public Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
