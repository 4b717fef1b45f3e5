/*
 * Wraps the Marketing Cloud push SDK for the app. initialize builds the SDK configuration from
 * SolbeLixConfig, the notification styling and a URL handler, then configures the SDK and handles
 * the init status it reports. Most later calls go through withSdk, which runs work once the SDK is
 * ready, and they edit registration tags and attributes, which take effect only at commit. attach
 * ties the wrapper to an activity lifecycle. In-app messages that arrive while the app is not
 * resumed are held in pendingMessageId and shown on the next resume.
 */
package solbelix

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Lifecycle
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.messages.iam.InAppMessage
import com.salesforce.marketingcloud.messages.iam.InAppMessageManager
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.notifications.NotificationMessage
import com.salesforce.marketingcloud.registration.RegistrationManager
import com.salesforce.marketingcloud.sfmcsdk.InitializationStatus
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.activity.ComponentActivity
import java.lang.ref.WeakReference
import java.util.Random
import logging.Logger
import androidx.annotation.DrawableRes

class SolbeLixWrapper(private val config: SolbeLixConfig) {

    /**
     * The constant names are used only in code; the id strings are what the registration editor
     * receives.
     */
    private enum class Tags(val id: String) {
        accountCreated("accountcreated_yes"),
        accountNotCreated("accountcreated_no"),
        subscriber("subscriber_yes"),
        subscriberHifi("subscriber_hifi"),
        notSubscriber("subscriber_no");

        companion object {
            /**
             * Returns the id of every constant, five strings, so resetTags can remove all tags
             * this class manages in one call.
             */
            fun getIds(): Set<String> = values().map { it.id }.toSet()
        }
    }

    /**
     * Attribute keys are the constant names themselves, so renaming a constant changes the key
     * stored by the SDK.
     */
    private enum class AttributeKey { Email, UserId }

