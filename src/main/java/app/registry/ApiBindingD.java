package app.registry;

import dagger.hilt.EntryPoint;

/**
 * Empty body; only the annotation, naming Hilt's EntryPoint, matters.
 */
@tr.a_2(EntryPoint.class)
class ApiBindingD {
}
