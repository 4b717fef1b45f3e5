package net.bravatec.livephish.ui.activity.main;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import base.StartedStateBase;

import er.a_2;
import er.l_2;

import nr.c_2;
import nr.d_2;
import nr.i_2;

import api.annotations.p0_2;

import sorting.ListItem;

abstract class MainActivityBase
  extends StartedStateBase
  implements d_2
{
  /**
   * Volatile is required by the double-checked locking in A(): without it another thread could see
   * a non-null reference to an object whose construction has not finished.
   */
  private volatile a_2 componentManager;
  private final Object componentLock = new Object();
  private l_2 viewModelHolder;
  private boolean injected = false;
  
  MainActivityBase()
  {
    // Registering in the constructor puts the listener in place before the context can become
    // available.
    registerContextListener();
  }
  
  private void registerContextListener()
  {
    addOnContextAvailableListener(new k.d_2()
    {
      @Override
      public void a(Context context)
      {
        MainActivityBase.this.injectActivity();
      }
    });
  }
  
  private void initViewModelHolder()
  {
    if ((getApplication() instanceof c_2))
    {
      viewModelHolder = A().b();
      if (viewModelHolder.c()) {
        viewModelHolder.d(getDefaultViewModelCreationExtras());
      }
    }
  }
  
  // Created lazily with double-checked locking.
  @Override
  public final a_2 A()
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
  
  protected a_2 createComponentManager()
  {
    return new a_2(this);
  }
  
  // Injects the activity's members only once, when its context first becomes available.
  protected void injectActivity()
  {
    if (!this.injected)
    {
      // The flag is set before inject runs, so if inject throws, a later call will not retry it.
      this.injected = true;
      ((ListItem)s()).inject((MainActivity)i_2.a(this));
    }
  }
  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    return dr.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }
  
  @Override
  @o.i_2
  protected void onCreate(@p0_2 Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    initViewModelHolder();
  }
  
  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    // This stays null when the application is not a c_2, because initViewModelHolder then skips
    // the assignment.
    if (viewModelHolder != null) {
      viewModelHolder.a();
    }
  }
  
  @Override
  public final Object s()
  {
    return A().s();
  }
}
