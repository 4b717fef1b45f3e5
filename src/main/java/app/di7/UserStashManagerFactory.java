/*
 * Supplies the singleton-scoped ItemMatcher by fetching the UserStashRepository and passing it to
 * AppServicesModule.provideCatalog. get() fetches the repository and delegates to the static
 * newInstance. This class keeps no ItemMatcher, so each get() calls the module again.
 */
package app.di7;

import app.playlist.ItemMatcher;
import app.playlist.UserStashRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserStashManagerFactory implements Factory<ItemMatcher> {
  private final Provider<UserStashRepository> userStashRepositoryProvider;

  public UserStashManagerFactory(
      Provider<UserStashRepository> userStashRepositoryProvider) {
    this.userStashRepositoryProvider = userStashRepositoryProvider;
  }

  @Override
  public ItemMatcher get() {
    return newInstance(userStashRepositoryProvider.get());
  }

  public static UserStashManagerFactory create(
      Provider<UserStashRepository> userStashRepositoryProvider) {
    return new UserStashManagerFactory(userStashRepositoryProvider);
  }

  public static ItemMatcher newInstance(UserStashRepository userStashRepository) {
    // A null result from provideCatalog throws NullPointerException with this message, so
    // ItemMatcher is never bound to null.
    return Preconditions.checkNotNull(AppServicesModule.INSTANCE.provideCatalog(userStashRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
