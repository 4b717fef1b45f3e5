/*
 * Holds the text of analytics events: event names, parameter keys and the label values sent under
 * those keys, grouped by screen or flow. Each enum turns its case into reported text through
 * label(), and its companion holds the key that text goes under, such as screenKey for a
 * SettingsScreen label. Boolean switch values become enums through toAction and toState, and
 * subscription tiers through fromTier. Every value is a string, so editing a label or key changes
 * what is reported.
 */
package app.analytics5

import app.analytics4.UserPlan

/** Analytics event names, parameter keys and parameter values. */
class AnalyticsEvents {

    /** Events of the HiFi settings screen and its toggles. */
    object SettingsEvents {
        const val hiFiSettingsOpenEvent = "User_HiFiSettings_Open"

        /**
         * These labels are the same text as the matching DeeplinkScreen cases, so both enums
         * report one screen with the same value.
         */
        enum class SettingsScreen {
            CommonSettings, HiFiSettings;

            fun label(): String = when (this) {
                CommonSettings -> "common settings"
                HiFiSettings -> "HiFi Settings"
            }

            companion object {
                /**
                 * Same text as DeeplinkScreen.screenKey; unlike the event names this is a plain
                 * val, not a const.
                 */
                val screenKey = "screen"
            }
        }

        const val hiFiAudioToggleEvent = "User_HiFiAudio_Toggle"

        const val mqaToggleEvent = "User_MQA_Toggle"

        const val sony360ToggleEvent = "User_Sony360_Toggle"

        const val sony360OptimizeToggleEvent = "User_Sony360_OptimizeHeadphones_Toggle"

        /**
         * ToggleAction names the change the user made, while ToggleState names the resulting
         * value; both come from one Boolean, so true gives TurnOn ("turn on") and On ("on").
         */
        enum class ToggleAction {
            TurnOn, TurnOff;

            fun label(): String = when (this) {
                TurnOn -> "turn on"
                TurnOff -> "turn off"
            }

            companion object {
                val actionKey = "action"
                /**
                 * Takes the new switch value, so false yields TurnOff and the label "turn off".
                 */
                fun toAction(on: Boolean): ToggleAction = if (on) TurnOn else TurnOff
            }
        }

        enum class ToggleState {
            On, Off;

            fun label(): String = when (this) {
                On -> "on"
                Off -> "off"
            }

            companion object {
                /**
                 * Unlike ToggleAction, this companion declares no parameter key, only the Boolean
                 * mapping.
                 */
                fun toState(on: Boolean): ToggleState = if (on) On else Off
            }
        }

        /**
         * These setting names are separate strings from the toggle event names above, so renaming
         * a setting changes the reported text but not the event.
         */
        const val hiFiAudioSetting = "HiFi audio setting"
        const val mqaAudioSetting = "MQA audio setting"
        const val sony360AudioSetting = "Sony 360 audio setting"
        const val sony360OptimizeHeadphones = "Sony 360 optimize headphones"

        const val preferredProfileChangedEvent = "User_Sony360_PreferredProfile_Changed"
        /**
         * Same text as OptimizationEvents.preferredProfileMetric, so both report under one name.
         */
        const val sony360PreferredProfile = "Sony 360 preferred profile"
    }

    /** Events of the Sony 360 headphone optimization flow. */
    object OptimizationEvents {

        const val optimizationStartedEvent = "User_Sony360_Optimization_Started"

        const val optimizationCompletedEvent = "User_Sony360_Optimization_Completed"

        const val optimizationCompletedClosedEvent = "User_Sony360_Optimization_Completed_Closed"


        const val preferredProfileMetric = "Sony 360 preferred profile"


        const val successfulOptimizationsMetric = "Sony 360 successful optimizations"

        const val optimizedProfilesQuantityMetric = "Sony 360 optimized profiles quantity"
        const val optimizedProfilesMetric = "Sony 360 optimized profiles"

        /**
         * Close actions, reported under closeWithKey; UpgradeToHiFi and SubscribeNow give the same
         * labels as the matching LearnMoreAction cases.
         */
        enum class OptimizationAction {
            StartStreaming, Skip, UpgradeToHiFi, SubscribeNow;

            fun label(): String = when (this) {
                StartStreaming -> "start streaming"
                Skip -> "skip"
                UpgradeToHiFi -> "upgrade to HiFi"
                SubscribeNow -> "subscribe now"
            }

            companion object {
                /**
                 * The key "close with" is the same text in OptimizationAction,
                 * OptimizationFailedAction and LearnMoreAction.
                 */
                val closeWithKey = "close with"
            }
        }

        enum class OptimizationSubscriberType {
            HiFiSubscriber,
            StandardSubscriber,
            Guest;

            fun label(): String = when (this) {
                HiFiSubscriber -> "hifi subscriber"
                StandardSubscriber -> "standard subscriber"
                Guest -> "guest"
            }

