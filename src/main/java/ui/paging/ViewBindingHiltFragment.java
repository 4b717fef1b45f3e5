/*
 * Abstract fragment base that connects a view-binding fragment to a Hilt fragment component. On
 * attach it wraps the host context, then injects itself once through
 * ReleasesPagingFragmentInjector. The wrapped context is what getContext and the layout inflater
 * expose. The component manager is created lazily under a lock and shared by generatedComponent
 * and inject, and ViewModels are created through Hilt's fragment factory layered over the default
 * one.
 */
package ui.paging;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.fragment3.BaseBindingFragment;

import kotlin.jvm.functions.Function3;

public abstract class ViewBindingHiltFragment<Binding extends androidx.viewbinding.ViewBinding> extends BaseBindingFragment<Binding> implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;
  private boolean disableGetContextFix;
  private volatile FragmentComponentManager cachedComponentManager;
  private final Object componentManagerLock = new Object();
  // Set once the fragment's members have been injected.
  private boolean injected = false;

  /**
   * Package-private, so subclasses must live in ui.paging; the binding factory is passed unchanged
   * to BaseBindingFragment.
   */
  ViewBindingHiltFragment(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> viewBindingFactory) {
    super(viewBindingFactory);
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // If both onAttach overloads run for one attach, the context is already set and the injected
    // flag makes the second inject() do nothing. componentContext is never cleared, so attaching
    // to an activity other than the one wrapped earlier fails this check.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper tied to this fragment, so views inflated through it get a
    // context that reaches the fragment's component rather than only the activity's.
    return layoutInflater.cloneInContext(FragmentComponentManager
            .createContextWrapper(layoutInflater, this));
  }

  private void initializeComponentContext() {
    // The body runs only on the first call, so later attaches keep the first wrapper and the flag
    // read at that time.
    if (componentContext == null) {
      componentContext = FragmentComponentManager
          .createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Hand out the wrapped context only once attached, unless the context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory handles the ViewModels it can build; any others fall back to the
    // default factory passed in.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the field is set. The second
    // check inside the lock keeps two racing threads from creating two managers.
    if (cachedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (cachedComponentManager == null) {
          cachedComponentManager = createComponentManager();
        }
      }
    }
    return cachedComponentManager;
  }

  /** Creates the {@link FragmentComponentManager}; subclasses may override it. */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    // Both casts must hold at runtime: the component must implement
    // ReleasesPagingFragmentInjector, and this object must be a ReleasesPagingFragment, or the
    // call fails with ClassCastException.
    if (!injected) {
      injected = true;
      ((ReleasesPagingFragmentInjector) generatedComponent())
          .inject(
              (ReleasesPagingFragment)
                  UnsafeCasts.unsafeCast(this));
    }
  }
}
