/*
 * Supplies a fragment-scoped PopupMenuManager from FragmentModule.provideFragmentObserver, given
 * the current Fragment. The fragment comes from its provider at each get(). The static method
 * checks the module's result against null.
 */
package app.di7;

import androidx.fragment.app.Fragment;
import app.menu.PopupMenuManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
public final class PopupMenuManagerFactory implements Factory<PopupMenuManager> {
  /**
   * The fragment is looked up only when get() runs, not when the factory is made.
   */
  private final Provider<Fragment> fragmentProvider;

  public PopupMenuManagerFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PopupMenuManager get() {
    return provideFragmentDependency(fragmentProvider.get());
  }

  public static PopupMenuManagerFactory create(Provider<Fragment> fragmentProvider) {
    return new PopupMenuManagerFactory(fragmentProvider);
  }

  /**
   * Callers that already hold a fragment can build the manager directly. A null result throws
   * NullPointerException.
   */
  public static PopupMenuManager provideFragmentDependency(Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(FragmentModule.INSTANCE.provideFragmentObserver(fragment));
  }
}
