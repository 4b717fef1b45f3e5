package app.registry;

/**
 * Empty body; only this annotation and its class argument matter.
 */
@tr.a_2(nr.e_2.class)
class ApiBindingJ {
}
