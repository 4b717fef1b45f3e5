package nordaro;

import dagger.hilt.internal.GeneratedEntryPoint;
import components.ModuleClass;
import hilt.Component;
import modules.ModuleBinding;

/**
 * Component entry point that HiltBindingFragment.inject() casts to in order to inject
 * NordaRoFragment.
 */
@GeneratedEntryPoint(topLevelClass = NordaRoFragment.class)
@ModuleBinding(ModuleClass.class)
@Component
public interface FragmentComponentInjector {
  /**
   * Injects the members of the given fragment.
   */
  void inject(NordaRoFragment nordaRoFragment);
}
