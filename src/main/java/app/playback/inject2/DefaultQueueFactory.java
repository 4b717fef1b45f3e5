/*
 * Exposes a DefaultQueueRepository as the QueueRepository interface. get() pulls the concrete
 * repository from its provider and passes it through RepositoryModule.bindCoordinator, whose
 * result must not be null. Whether the interface and the concrete type share one instance depends
 * on how the providers are scoped, not on this class.
 */
package app.playback.inject2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

import queue.repository.DefaultQueueRepository;
import queue.repository.QueueRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DefaultQueueFactory implements Factory<QueueRepository> {
  private final Provider<DefaultQueueRepository> defaultQueueRepositoryProvider;

  public DefaultQueueFactory(Provider<DefaultQueueRepository> defaultQueueRepositoryProvider) {
    this.defaultQueueRepositoryProvider = defaultQueueRepositoryProvider;
  }

  @Override
  public QueueRepository get() {
    return provideDefaultQueue(defaultQueueRepositoryProvider.get());
  }

  public static DefaultQueueFactory create(
      Provider<DefaultQueueRepository> defaultQueueRepositoryProvider) {
    return new DefaultQueueFactory(defaultQueueRepositoryProvider);
  }

  public static QueueRepository provideDefaultQueue(DefaultQueueRepository defaultQueueRepository) {
    // A null from bindCoordinator makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.bindCoordinator(defaultQueueRepository));
  }
}
