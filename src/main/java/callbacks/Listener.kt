/*
 * Five callbacks with no arguments or results, and an implementer must supply all of them.
 */
package callbacks

interface Listener {
    fun onConfirm()
    fun onCancel()
    fun onRetry()
    fun onDismiss()
    fun onError()
}
