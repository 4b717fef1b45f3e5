/*
 * Single-method callback interface that receives one Boolean value.
 */
package app.callback

interface BooleanCallback {
    fun accept(boolean: Boolean)
}
