/*
 * A media route button whose enabled state changes only through setCastAvailable, and which checks
 * Google Play Services before opening the route dialog. It also keeps an optional MediaRouter
 * callback registered while the view is attached and the route selector is non-empty. The
 * attachedToWindow flag tells setRouteSelector whether to move the callback to the new selector;
 * the attach and detach overrides add and remove it. setMediaRouterCallback only stores the
 * callback, so it must be set before attach, or before a later setRouteSelector, for registration
 * to happen.
 */
package net.bravatec.livephish.player.chromecast

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import androidx.mediarouter.app.MediaRouteButton
import androidx.mediarouter.app.MediaRouteDialogFactory
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.common.GoogleApiAvailability
import logging.Logger
import net.bravatec.multiband.R

class DefaultMediaRouteButton 
    @JvmOverloads
    constructor(
            context: Context,
            attrs: AttributeSet? = null,
            @SuppressLint("PrivateResource") defStyleAttr: Int = R.attr.mediaRouteButtonStyle
    ) : MediaRouteButton(context, attrs, defStyleAttr) {

    private val mediaRouter = MediaRouter.getInstance(context)
    private var mediaRouterCallback: MediaRouter.Callback? = null
    private var attachedToWindow: Boolean = false

    // Walks the ContextWrapper chain until it reaches an Activity. If none is wrapped, it falls
    // back to the context of a view with id android.R.id.content found within this view's own
    // hierarchy, and returns null otherwise.
    private fun getCurrentActivity(): Activity? {
        var context = context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }

        return (findViewById<View>(android.R.id.content)?.context as? Activity)
    }

    // The catch swallows any exception from super or from addCallback, so attach never fails. The
    // callback is added only when the selector is non-empty.
    override fun onAttachedToWindow() {
        try {
            attachedToWindow = true
            super.onAttachedToWindow()
            if (!routeSelector.isEmpty()) {
                mediaRouterCallback?.let {
                    mediaRouter.addCallback(routeSelector, it)
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attachedToWindow = false
        // Removal uses the same non-empty-selector condition that guarded the add in
        // onAttachedToWindow.
        mediaRouterCallback?.let {
            if (!routeSelector.isEmpty()) {
                mediaRouter.removeCallback(it)
            }
        }
    }

    override fun performClick(): Boolean {
        // Check if Google Play Services is available
        val status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this.context)
        // A status of 0 is ConnectionResult.SUCCESS, so the normal click opens the route chooser.
        if (status == 0) {
            return super.performClick()
        }

        // If not, try to show the error dialog
        val currentActivity = getCurrentActivity() ?: return super.performClick()
        // Returns false after showing the dialog, so the route chooser is not opened;
        // getErrorDialog may return null, in which case nothing is shown.
        val errorDialog = GoogleApiAvailability.getInstance().getErrorDialog(currentActivity, status, 0)
        errorDialog?.show()

        return false
    }

    fun setFactory(factory: MediaRouteDialogFactory) {
        try {
            // Cast setup runs first; if it throws, the error is logged and the dialog factory is
            // left unchanged.
            CastButtonFactory.setUpMediaRouteButton(context, this)
            dialogFactory = factory
        } catch (e: Exception) {
            Logger.error(e,"CastButtonFactory.setUpMediaRouteButton threw ")
        }
    }

    fun setCastAvailable(isAvailable: Boolean) {
        // Calls super directly because this class's setEnabled override ignores every call.
        super.setEnabled(isAvailable)
    }

    // Enabled state is changed only through setCastAvailable
    override fun setEnabled(enabled: Boolean) {}

    fun setMediaRouterCallback(mediaRouterCallback: MediaRouter.Callback) {
        this.mediaRouterCallback = mediaRouterCallback
    }

    override fun setRouteSelector(selector: MediaRouteSelector) {
        super.setRouteSelector(selector)
        mediaRouterCallback?.let {
            // The callback is re-registered only while attached; an empty selector leaves it
            // removed. When detached, onAttachedToWindow registers it later with the stored
            // selector.
            if (attachedToWindow) {
                mediaRouter.removeCallback(it)
                if (!selector.isEmpty()) {
                    mediaRouter.addCallback(selector, it)
                }
            }
        }
    }
}
