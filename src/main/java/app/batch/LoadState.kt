/*
 * Names the three phases a batched loader reports, in emission order.
 */
package app.batch

enum class LoadState {
    Preloading,
    Loading,
    Done
}
