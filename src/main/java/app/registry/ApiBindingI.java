package app.registry;

/**
 * Empty body; only this annotation and its class argument matter.
 */
@tr.a_2(nr.a_2.class)
class ApiBindingI {
}