    /**
     * Held weakly so the wrapper does not keep a destroyed activity in memory.
     */
    private var activityRef: WeakReference<ComponentActivity>? = null
    private var lifecycle: Lifecycle? = null
    /**
     * Id of an in-app message that was declined while the app was not resumed. A later decline
     * overwrites it, so only the newest message is replayed.
     */
    private var pendingMessageId: String? = null
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            // On each resume, a held message is shown once the SDK is ready. The id is cleared
            // only after showMessage has been called inside the SDK callback.
            pendingMessageId?.let { messageId ->
                withSdk { sdk ->
                    sdk.getInAppMessageManager().showMessage(messageId)
                    pendingMessageId = null
                }
            }
        }

        override fun onDestroy(owner: LifecycleOwner) {
            // The observer is first removed from whichever lifecycle is being destroyed. State is
            // cleared only if that lifecycle is still the attached one. This way, destroying an
            // older activity after attach has moved to a newer one leaves the newer references in
            // place.
            owner.lifecycle.removeObserver(this)
            if (owner.lifecycle !== lifecycle) return
            lifecycle = null
            activityRef?.clear()
        }
    }

    /**
     * Without this call, lifecycle stays null. isAppResumed then returns false, so every in-app
     * message is held and no resume ever replays it.
     */
    fun attach(activity: ComponentActivity) {
        this.activityRef = WeakReference(activity)
        lifecycle = activity.lifecycle
        lifecycle?.addObserver(lifecycleObserver)
    }

    /**
     * The configuration is built synchronously. The SDK reports its status through the callback,
     * and that callback is posted to the main looper so handleInitStatus runs on the main thread.
     */
    fun initialize(context: Context, @DrawableRes iconRes: Int, @androidx.annotation.ColorInt kolor: Int) {
        MarketingCloudSdk.setLogLevel(5)
        MarketingCloudSdk.setLogListener(ActivityComponentImpl())

        val sfmcConfig = MarketingCloudConfig.builder()
            .setApplicationId(config.applicationId)
            .setAccessToken(config.accessToken)
            .setSenderId(config.senderId)
            .setSolbeLixServerUrl(config.solbeLixServerUrl)
            .setMid(config.mid)
            .setNotificationCustomizationOptions(createNotificationBuilder(iconRes, kolor))
            .setInboxEnabled(false)
            .setAnalyticsEnabled(true)
            .setPiAnalyticsEnabled(true)
            .setUrlHandler { urlContext, url, type ->
                handleUrl(urlContext, url, type)
            }
            .setDelayRegistrationUntilContactKeyIsSet(true)
            .build(context)

        // An exception thrown while configuring is reported and not rethrown, so the app keeps
        // running without the SDK.
        try {
            SFMCSdk.configure(context, SFMCSdkModuleConfig.build { pushModuleConfig = sfmcConfig }
            ) { initializationStatus ->
                // Handle the status on the main thread
                Handler(Looper.getMainLooper()).post {
                    handleInitStatus(initializationStatus)
                }
            }
        } catch (e: Exception) {
            Logger.errorReporter.errorWithMessage(e, "Failed to initialize SolbeLix")
        }
    }

    private fun initInAppMessages(sdk: MarketingCloudSdk) {
        setInAppListener(sdk.getInAppMessageManager())
    }

    /**
     * A random request code keeps each PendingIntent distinct, so FLAG_UPDATE_CURRENT does not
     * overwrite the intent of an earlier one unless the codes collide.
     */
    private fun createViewPendingIntent(context: Context, url: String): PendingIntent {
        return PendingIntent.getActivity(context,
            Random().nextInt(),
            Intent(Intent.ACTION_VIEW, Uri.parse(url)),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Every URL the SDK hands over opens with ACTION_VIEW, whatever its type; the type is only
     * logged.
     */
    private fun handleUrl(context: Context, url: String, type: String): PendingIntent {
        Logger.errorReporter.debug("SolbeLixWrapper in-app handleUrl, url %s, type %s", url, type)

        return createViewPendingIntent(context, url)
    }

    private fun handleInitStatus(initializationStatus: InitializationStatus) {
        Logger.errorReporter.debug("SolbeLixWrapper init, status %s", initializationStatus.status)
        // Only two values trigger action: -1 reports a failure, and 1 installs the in-app
        // listener. Any other status is only logged above.
        when (initializationStatus.status) {
            -1 -> {
                Logger.errorReporter.warning("Failed to initialize SFMCSdk")
                withSdk {
                    // Falls back to a bare IllegalStateException when the SDK gives no
                    // unrecoverable exception, so error always receives a throwable.
                    val error = (it.getInitializationStatus().unrecoverableException() ?: IllegalStateException())
                    Logger.errorReporter.info("SolbeLix SDK status: ${it.getInitializationStatus()}")
                    Logger.errorReporter.error(error)
                }
            }
            1 -> {
                withSdk {
                    initInAppMessages(it)
                }
            }
            else -> {}
        }
    }

    private fun isAppResumed(): Boolean {
        // A null lifecycle, before attach or after the attached activity is destroyed, yields
        // false.
        return lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true
    }

    fun enablePush() {
        SFMCSdk.requestSdk { sfmcSdk ->
            sfmcSdk.mp {
                it.pushMessageManager.enablePush()
            }
        }
    }

    fun disablePush() {
        withSdk {
            it.getPushMessageManager().disablePush()
        }
        // Besides disabling push, this marks the device accountcreated_no and clears the email and
        // user id attributes.
        resetTags()
    }

    fun signIn() {
        withSdk {
            onSignIn(it)
        }
    }

    private fun resetTags() {
        withSdk {
            val registrationEditor = it.getRegistrationManager().edit()
            val notRegisteredTag = Tags.accountNotCreated
            // All managed tags are removed before accountcreated_no is added, so any subscriber
            // tags are dropped as well.
            registrationEditor.removeTags(Tags.getIds())
            registrationEditor.addTag(notRegisteredTag.id)
            registrationEditor.clearAttribute(AttributeKey.Email.name)
            registrationEditor.clearAttribute(AttributeKey.UserId.name)
            registrationEditor.commit()
            // The manager is read again after commit, so the log shows the tags and attributes as
            // they stand after the edit.
            logRegistration("resetTags", it.getRegistrationManager())
        }
    }

    private fun onSignIn(sdk: MarketingCloudSdk) {
        sdk.getPushMessageManager().enablePush()

        val registrationManager = sdk.getRegistrationManager()
        val editor = registrationManager.edit()
        // Swaps accountcreated_no for accountcreated_yes; subscriber tags are left as they are.
        editor.removeTag(Tags.accountNotCreated.id)
        editor.addTag(Tags.accountCreated.id)
        editor.commit()
        logRegistration("logUserSignIn", registrationManager)
    }

    private fun logRegistration(msg : String, manager: RegistrationManager) {
        Logger.errorReporter.debug("MarketingWrapper %s, tags: %s, uid: %s", msg, manager.getTags(), manager.getAttributes())
    }

    // Runs the block with the push module once the SDK is ready
    private fun withSdk(block: (sdk: MarketingCloudSdk) -> Unit) {
        SFMCSdk.requestSdk { sfmcSdk ->
            sfmcSdk.mp {
                block(it as MarketingCloudSdk)
            }
        }
    }

    /**
     * The email is also set as the contact key. initialize delays registration until a contact key
     * is set, so this call lets registration go ahead. A null userId clears the UserId attribute.
     */
    fun updateUserData(userId: String?, email: String) {
        withSdk {
            val registrationManager = it.getRegistrationManager().edit()
            setContactKeyIfPresent(registrationManager, email)
            setOrClearAttribute(registrationManager, AttributeKey.Email.name, email)
            setOrClearAttribute(registrationManager, AttributeKey.UserId.name, userId)
            registrationManager.commit()

            logRegistration("updateUserData", it.getRegistrationManager())
        }
    }

    private fun setContactKeyIfPresent(editor: RegistrationManager.Editor, contactKey: String?) {
        contactKey?.let {
            editor.setContactKey(it)
        }
    }

    private fun setOrClearAttribute(editor: RegistrationManager.Editor, name: String, value: String?) {
        // A null value clears the attribute, so an older value is never left in place.
        if (value == null || editor.setAttribute(name, value) == null) {
            editor.clearAttribute(name)
        }
    }

    fun updateSubscriptionInfo(subscriber : Boolean, hifi : Boolean) {

        withSdk {
            updateUserSubscriptionInfo(it, subscriber, hifi)
        }
    }

    private fun updateUserSubscriptionInfo(sdk: MarketingCloudSdk, subscriber : Boolean, hifi : Boolean) {
        val registrationManager = sdk.getRegistrationManager().edit()

        // All three subscriber tags are removed first. For example, hifi true gives subscriber_yes
        // and subscriber_hifi whatever subscriber is; subscriber true with hifi false gives only
        // subscriber_yes; both false give subscriber_no. The account tags are untouched.
        registrationManager.removeTags(Tags.subscriber.id, Tags.subscriberHifi.id, Tags.notSubscriber.id)
        if (hifi) {
            registrationManager.addTag(Tags.subscriber.id)
            registrationManager.addTag(Tags.subscriberHifi.id)
        } else if (subscriber) {
            registrationManager.addTag(Tags.subscriber.id)
        } else {
            registrationManager.addTag(Tags.notSubscriber.id)
        }
        registrationManager.commit()

        logRegistration("updateUserSubscriptionInfo", sdk.getRegistrationManager())
    }

    private fun setInAppListener(manager: InAppMessageManager) {
        manager.setInAppMessageListener(object : InAppMessageManager.EventListener {
            override fun shouldShowMessage(inAppMessage: InAppMessage): Boolean {
                Logger.errorReporter.debug("SolbeLixWrapper in-app shouldShowMessage")

                // If the app is in the background we'll queue the showing of the message until the next time the app is resumed
                return if(isAppResumed()) {
                    true
                } else {
                    // Returning false declines to show the message now; the lifecycle observer's
                    // onResume replays it by id.
                    pendingMessageId = inAppMessage.id()
                    false
                }
            }

            override fun didShowMessage(inAppMessage: InAppMessage) {
                Logger.errorReporter.debug("SolbeLixWrapper in-app didShowMessage")
            }

            override fun didCloseMessage(inAppMessage: InAppMessage) {
                Logger.errorReporter.debug("SolbeLixWrapper in-app didCloseMessage")
            }
        })
    }

    private fun createNotificationBuilder(
        @DrawableRes iconRes: Int,
        @androidx.annotation.ColorInt kolor: Int
    ): NotificationCustomizationOptions {

        // The block runs for each incoming notification: it logs the message, then builds the
        // notification for it.
        return NotificationCustomizationOptions.create { context, notificationMessage ->
            Logger.errorReporter.debug("SolbeLixWrapper handle notification %s" , describeMessage(notificationMessage))
            buildNotification(iconRes, kolor, context, notificationMessage)
        }
    }

    private fun buildNotification(
        @DrawableRes iconRes: Int,
        @androidx.annotation.ColorInt kolor: Int,
        context: Context,
        notificationMessage: NotificationMessage
    ): NotificationCompat.Builder {
        val defaultNotificationBuilder = NotificationManager.getDefaultNotificationBuilder(context,
            notificationMessage,
            NotificationManager.createDefaultNotificationChannel(context),
            iconRes
        )

        // The subtitle becomes the notification's sub text only when it is neither null nor empty.
        if (!notificationMessage.subtitle().isNullOrEmpty()) {
            defaultNotificationBuilder.setSubText(notificationMessage.subtitle())
        }

        defaultNotificationBuilder.setColor(kolor)

        val id = Random().nextInt()
        val url = notificationMessage.url()
        // A message URL opens with ACTION_VIEW. Without a URL, the app's own launch intent is
        // used, so tapping opens the app.
        val intent: Intent =
            if (url != null) {
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
            } else {
                context.packageManager.getLaunchIntentForPackage(context.packageName)!!
            }

        // The activity PendingIntent is passed with the message through
        // redirectIntentForAnalytics, and the returned intent becomes the content intent.
        defaultNotificationBuilder.setContentIntent(
            NotificationManager.redirectIntentForAnalytics(
                context,
                PendingIntent.getActivity(
                    context,
                    id,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                ), notificationMessage, true
            )
        )
        return defaultNotificationBuilder
    }

    private fun describeMessage(message: NotificationMessage): String {
        // A missing url or media url prints as empty, for example "url empty, media empty, type"
        // followed by the message type.
        return "url ${message.url() ?: "empty"}, media ${message.mediaUrl() ?: "empty"}, type ${message.type()}"
    }
}
