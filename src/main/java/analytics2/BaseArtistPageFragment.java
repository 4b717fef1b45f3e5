package analytics2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import app.binding.c_2;

import er.g_2;

import hv.n_2;

import nr.d_2;
import nr.f_2;

import api.annotations.i_2;
import api.annotations.l0_2;

import yq.a_2;

import app.fragment3.BaseBindingFragment;

public abstract class BaseArtistPageFragment<Binding extends c_2> extends BaseBindingFragment<Binding>
    implements d_2 {
  /**
   * Guards the one-time creation of componentManager. The volatile field and the second null check
   * inside the lock leave exactly one manager per fragment.
   */
  private final Object componentLock = new Object();

  /**
   * Both onAttach overloads call inject(), and this flag stops the second call from injecting
   * again.
   */
  private boolean injected = false;

  private volatile g_2 componentManager;

  private ContextWrapper componentContext;

  private boolean contextInitialized;

  BaseArtistPageFragment(
      n_2<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends Binding> inflate) {
    super(inflate);
  }

  @i_2
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @i_2
  @l0_2
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Re-attaching to a different activity fails this check. The first attach passes because
    // componentContext is still null.
    f_2.d(componentContext == null || g_2.d(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not"
            + " be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // The wrapper is built once and reused by later attaches and getContext() calls.
    if(componentContext == null) {
      componentContext = g_2.b(super.getContext(), this);
      contextInitialized = a_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach there is no base context to wrap, so null is returned instead of building a
    // wrapper around nothing.
    if(super.getContext() == null && !contextInitialized) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dr.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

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

  /**
   * Creates the component manager. This method can be overridden if a subclass needs to create
   * its own instance.
   */
  protected g_2 createComponentManager() {
    return new g_2(this);
  }

  // Injects the fragment's members through the generated component, only once.
  protected void inject() {
    // The flag is set before injecting, so if injection throws it is not retried on the next
    // attach.
    if(!injected) {
      injected = true;
      ((ArtistPageFragmentInjector) s()).inject((ArtistPageFragment) nr.i_2.a(
          this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned so that views are inflated with the context returned by g_2.c, not
    // the original one.
    return inflater.cloneInContext(g_2.c(inflater, this));
  }

  @Override
  public final Object s() {
    return A().s();
  }
}
