/*
 * Empty marker class that passes EntryPoint on to Hilt as a root-input annotation.
 */
package app.registry;

import dagger.hilt.EntryPoint;

@dagger.hilt.internal.generatesrootinput.GeneratesRootInputPropagatedData(EntryPoint.class)
class ApiBindingD {
}
