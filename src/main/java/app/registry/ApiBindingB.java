/*
 * Empty marker class that passes DefineComponent on to Hilt as a root-input annotation.
 */
package app.registry;

import dagger.hilt.DefineComponent;

@dagger.hilt.internal.generatesrootinput.GeneratesRootInputPropagatedData(DefineComponent.class)
class ApiBindingB {
}
