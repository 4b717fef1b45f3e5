package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.google.android.exoplayer2.upstream.DefaultAllocator;

/**
 * Needs no inputs, so InstanceHolder shares a single factory. Even so, get() calls
 * MediaSourceModule each time and never reuses a DefaultAllocator.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class DefaultLoadControlFactory implements Factory<DefaultAllocator> {
  @Override
  public DefaultAllocator get() {
    return provideLoadControl();
  }

  public static DefaultLoadControlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultAllocator provideLoadControl() {
    return Preconditions.checkNotNullFromProvides(
        PlayerModule.INSTANCE.provideLoadControl());
  }

  private static final class InstanceHolder {
    private static final DefaultLoadControlFactory INSTANCE = new DefaultLoadControlFactory();
  }
}
