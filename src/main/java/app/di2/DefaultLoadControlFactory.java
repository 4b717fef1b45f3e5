package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import com.google.android.exoplayer2.upstream.j_2;

/**
 * Needs no inputs, so InstanceHolder shares a single factory. Even so, get() calls
 * MediaSourceModule each time and never reuses a j_2.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class DefaultLoadControlFactory implements Factory<j_2> {
  @Override
  public j_2 get() {
    return provideLoadControl();
  }

  public static DefaultLoadControlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static j_2 provideLoadControl() {
    return Preconditions.checkNotNullFromProvides(
        MediaSourceModule.INSTANCE.provideLoadControl());
  }

  private static final class InstanceHolder {
    private static final DefaultLoadControlFactory INSTANCE = new DefaultLoadControlFactory();
  }
}
