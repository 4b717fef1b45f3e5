package app.di.module;

import app.playback3.DefaultMqaUpdatesListener;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;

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
public final class StreamConfigFactory implements Factory<DefaultMqaUpdatesListener> {
  @Override
  public DefaultMqaUpdatesListener get() {
    return provideDefaultStreamConfig();
  }

  public static StreamConfigFactory create() {
    return StreamConfigHolder.INSTANCE;
  }

  public static DefaultMqaUpdatesListener provideDefaultStreamConfig() {
    return Preconditions.checkNotNullFromProvides(StreamModule.INSTANCE.provideStreamSource());
  }

  private static final class StreamConfigHolder {
    private static final StreamConfigFactory INSTANCE = new StreamConfigFactory();
  }
}
