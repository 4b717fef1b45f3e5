/*
 * Fragment-component entry point that InjectableBindingFragment casts its generated component to,
 * so it can inject a BriteNexFragment.
 */
package britenex;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = BriteNexFragment.class
)
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface FragmentInjector {
  void inject(BriteNexFragment fragment);
}
