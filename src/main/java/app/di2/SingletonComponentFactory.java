package app.di2;

import app.sync.SyncComponent;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SingletonComponentFactory implements Factory<SyncComponent> {
  @Override
  public SyncComponent get() {
    return provideComponent();
  }

  /**
   * Takes no inputs, so one shared factory serves every caller. The holder class creates it on
   * first use.
   */
  public static SingletonComponentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SyncComponent provideComponent() {
    return Preconditions.checkNotNullFromProvides(
        SyncModule.INSTANCE.provideComponent());
  }

  private static final class InstanceHolder {
    private static final SingletonComponentFactory INSTANCE = new SingletonComponentFactory();
  }
}
