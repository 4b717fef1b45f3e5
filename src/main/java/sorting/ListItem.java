package sorting;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import net.bravatec.livephish.ui.activity.main.MainActivity;

/**
 * Hilt entry point that MainActivityBase casts the generated component to.
 */
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = MainActivity.class)
@InstallIn(ActivityComponent.class)
public interface ListItem {
  void inject(MainActivity activity);
}
