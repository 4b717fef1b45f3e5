/*
 * Supplies the fragment-scoped ActionSink: get() takes the current Fragment and Pathfinder from
 * their providers and passes both to BrowseModule's provideActionDispatcher, whose result must not
 * be null.
 */
package ui.paging;

import androidx.fragment.app.Fragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import navigation.Pathfinder;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
public final class PagingFragmentProvideFactory implements Factory<ActionSink> {
  private final Provider<Fragment> fragmentProvider;

  private final Provider<Pathfinder> pathfinderProvider;

  public PagingFragmentProvideFactory(Provider<Fragment> fragmentProvider,
      Provider<Pathfinder> pathfinderProvider) {
    this.fragmentProvider = fragmentProvider;
    this.pathfinderProvider = pathfinderProvider;
  }

  @Override
  public ActionSink get() {
    return provideInstance(fragmentProvider.get(), pathfinderProvider.get());
  }

  public static PagingFragmentProvideFactory create(Provider<Fragment> fragmentProvider,
      Provider<Pathfinder> pathfinderProvider) {
    return new PagingFragmentProvideFactory(fragmentProvider, pathfinderProvider);
  }

  public static ActionSink provideInstance(Fragment fragment, Pathfinder pathfinder) {
    // checkNotNullFromProvides throws if the module method returns null, so a null ActionSink
    // never reaches an injection site. The static form also lets a caller pass ready instances
    // instead of providers.
    return Preconditions.checkNotNullFromProvides(BrowseModule.INSTANCE.provideActionDispatcher(fragment, pathfinder));
  }
}
