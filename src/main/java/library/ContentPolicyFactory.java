/*
 * Supplies a PlayerFacade by calling DialogSubtitle.ContentPolicyModule's provideContentPolicy
 * with the RenmeFenProvider taken from the held provider. The factory keeps no instance, so each
 * get() asks the module again.
 */
package library;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import renmefen.RenmeFenProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContentPolicyFactory implements Factory<PlayerFacade> {
  private final Provider<RenmeFenProvider> renmeFenProvider;

  public ContentPolicyFactory(Provider<RenmeFenProvider> renmeFenProvider) {
    this.renmeFenProvider = renmeFenProvider;
  }

  public static ContentPolicyFactory create(
      Provider<RenmeFenProvider> renmeFenProvider) {
    return new ContentPolicyFactory(renmeFenProvider);
  }

  public static PlayerFacade provideContentPolicy(RenmeFenProvider renmeFenProvider) {
    // checkNotNullFromProvides throws if the module returns null rather than passing null on.
    return Preconditions.checkNotNullFromProvides(DialogSubtitle.ContentPolicyModule.INSTANCE.provideContentPolicy(renmeFenProvider));
  }

  @Override
  public PlayerFacade get() {
    return provideContentPolicy(renmeFenProvider.get());
  }
}
