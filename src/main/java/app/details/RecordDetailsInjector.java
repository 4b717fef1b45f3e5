/*
 * Hilt entry point in the fragment component; HiltFragmentBase casts its component to this type
 * and calls inject once per fragment.
 */
package app.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = RecordDetailsFragmentWrapper.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RecordDetailsInjector {

    void inject(RecordDetailsFragmentWrapper fragment);
}