            companion object {
                val screenTypeKey = "screen type"

                /**
                 * The when has a branch for each tier and no else, so a tier added to
                 * UserPlan.SubscriptionTier stops this from compiling until it is mapped.
                 */
                fun fromTier(tier: UserPlan.SubscriptionTier) = when (tier) {
                    UserPlan.SubscriptionTier.HiFiSubscriber -> HiFiSubscriber
                    UserPlan.SubscriptionTier.StandardSubscriber -> StandardSubscriber
                    UserPlan.SubscriptionTier.Guest -> Guest
                }
            }
        }
    }

    /** Events of the failed optimization screen. */
    object OptimizationFailedEvents {
        const val optimizationFailedEvent = "User_Sony360_Optimization_Failed"

        const val optimizationFailedClosedEvent = "User_Sony360_Optimization_Failed_Closed"

        /**
         * Failure reasons, reported as label text under reasonKey.
         */
        enum class OptimizationFailedReason {
            NetworkIssues,
            ConnectivityProblems,
            TechnicalReasons;

            fun label(): String = when (this) {
                NetworkIssues -> "network issues"
                ConnectivityProblems -> "connectivity problems"
                TechnicalReasons -> "technical reasons"
            }

            companion object {
                val reasonKey = "reason"
            }
        }

        /**
         * Skip gives "skip", the same label as OptimizationAction.Skip.
         */
        enum class OptimizationFailedAction {
            Skip, TryAgain, OpenApp;

            fun label(): String = when (this) {
                Skip -> "skip"
                TryAgain -> "try again"
                OpenApp -> "open app"
            }

            companion object {
                val closeWithKey = "close with"
            }
        }
    }

    /** Deeplink into the headphone optimization, with the screen it came from. */
    object DeeplinkEvents {
        const val deeplinkEvent = "User_Sony360_DeeplinkToHPC"

        /**
         * Has the two settings screens plus LearnMore and OptimizationFailed, with the same key
         * text as SettingsScreen.
         */
        enum class DeeplinkScreen {
            HiFiSettings,
            CommonSettings,
            LearnMore,
            OptimizationFailed;

            fun label(): String = when (this) {
                HiFiSettings -> "HiFi Settings"
                CommonSettings -> "common settings"
                LearnMore -> "learn more"
                OptimizationFailed -> "optimization failed"
            }

            companion object {
                val screenKey = "screen"
            }
        }
    }

    /** Opening and closing of the Sony 360 "learn more" screen. */
    object LearnMoreEvents {

        const val learnMoreOpenedEvent = "User_Sony360_LearnMore_Opened"
        const val learnMoreClosedEvent = "User_Sony360_LearnMore_Closed"

        enum class LearnMoreSubscriberType {
            HiFiSubscriber, HiFiSubscriberOptimizationNeeded, StandardSubscriber, Guest;

            fun label(): String = when (this) {
                HiFiSubscriber -> "hifi subscriber"
                HiFiSubscriberOptimizationNeeded -> "hifi subscriber optimization needed"
                StandardSubscriber -> "standard subscriber"
                Guest -> "guest"
            }

            companion object {
                val screenTypeKey = "screen type"

                /** When [always_hifi] is false, a HiFi tier maps to [HiFiSubscriberOptimizationNeeded]. */
                fun fromTier(tier: UserPlan.SubscriptionTier, always_hifi: Boolean) = when(always_hifi) {
                    // When always_hifi is true the tier is ignored, so every tier, Guest included,
                    // reports "hifi subscriber".
                    true -> HiFiSubscriber
                    false -> when (tier) {
                        // With always_hifi false, a HiFi tier reports "hifi subscriber
                        // optimization needed" rather than "hifi subscriber".
                        UserPlan.SubscriptionTier.HiFiSubscriber -> HiFiSubscriberOptimizationNeeded
                        UserPlan.SubscriptionTier.StandardSubscriber -> StandardSubscriber
                        UserPlan.SubscriptionTier.Guest -> Guest
                    }
                }
            }
        }

        /**
         * Labels differ from case names: Home reports "home page" and Watch reports "watch page".
         */
        enum class LearnMoreOpenedFrom {
            FirstPlayback, Home, Watch;

            fun label(): String = when (this) {
                FirstPlayback -> "first playback"
                Home -> "home page"
                Watch -> "watch page"
            }

            companion object {
                val openedWithKey = "opened with"
            }
        }

        /**
         * Cancel is the only case without a counterpart in OptimizationAction.
         */
        enum class LearnMoreAction {
            Cancel, UpgradeToHiFi, SubscribeNow;

            fun label(): String = when (this) {
                Cancel -> "cancel"
                UpgradeToHiFi -> "upgrade to HiFi"
                SubscribeNow -> "subscribe now"
            }

            companion object {
                val closeWithKey = "close with"
            }
        }
    }
}
