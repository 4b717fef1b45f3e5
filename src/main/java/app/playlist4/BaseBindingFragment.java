package app.playlist4;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.fragment3.MviFragment;

import app.binding.c_2;

import er.g_2;

import hv.n_2;

import nr.d_2;
import nr.f_2;

import api.annotations.i_2;
import api.annotations.l0_2;

import yq.a_2;

public abstract class BaseBindingFragment<Binding extends c_2> extends MviFragment<Binding> implements d_2 {
  /**
   * volatile is needed for the double-checked locking in A(), so that other threads see the
   * manager only after it is fully built.
   */
  private volatile g_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private ContextWrapper hiltContext;

  private boolean usesHiltContext;

  @Override
  @i_2
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    injectFragment();
  }

  @Override
  @i_2
  @l0_2
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The check passes on the first attach, when hiltContext is null, or when g_2.d of the
    // existing context is this same activity.
    f_2.d(hiltContext == null || g_2.d(hiltContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    injectFragment();
  }

  BaseBindingFragment(n_2<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> inflate) {
    super(inflate);
  }

  private void initializeContext() {
    // The wrapped context is built once and kept for later attaches. usesHiltContext is captured
    // at the same moment from the base context.
    if(hiltContext == null) {
      hiltContext = g_2.b(super.getContext(), this);
      usesHiltContext = a_2.a(super.getContext());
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
    return dr.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  // Double-checked locking so the component manager is created only once.
  @Override
  public final g_2 A() {
    if(componentManager == null) {
      synchronized(componentLock) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected g_2 createComponentManager() {
    return new g_2(this);
  }


  // Members are injected only on the first attach.
  protected void injectFragment() {
    if(!injected) {
      // The flag is set before inject runs, so an inject call that throws is not retried on a
      // later attach.
      injected = true;
      ((PlaylistDetailsInjector) s()).inject((PlaylistDetailsFragment) nr.i_2.a(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned so that views inflate against the context from g_2.c rather than the
    // base one.
    return baseInflater.cloneInContext(g_2.c(baseInflater, this));
  }

  @Override
  public final Object s() {
    // Goes through A(), so the component manager exists before the component is requested from it.
    return A().s();
  }
}
