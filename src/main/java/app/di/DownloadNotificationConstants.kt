/*
 * A fixed notification ID and the user-visible channel name for download notifications.
 */
package app.di

const val NOTIFICATION_ID = 7654
const val NOTIFICATION_CHANNEL_NAME = "Download notification"
