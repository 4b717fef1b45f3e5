/*
 * Gives an artist page fragment its Hilt wiring. On attach it wraps the host context, then injects
 * the fragment's fields once through a lazily created FragmentComponentManager. The component is
 * cast to ArtistPageFragmentInjector and is given this fragment cast to ArtistPageFragment, so a
 * subclass of any other type fails the cast. getContext and onGetLayoutInflater hand out the
 * wrapped context, and view models come through Hilt's default fragment factory.
 */
package analytics2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import kotlin.jvm.functions.Function3;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.fragment3.BaseBindingFragment;

public abstract class BaseArtistPageFragment<Binding extends ViewBinding> extends BaseBindingFragment<Binding>
    implements GeneratedComponentManagerHolder {
  private final Object componentLock = new Object();

  private boolean injected = false;

  private volatile FragmentComponentManager componentManager;

  private ContextWrapper componentContext;

  private boolean contextInitialized;

  BaseArtistPageFragment(
      Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> inflate) {
    super(inflate);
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
    // The wrapper is kept across attaches, so a repeated attach passes this check only when the
    // wrapper's activity is the one now attaching.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
            + " be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if(componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // If the host disables the getContext fix, contextInitialized becomes true, and getContext
      // keeps returning the wrapper even after super.getContext() is null. Otherwise getContext
      // returns null once the host context is gone.
      contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if(super.getContext() == null && !contextInitialized) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public FragmentComponentManager componentManager() {
    // This uses double-checked locking: the volatile field lets later calls skip the lock, and the
    // second null check inside componentLock stops two threads from each creating a manager.
    if(componentManager == null) {
      synchronized(componentLock) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden if a subclass needs to create
   * its own instance.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Injects the fragment's members through the generated component, only once.
  protected void inject() {
    if(!injected) {
      // The flag is set before injection runs, so when both onAttach overloads fire for one
      // attach, the fragment is injected only once. It also means an injection that throws is not
      // tried again.
      injected = true;
      ((ArtistPageFragmentInjector) generatedComponent()).inject((ArtistPageFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(
          this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned so that views are inflated with the context returned by FragmentComponentManager.c, not
    // the original one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
