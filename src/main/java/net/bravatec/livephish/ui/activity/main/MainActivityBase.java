package net.bravatec.livephish.ui.activity.main;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import base.StartedStateBase;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import androidx.annotation.Nullable;

import sorting.ListItem;

abstract class MainActivityBase
  extends StartedStateBase
  implements GeneratedComponentManagerHolder
{
  /**
   * Volatile is required by the double-checked locking in componentManager(): without it another thread could see
   * a non-null reference to an object whose construction has not finished.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  private SavedStateHandleHolder viewModelHolder;
  private boolean injected = false;
  
  MainActivityBase()
  {
    // Registering in the constructor puts the listener in place before the context can become
    // available.
    registerContextListener();
  }
  
  private void registerContextListener()
  {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener()
    {
      @Override
      public void onContextAvailable(Context context)
      {
        MainActivityBase.this.injectActivity();
      }
    });
  }
  
  private void initViewModelHolder()
  {
    if ((getApplication() instanceof GeneratedComponentManager))
    {
      viewModelHolder = componentManager().getSavedStateHandleHolder();
      if (viewModelHolder.isInvalid()) {
        viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }
  
  // Created lazily with double-checked locking.
  @Override
  public ActivityComponentManager componentManager()
  {
    if (this.componentManager == null)
    {
      synchronized (this.componentLock)
      {
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }
  
  protected ActivityComponentManager createComponentManager()
  {
    return new ActivityComponentManager(this);
  }
  
  // Injects the activity's members only once, when its context first becomes available.
  protected void injectActivity()
  {
    if (!this.injected)
    {
      // The flag is set before inject runs, so if inject throws, a later call will not retry it.
      this.injected = true;
      ((ListItem)generatedComponent()).inject((MainActivity)UnsafeCasts.unsafeCast(this));
    }
  }
  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
  
  @Override
  @androidx.annotation.CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    initViewModelHolder();
  }
  
  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    // This stays null when the application is not a GeneratedComponentManager, because initViewModelHolder then skips
    // the assignment.
    if (viewModelHolder != null) {
      viewModelHolder.clear();
    }
  }
  
  @Override
  public Object generatedComponent()
  {
    return componentManager().generatedComponent();
  }
}
