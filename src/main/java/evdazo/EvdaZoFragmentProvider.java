/*
 * Supplies the EvdaZoNavigator for a fragment. It asks ArtistNavigatorModule.instance to build the
 * navigator from the fragment its provider returns, and its scope metadata names FragmentScoped.
 */
package evdazo;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
public final class EvdaZoFragmentProvider implements Factory<EvdaZoNavigator> {
  private final Provider<Fragment> fragmentProvider;

  public EvdaZoFragmentProvider(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static EvdaZoFragmentProvider create(Provider<Fragment> fragmentProvider) {
    return new EvdaZoFragmentProvider(fragmentProvider);
  }

  public static EvdaZoNavigator provideEvdaZoNavigator(Fragment fragment) {
    // checkNotNullFromProvides throws if the module returns null, so this never hands out a null
    // navigator.
    return Preconditions.checkNotNullFromProvides(ArtistNavigatorModule.instance.provideNavigator(fragment));
  }

  @Override
  public EvdaZoNavigator get() {
    // Fetches the fragment anew on each get call.
    return provideEvdaZoNavigator(fragmentProvider.get());
  }
}
