/*
 * Callback interface that delivers a single nullable string value to its implementer.
 */
package callback

interface StringCallback {
    fun onValue(value: String?)
}
