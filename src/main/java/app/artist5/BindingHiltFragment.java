/*
 * Base class for view-binding fragments that join Hilt injection. It wraps the host context so
 * that lookups reach the fragment component, creates the component manager lazily, and injects the
 * fragment through ArtistTopSongsEntryPoint on the first attach. Subclasses pass an inflate
 * function to the constructor. The layout inflater and the default ViewModel factory are replaced
 * with Hilt-aware versions.
 */
package app.artist5;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.fragment3.BaseBindingFragment;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import kotlin.jvm.functions.Function3;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class BindingHiltFragment<Binding extends ViewBinding> extends BaseBindingFragment<Binding> implements GeneratedComponentManagerHolder {
  private ContextWrapper hiltContext;

  /**
   * When true, getContext keeps returning the wrapped context even after the base fragment reports
   * no context.
   */
  private boolean contextCreated;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards inject so that a second attach does not inject the fields again.
   */
  private boolean injected = false;

  BindingHiltFragment(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> inflate) {
    super(inflate);
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when the fragment is attached to a different activity from the one the existing
    // wrapper was built on. A first attach always passes, because hiltContext is still null.
    Preconditions.checkState(hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }

  /**
   * Takes effect once per fragment instance. After the wrapper exists, later calls change neither
   * the wrapper nor contextCreated.
   */
  private void initializeContext() {
    if (hiltContext == null) {
      hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Example: with the fix flag enabled, contextCreated is false, so after detach
    // super.getContext() is null and this method returns null. With the fix disabled, the old
    // wrapper is returned instead.
    if (super.getContext() == null && !contextCreated) {
      return null;
    }
    initializeContext();
    return hiltContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Returns the component manager for managing Hilt internals, created once on first use.
   */
  @Override
  public FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // second check inside the lock stops two threads from each creating one.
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
   * Creates the component manager. This can be overridden to return a different {@link
   * FragmentComponentManager}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects this fragment's members; runs only on the first attach.
   */
  protected void inject() {
    if (!injected) {
      // The flag is set before the call, so if injection throws, a later attach does not retry it.
      injected = true;
      ((ArtistTopSongsEntryPoint) generatedComponent()).injectFragment(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Need to clone the inflater so that we get one with our Hilt context, vs keeping/passing
    // down the original one here.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
