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
public final class FragmentProviderFactory2 implements Factory<PopupMenuManager> {
  private final Provider<Fragment> fragmentProvider;

  public FragmentProviderFactory2(Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PopupMenuManager get() {
    return provideFragmentDependency(fragmentProvider.get());
  }

  public static FragmentProviderFactory2 create(Provider<Fragment> fragmentProvider) {
    return new FragmentProviderFactory2(fragmentProvider);
  }

  public static PopupMenuManager provideFragmentDependency(Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(FragmentModule.INSTANCE.provideFragmentObserver(fragment));
  }
}
