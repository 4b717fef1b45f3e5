package app.registry;

import dagger.hilt.DefineComponent;

/**
 * Empty body; only the annotation, naming Hilt's DefineComponent, matters.
 */
@tr.a_2(DefineComponent.class)
class ApiBindingB {
}
