/*
 * Supplies the activity-scoped RouterHolder from NavigationModule.INSTANCE.provideBackStack, which
 * needs no dependencies.
 */
package app.di6;

import app.navigation3.RouterHolder;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata marks this binding as activity scoped, yet get() builds a fresh holder on
 * every call. Any sharing within one activity therefore happens outside this class.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class CiceroneHolderFactory implements Factory<RouterHolder> {
  @Override
  public app.navigation3.RouterHolder get() {
    return provideCiceroneHolder();
  }

  public static CiceroneHolderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static app.navigation3.RouterHolder provideCiceroneHolder() {
    // A null holder from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideBackStack());
  }

  private static final class InstanceHolder {
    private static final CiceroneHolderFactory INSTANCE = new CiceroneHolderFactory();
  }
}
