/*
 * Supplies a named RecyclerView.RecycledViewPool from RecyclerPoolModule's provideShowPool. That
 * method needs no inputs, so one stateless factory instance is shared through create().
 */
package app.di7;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
public final class RecyclerViewFactory implements Factory<RecyclerView.RecycledViewPool> {
  @Override
  public RecyclerView.RecycledViewPool get() {
    // Each call asks the module again, so this factory by itself does not share one pool between
    // callers.
    return provideRecyclerView();
  }

  public static RecyclerViewFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static RecyclerView.RecycledViewPool provideRecyclerView() {
    return Preconditions.checkNotNullFromProvides(RecyclerPoolModule.INSTANCE.provideShowPool());
  }

  private static final class SingletonHolder {
    private static final RecyclerViewFactory INSTANCE = new RecyclerViewFactory();
  }
}
