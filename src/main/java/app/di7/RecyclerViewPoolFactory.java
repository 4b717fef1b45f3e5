/*
 * Supplies an activity-scoped, Named-qualified RecycledViewPool from
 * RecyclerPoolModule.provideArtistPool, which takes no inputs. With no dependencies to hold,
 * create hands back one shared factory, yet get() still calls the module method every time.
 */
package app.di7;

import androidx.recyclerview.widget.RecyclerView;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class RecyclerViewPoolFactory implements Factory<RecyclerView.RecycledViewPool> {
  @Override
  public RecyclerView.RecycledViewPool get() {
    return newInstance();
  }

  public static RecyclerViewPoolFactory create() {
    return DefaultSingletonHolder.INSTANCE;
  }

  public static RecyclerView.RecycledViewPool newInstance() {
    return Preconditions.checkNotNull(RecyclerPoolModule.INSTANCE.provideArtistPool(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The JVM initialises this nested holder class on first access, which creates the shared factory
   * exactly once, thread-safely, without explicit locking.
   */
  private static final class DefaultSingletonHolder {
    private static final RecyclerViewPoolFactory INSTANCE = new RecyclerViewPoolFactory();
  }
}
