/*
 * Supplies a FreeVideoLoaderStrategy from FollowModule.INSTANCE.provideCache. That call takes no
 * inputs, so one shared factory instance serves every caller.
 */
package app.livestream.details;

import app.livestream.stash.FreeVideoLoaderStrategy;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
public final class ConstantProviderFactory implements Factory<FreeVideoLoaderStrategy> {
  @Override
  public FreeVideoLoaderStrategy get() {
    return provideInstance();
  }

  public static ConstantProviderFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static FreeVideoLoaderStrategy provideInstance() {
    // A null from provideCache throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(FollowModule.INSTANCE.provideCache());
  }

  private static final class SingletonHolder {
    /**
     * Created the first time create is called, when the JVM initializes this holder class.
     */
    private static final ConstantProviderFactory INSTANCE = new ConstantProviderFactory();
  }
}
