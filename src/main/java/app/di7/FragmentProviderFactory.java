/*
 * Supplies a DraneBexManager for a Fragment by resolving the Fragment from its provider and
 * passing it to FragmentModule's provideFragmentRef. The fragment-scoped metadata records which
 * component the binding belongs to, while this class itself stores no result.
 */
package app.di7;

import androidx.fragment.app.Fragment;

import dranebex.DraneBexManager;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
public final class FragmentProviderFactory implements Factory<DraneBexManager> {
  private final Provider<Fragment> fragmentProvider;

  public FragmentProviderFactory(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  public static FragmentProviderFactory create(Provider<Fragment> fragmentProvider) {
    return new FragmentProviderFactory(fragmentProvider);
  }

  public static DraneBexManager provideFragmentHelper(Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(FragmentModule.INSTANCE.provideFragmentRef(fragment));
  }

  @Override
  public DraneBexManager get() {
    // The Fragment is fetched anew on each call, so the result reflects whatever Fragment the
    // provider yields at that moment.
    return provideFragmentHelper(fragmentProvider.get());
  }
}
