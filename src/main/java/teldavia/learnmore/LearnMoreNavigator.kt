/*
 * Navigation actions that the learn-more screen triggers from its buttons.
 */
package teldavia.learnmore

interface LearnMoreNavigator {
  fun closeAndNotify(notifyListener: Boolean)
  fun dismiss()
}
