/*
 * Wires Hilt field injection into the fragment attach path: each onAttach overload wraps the host
 * context once in initContext, then inject runs the component's FragmentInjector entry point. The
 * component manager is built lazily under a lock and shared by inject and generatedComponent.
 * getContext and onGetLayoutInflater hand out contexts wrapped by FragmentComponentManager, and
 * ViewModel creation is routed through Hilt's fragment factory.
 */
package app.injection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

/**
 * Base fragment that sets up the component and injects {@link OptimizationFragment} once it is attached.
 */
public abstract class HiltFragment extends Fragment implements GeneratedComponentManagerHolder {
   
   /**
    * Copied from the get-context-fix flag when the wrapper is first made; when true, getContext
    * keeps returning the wrapper after the host context goes away.
    */
   private boolean contextInjected;
   private ContextWrapper contextWrapper;
   private final Object componentLock;
   private boolean injected;
   /**
    * Volatile so the unlocked first read in componentManager sees a fully built manager published
    * by another thread.
    */
   private volatile FragmentComponentManager componentManager;
   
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
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      initContext();
      inject();
   }
   
   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity context) {
      super.onAttach(context);
      // Holds on first attach (no wrapper yet) or when FragmentComponentManager.findActivity of the existing wrapper is this same
      // activity; attaching to a different activity fails here.
      Preconditions.checkState(
         contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == context,
         "onAttach called multiple times with different Context! " +
            "Hilt Fragments should not be retained."
      );
      initContext();
      inject();
   }
   
   private void initContext() {
      // Only the first call builds the wrapper and reads the flag; later calls reuse both, even
      // after a re-attach.
      if (contextWrapper == null) {
         contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         contextInjected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }
   
   @Override
   public FragmentComponentManager componentManager() {
      // Double-checked locking: the second null test inside the lock stops two threads from each
      // creating a manager.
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
    * Override point; componentManager calls it at most once per fragment.
    */
   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }
   
   protected void inject() {
      if (!injected) {
         // Flagged before injecting, so a later onAttach through either overload does nothing; the
         // cast assumes this object is an OptimizationFragment.
         injected = true;
         ((FragmentInjector) generatedComponent())
            .inject((OptimizationFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
      }
   }
   
   @Override
   public Context getContext() {
      // Returns null only when there is no host context and the flag was false; otherwise it
      // returns the wrapper from initContext.
      if (super.getContext() == null && !contextInjected) {
         return null;
      } else {
         initContext();
         return contextWrapper;
      }
   }
   
   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Lets Hilt supply ViewModels, falling back to the superclass's default factory.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
         this, super.getDefaultViewModelProviderFactory());
   }
   
   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
     LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
     // cloneInContext leaves the parent inflater untouched; only views inflated through the clone
     // see the context from FragmentComponentManager.createContextWrapper.
     return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
   
   @Override
   public Object generatedComponent() {
      return componentManager().generatedComponent();
   }
}
