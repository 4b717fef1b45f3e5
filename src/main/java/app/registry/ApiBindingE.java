package app.registry;

import dagger.hilt.InstallIn;

/**
 * Empty body; only the annotation, naming Hilt's InstallIn, matters.
 */
@tr.a_2(InstallIn.class)
class ApiBindingE {
}
