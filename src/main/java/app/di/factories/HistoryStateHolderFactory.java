/*
 * Supplies StreamInfoFactory from PlayerStateModule.provideStreamInfoFactory, which takes no
 * inputs. The factory itself is stateless, so create hands out the same shared instance each time,
 * while get still calls the module method on every call.
 */
package app.di.factories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import queue.history.StreamInfoFactory;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class HistoryStateHolderFactory implements Factory<StreamInfoFactory> {
  @Override
  public StreamInfoFactory get() {
    return provide();
  }

  public static HistoryStateHolderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static StreamInfoFactory provide() {
    return Preconditions.checkNotNullFromProvides(PlayerStateModule.INSTANCE.provideStreamInfoFactory());
  }

  private static final class InstanceHolder {
    private static final HistoryStateHolderFactory INSTANCE = new HistoryStateHolderFactory();
  }
}
