package app.registry;

/**
 * Empty body; only this annotation and its class argument matter.
 */
@tr.a_2(wq.f_2.class)
class ApiBindingG {
}
