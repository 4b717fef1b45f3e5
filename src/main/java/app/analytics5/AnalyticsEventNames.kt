/*
 * Holds the event names and property keys used by the analytics helpers, grouped by feature. The
 * Chromecast enums map each content type and quality level to the text label sent as a property
 * value. The tracking functions write the same strings as literals, so a renamed value here has to
 * be changed there as well.
 */
package app.analytics5

class AnalyticsEventNames {
    object CarPlayEvents {
        const val CONNECTED_EVENT = "User_CarPlay_Connected"
        const val DISCONNECTED_EVENT = "User_CarPlay_Disconnected"
    }

    object PermissionEvents {
        const val PUSH_OPT_IN_KEY = "push-notifications opt-in"
        const val ANDROID_TRACKING_KEY = "android tracking opt-in"
    }

    object ChromecastEvents {
        const val SESSION_STARTED_EVENT = "User_ChromecastSession_Started"
        const val CONTENT_TYPE_KEY = "content type"
        const val QUALITY_KEY = "quality"

        /**
         * The label, not the enum name, is what gets sent; for example Live sends "live stream".
         */
        enum class ContentType(val label: String) {
            Audio("audio"),
            Svod("svod"),
            Vod("vod"),
            Live("live stream")
        }

        enum class QualityLevel(val label: String) {
            Lossy("lossy"),
            Lossless("lossless"),
            Sony("Sony 360"),
            HD("hd"),
            Quality4k("4k")
        }
    }
}
