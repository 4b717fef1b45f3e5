package app.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import er.g_2;

import nr.d_2;
import nr.f_2;

import api.annotations.i_2;
import api.annotations.l0_2;

/**
 * Base fragment that sets up the component and injects {@link OptimizationFragment} once it is attached.
 */
public abstract class HiltFragment extends Fragment implements d_2 {
   
   /**
    * Set once by initContext; when true, getContext returns the wrapper even while
    * super.getContext() is null.
    */
   private boolean contextInjected;
   private ContextWrapper contextWrapper;
   private final Object componentLock;
   private boolean injected;
   private volatile g_2 componentManager;
   
   {
      componentManager = null;
      componentLock = new Object();
      injected = false;
   }
   
   HiltFragment() { }
   
   HiltFragment(int layoutId) {
      super(layoutId);
   }
   
   @Override
   @i_2
   public void onAttach(Context context) {
      super.onAttach(context);
      initContext();
      inject();
   }
   
   @Override
   @i_2
   @l0_2
   public void onAttach(Activity context) {
      super.onAttach(context);
      // Holds on first attach (no wrapper yet) or when g_2.d of the existing wrapper is this same
      // activity; attaching to a different activity fails here.
      f_2.d(
         contextWrapper == null || g_2.d(contextWrapper) == context,
         "onAttach called multiple times with different Context! " +
            "Hilt Fragments should not be retained."
      );
      initContext();
      inject();
   }
   
   /**
    * The wrapper is built only once; later calls keep the first one even if super.getContext() has
    * changed.
    */
   private void initContext() {
      if (contextWrapper == null) {
         contextWrapper = g_2.b(super.getContext(), this);
         contextInjected = yq.a_2.a(super.getContext());
      }
   }
   
   /**
    * Double-checked locking: the volatile field lets the unlocked check see a fully built manager,
    * so createComponentManager runs at most once.
    */
   @Override
   public final g_2 A() {
      if (componentManager == null) {
         synchronized (componentLock) {
            if (componentManager == null) {
               componentManager = createComponentManager();
            }
         }
      }
      return componentManager;
   }
   
   protected g_2 createComponentManager() {
      return new g_2(this);
   }
   
   /**
    * Both onAttach overloads call this; the flag alone, without a lock, keeps injection to a
    * single run.
    */
   protected void inject() {
      if (!injected) {
         injected = true;
         ((FragmentInjector) s())
            .inject((OptimizationFragment) nr.i_2.a(this));
      }
   }
   
   @Override
   public Context getContext() {
      // Null only while no context is attached and none was recorded at attach; otherwise the
      // wrapper, built on demand.
      if (super.getContext() == null && !contextInjected) {
         return null;
      } else {
         initContext();
         return contextWrapper;
      }
   }
   
   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dr.a_2.b(
         this, super.getDefaultViewModelProviderFactory());
   }
   
   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
     LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
     // cloneInContext leaves the parent inflater untouched; only views inflated through the clone
     // see the context from g_2.c.
     return inflater.cloneInContext(g_2.c(inflater, this));
   }
   
   @Override
   public final Object s() {
      return A().s();
   }
}
