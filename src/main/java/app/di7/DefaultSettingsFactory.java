/*
 * Supplies the singleton-scoped SortPreferences from AudioFormatModule.provideSortPreferences.
 * That method takes no inputs, so the stateless factory is shared: every create call returns the
 * same InstanceHolder instance.
 */
package app.di7;

import app.sorting.SortPreferences;
import app.di.factories.AudioFormatModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class DefaultSettingsFactory implements Factory<SortPreferences> {
  @Override
  public SortPreferences get() {
    return provideSettings();
  }

  public static DefaultSettingsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SortPreferences provideSettings() {
    // The module result is null-checked, so callers never receive a null SortPreferences.
    return Preconditions.checkNotNullFromProvides(AudioFormatModule.INSTANCE.provideSortPreferences());
  }

  /**
   * The holder is loaded lazily on the first create() call, and JVM class initialization makes
   * that single construction thread-safe.
   */
  private static final class InstanceHolder {
    private static final DefaultSettingsFactory INSTANCE = new DefaultSettingsFactory();
  }
}
