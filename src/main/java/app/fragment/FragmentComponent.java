/*
 * Hilt entry point in the fragment component through which HiltFragment.inject() fills a
 * TestingMenuFragment's fields.
 */
package app.fragment;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;


@OriginatingElement(topLevelClass = TestingMenuFragment.class)
@GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface FragmentComponent {
    void inject(TestingMenuFragment fragment);
}
