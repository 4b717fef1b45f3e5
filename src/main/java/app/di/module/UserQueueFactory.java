package app.di.module;

import app.cast.restore.MediaRestoreParser;
import app.preferences.UserPreferences;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;
import queue.repository.QueueRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UserQueueFactory implements Factory<MediaRestoreParser> {
  private final Provider<UserPreferences> userStorageProvider;

  private final Provider<QueueRepository> queueRepositoryProvider;

  public UserQueueFactory(Provider<UserPreferences> userStorageProvider,
      Provider<QueueRepository> queueRepositoryProvider) {
    this.userStorageProvider = userStorageProvider;
    this.queueRepositoryProvider = queueRepositoryProvider;
  }

  @Override
  public MediaRestoreParser get() {
    return provideUserQueue(userStorageProvider.get(), queueRepositoryProvider.get());
  }

  public static UserQueueFactory create(Provider<UserPreferences> userStorageProvider,
      Provider<QueueRepository> queueRepositoryProvider) {
    return new UserQueueFactory(userStorageProvider, queueRepositoryProvider);
  }

  public static MediaRestoreParser provideUserQueue(UserPreferences userStorage,
      QueueRepository queueRepository) {
    return Preconditions.checkNotNullFromProvides(SearchModule.INSTANCE.provideSearchPresenter(userStorage, queueRepository));
  }
}
