/*
 * Hilt entry point in the fragment component. HiltViewBindingFragment casts its generated
 * component to this type and calls inject to fill an AccountFragment's fields.
 */
package app.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AccountFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AccountFragmentComponent {
  void inject(AccountFragment account);
}
