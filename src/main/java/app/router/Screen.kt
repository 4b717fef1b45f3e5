/*
 * screenKey defaults to the implementing class's name, so two instances of one class share a key.
 */
package app.router

interface Screen {
    val screenKey: String get() = javaClass.name
}
