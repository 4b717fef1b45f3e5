/*
 * Entry point installed in the fragment component. BaseHiltFragment.inject() casts the component
 * to this interface to inject a LoginViaSiriusFragment.
 */
package login.sirius;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LoginViaSiriusFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LoginFragmentComponent {
    void injectLoginViaSiriusFragment(LoginViaSiriusFragment fragment);
}
