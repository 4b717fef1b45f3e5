/*
 * Supplies an ItemFilter from PlayerStateModule.provideItemFilter, which needs no inputs; create
 * always returns the same shared, stateless factory.
 */
package app.di.factories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.playback.filter.ItemFilter;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class QueueHolderFactory implements Factory<ItemFilter> {
  @Override
  public ItemFilter get() {
    return provide();
  }

  public static QueueHolderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call runs the module method again and throws NullPointerException on a null result;
   * caching is left to the component.
   */
  public static ItemFilter provide() {
    return Preconditions.checkNotNullFromProvides(PlayerStateModule.INSTANCE.provideItemFilter());
  }

  private static final class InstanceHolder {
    private static final QueueHolderFactory INSTANCE = new QueueHolderFactory();
  }
}
