/*
 * Interface for showing a dialog with a title, message and description.
 */
package playback2

interface ConcurrencyDialogs {
    fun showConcurrencyDialog(title: String, message: String, description: String)
}
