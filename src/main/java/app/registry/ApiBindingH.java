/*
 * Empty marker class that passes HiltViewModel on to Hilt as a root-input annotation.
 */
package app.registry;

@dagger.hilt.internal.generatesrootinput.GeneratesRootInputPropagatedData(dagger.hilt.android.lifecycle.HiltViewModel.class)
class ApiBindingH {
}
