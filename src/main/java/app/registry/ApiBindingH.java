package app.registry;

/**
 * Empty body; only this annotation and its class argument matter.
 */
@tr.a_2(hr.b_2.class)
class ApiBindingH {
}
