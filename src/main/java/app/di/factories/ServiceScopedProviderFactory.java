/*
 * Supplies the media2 extension's MediaItemConverter from the argument-free
 * NetworkModule.provideMediaItemConverter. It shares the simple name MediaItemConverter with the
 * cast converter from CustomDataFactory, but it is a different type, so the two bindings do not
 * clash.
 */
package app.di.factories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.google.android.exoplayer2.ext.media2.MediaItemConverter;

/**
 * One stateless factory shared by every service component; the service scope limits MediaItemConverter instances,
 * not this factory.
 */
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@DaggerGenerated
public final class ServiceScopedProviderFactory implements Factory<MediaItemConverter> {
  @Override
  public MediaItemConverter get() {
    return provide();
  }

  public static ServiceScopedProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MediaItemConverter provide() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMediaItemConverter());
  }

  /**
   * Built on the first create call, since a nested holder class is initialized only when first
   * used.
   */
  private static final class InstanceHolder {
    private static final ServiceScopedProviderFactory INSTANCE = new ServiceScopedProviderFactory();
  }
}
