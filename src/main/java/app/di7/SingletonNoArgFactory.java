/*
 * Stateless factory for the singleton-scoped, unqualified TabConfig binding, which
 * TimeModule.provideTimeProvider builds with no inputs. create() always hands out one shared
 * factory instance.
 */
package app.di7;

import app.navigation.tabs.TabConfig;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SingletonNoArgFactory implements Factory<TabConfig> {
  @Override
  public TabConfig get() {
    return provideSingleton();
  }

  public static SingletonNoArgFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TabConfig provideSingleton() {
    return Preconditions.checkNotNullFromProvides(TimeModule.INSTANCE.provideTimeProvider());
  }

  /**
   * The holder class is initialized on the first call to create(). The JVM's class-initialization
   * rules make that single construction thread-safe without explicit locking.
   */
  private static final class InstanceHolder {
    private static final SingletonNoArgFactory INSTANCE = new SingletonNoArgFactory();
  }
}
