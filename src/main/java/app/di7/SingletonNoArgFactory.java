package app.di7;

import app.navigation.tabs.TabConfig;
import as.DaggerGenerated;
import as.Factory;
import as.Preconditions;
import as.QualifierMetadata;
import as.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SingletonNoArgFactory implements Factory<TabConfig> {
  @Override
  public TabConfig get() {
    return provideSingleton();
  }

  public static SingletonNoArgFactory create() {
    // The factory holds no state, so one shared instance serves all callers. The holder class
    // creates it lazily on the first create().
    return InstanceHolder.INSTANCE;
  }

  public static TabConfig provideSingleton() {
    return Preconditions.checkNotNullFromProvides(TimeModule.INSTANCE.provideTimeProvider());
  }

  private static final class InstanceHolder {
    private static final SingletonNoArgFactory INSTANCE = new SingletonNoArgFactory();
  }
}
