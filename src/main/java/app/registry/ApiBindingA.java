/*
 * Empty marker class that passes HiltWorker on to Hilt as a root-input annotation.
 */
package app.registry;

@dagger.hilt.internal.generatesrootinput.GeneratesRootInputPropagatedData(androidx.hilt.work.HiltWorker.class)
class ApiBindingA {
}
