/*
 * Supplies the activity-scoped MainNavigator by passing a RouterHolder to
 * NavigationModule.INSTANCE.provideBackStackManager. CiceroneHolderFactory in this package also
 * provides a RouterHolder, built by NavigationModule.
 */
package app.di6;

import app.navigation3.MainNavigator;
import app.navigation3.RouterHolder;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class LocalCiceroneFactory implements Factory<MainNavigator> {
  private final Provider<RouterHolder> localCiceroneHolderProvider;

  public LocalCiceroneFactory(Provider<RouterHolder> localCiceroneHolderProvider) {
    this.localCiceroneHolderProvider = localCiceroneHolderProvider;
  }

  @Override
  public app.navigation3.MainNavigator get() {
    // The holder is resolved on each call. If the RouterHolder binding is cached per activity,
    // every MainNavigator built here shares that one holder.
    return provideLocalCicerone(localCiceroneHolderProvider.get());
  }

  public static LocalCiceroneFactory create(Provider<RouterHolder> localCiceroneHolderProvider) {
    return new LocalCiceroneFactory(localCiceroneHolderProvider);
  }

  public static app.navigation3.MainNavigator provideLocalCicerone(
      RouterHolder localCiceroneHolder) {
    // A null from provideBackStackManager is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideBackStackManager(localCiceroneHolder));
  }
}
