package librarydi;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;
import net.bravatec.livephish.ui.library.gridcontainer.GridContainerFragment;

/**
 * Entry point that injects the members of {@link GridContainerFragment}; called once per fragment
 * from BaseGridContainerFragment.injectFragment.
 */
@OriginatingElement(topLevelClass = GridContainerFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ConfigValues {
  void inject(GridContainerFragment fragment);
}
