/*
 * Fragment-component entry point; injectOnce casts the component to this type to inject
 * EvdaZoFragment.
 */
package evdazo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = EvdaZoFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EvdaZoEntryPoint {
    void injectFragment(EvdaZoFragment fragment);
}
