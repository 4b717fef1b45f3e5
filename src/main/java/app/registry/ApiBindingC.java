package app.registry;

import dagger.hilt.DefineComponent;

/**
 * Empty body; only the annotation, naming DefineComponent.Builder, matters.
 */
@tr.a_2(DefineComponent.Builder.class)
class ApiBindingC {
}
