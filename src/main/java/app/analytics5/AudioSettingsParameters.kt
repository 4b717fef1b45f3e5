/*
 * Gives the parameter keys of the audio-settings events through key() functions, with one object
 * per parameter nested under one object per event. Two enums turn a Boolean into the text that is
 * sent. Toggle.State and Toggle.Setting both map true and false through of(), but to different
 * words: a toggle sent with state "on" is stored as the setting "enabled".
 */
package app.analytics5

/**
 * Parameter keys of the audio-settings events, and the labels of the on/off values they carry.
 */
object AudioSettingsParameters {

    object Sony360Deeplink {
        object Entry {
            fun key(): String = "entry"
        }
    }

    /**
     * Shares the keys "action" and "subscriber type" with Sony360OptimizationCompleted. Each key
     * is reached through its own event object, so the two events can change independently.
     */
    object Sony360LearnMore {
        object Action {
            fun key(): String = "action"
        }

        object OpenedFrom {
            fun key(): String = "opened from"
        }

        object SubscriberType {
            fun key(): String = "subscriber type"
        }
    }

    object Sony360OptimizationCompleted {
        object Action {
            fun key(): String = "action"
        }

        object SubscriberType {
            fun key(): String = "subscriber type"
        }
    }

    object Sony360OptimizationFailed {
        object Action {
            fun key(): String = "action"
        }

        object Reason {
            fun key(): String = "reason"
        }
    }

    object Toggle {
        object Source {
            fun key(): String = "source"
        }

        /** The toggle's new state, sent with the event. */
        enum class State(private val text: String) {
            On("on"), Off("off");

            fun label(): String = text

            companion object {
                /**
                 * Declared on the companion, so the key is read as State.key() without picking a
                 * constant.
                 */
                fun key(): String = "state"

                /**
                 * true gives On ("on") and false gives Off ("off").
                 */
                fun of(enabled: Boolean): State = if (enabled) On else Off
            }
        }

        /** The setting's value, stored as a user property. */
        enum class Setting(private val text: String) {
            Enabled("enabled"), Disabled("disabled");

            fun label(): String = text

            companion object {
                /**
                 * true gives Enabled ("enabled") and false gives Disabled ("disabled"), the stored
                 * counterpart of State.of.
                 */
                fun of(enabled: Boolean): Setting = if (enabled) Enabled else Disabled
            }
        }
    }
}
