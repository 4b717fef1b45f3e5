/*
 * Turns a QueueStateManager into an AudioTracker using
 * AudioTrackerModule.provideQueueStateManagerTracker, like the other AudioTracker factories here
 * that differ only in the object they adapt.
 */
package app.di.factories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.queue2.QueueStateManager;
import javax.inject.Provider;
import tracking.AudioTracker;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class QueueStateProviderFactory implements Factory<AudioTracker> {
  /**
   * Not read in the constructor, so the manager is requested only when a tracker is.
   */
  private final Provider<QueueStateManager> queueStateManagerProvider;

  public QueueStateProviderFactory(Provider<QueueStateManager> queueStateManagerProvider) {
    this.queueStateManagerProvider = queueStateManagerProvider;
  }

  @Override
  public AudioTracker get() {
    return provide(queueStateManagerProvider.get());
  }

  public static QueueStateProviderFactory create(
      Provider<QueueStateManager> queueStateManagerProvider) {
    return new QueueStateProviderFactory(queueStateManagerProvider);
  }

  public static AudioTracker provide(QueueStateManager queueStateManager) {
    // A null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AudioTrackerModule.INSTANCE.provideQueueStateManagerTracker(queueStateManager));
  }
}
