/*
 * Empty marker class that passes InstallIn on to Hilt as a root-input annotation.
 */
package app.registry;

import dagger.hilt.InstallIn;

@dagger.hilt.internal.generatesrootinput.GeneratesRootInputPropagatedData(InstallIn.class)
class ApiBindingE {
}
