package app.playlist4;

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

public abstract class BaseBindingFragment<Binding extends ViewBinding> extends app.fragment3.BaseBindingFragment<Binding> implements GeneratedComponentManagerHolder {
  /**
   * volatile is needed for the double-checked locking in componentManager(), so that other threads see the
   * manager only after it is fully built.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private ContextWrapper hiltContext;

  private boolean usesHiltContext;

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    injectFragment();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The check passes on the first attach, when hiltContext is null, or when FragmentComponentManager.d of the
    // existing context is this same activity.
    Preconditions.checkState(hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    injectFragment();
  }

  BaseBindingFragment(Function3<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> inflate) {
    super(inflate);
  }

  private void initializeContext() {
    // The wrapped context is built once and kept for later attaches. usesHiltContext is captured
    // at the same moment from the base context.
    if(hiltContext == null) {
      hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null only while the base context is null and the wrapped context is not in use.
    // Otherwise the wrapped context is built on demand.
    if(super.getContext() == null && !usesHiltContext) {
      return null;
    }
    initializeContext();
    return hiltContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  // Double-checked locking so the component manager is created only once.
  @Override
  public FragmentComponentManager componentManager() {
    if(componentManager == null) {
      synchronized(componentLock) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }


  // Members are injected only on the first attach.
  protected void injectFragment() {
    if(!injected) {
      // The flag is set before inject runs, so an inject call that throws is not retried on a
      // later attach.
      injected = true;
      ((PlaylistDetailsInjector) generatedComponent()).inject((PlaylistDetailsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned so that views inflate against the context from FragmentComponentManager.c rather than the
    // base one.
    return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
  }

  @Override
  public Object generatedComponent() {
    // Goes through componentManager(), so the component manager exists before the component is requested from it.
    return componentManager().generatedComponent();
  }
}
