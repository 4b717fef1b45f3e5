/*
 * Declares the injection method that Hilt's fragment component implements, so BindingFragment can
 * cast that component to this type.
 */
package teldavia.learnmore;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Entry point through which BindingFragment injects the learn-more fragment. */
@OriginatingElement(topLevelClass = LearnMoreFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LearnMoreFragmentInjector {
    /**
     * Called at most once per fragment instance.
     */
    void inject(LearnMoreFragment fragment);
}
