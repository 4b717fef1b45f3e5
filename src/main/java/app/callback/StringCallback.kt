/*
 * Single-method callback interface that receives one String value.
 */
package app.callback

interface StringCallback {
    fun accept(string: String)
}
