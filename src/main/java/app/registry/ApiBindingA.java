package app.registry;

/**
 * Empty body; only this annotation and its class argument matter.
 */
@dagger.hilt.internal.generatesrootinput.GeneratesRootInputPropagatedData(u4.a_2.class)
class ApiBindingA {
}
