/*
 * Provides the activity-scoped ModalNavigator by passing a RouterHolder to
 * ActivityModule.provideActivityPresenter.
 */
package app.di7;

import app.navigation3.RouterHolder;
import app.ui.sheet.ModalNavigator;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
public final class LocalCiceroneFactory implements Factory<ModalNavigator> {
  private final Provider<RouterHolder> localCiceroneHolderProvider;

  public LocalCiceroneFactory(Provider<RouterHolder> localCiceroneHolderProvider) {
    this.localCiceroneHolderProvider = localCiceroneHolderProvider;
  }

  @Override
  public ModalNavigator get() {
    // Resolves the holder on each call. The factory keeps no instance, so reuse within an Activity
    // depends on the scoping applied around it.
    return provideLocalCicerone(localCiceroneHolderProvider.get());
  }

  public static LocalCiceroneFactory create(Provider<RouterHolder> localCiceroneHolderProvider) {
    return new LocalCiceroneFactory(localCiceroneHolderProvider);
  }

  public static ModalNavigator provideLocalCicerone(RouterHolder localCiceroneHolder) {
    // Throws NullPointerException if the module returns null instead of a navigator.
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.provideActivityPresenter(localCiceroneHolder));
  }
}
