/*
 * Supplies DeviceRouter for an activity as an anonymous object backed by the Player, the
 * SubscriptionProvider and the PermissionManager. connect and disconnect act only on playback,
 * isConnected reads subscription state, and requestRoutes forwards to the permission queue.
 */
package app.di7

import android.annotation.SuppressLint
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.scopes.ActivityScoped
import permission.PendingPermissionRequest
import permission.PermissionManager
import permission.PermissionState
import app.playback.ui.Player
import playback.remote.DeviceRouter
import subscription.SubscriptionProvider

@Module
@InstallIn(ActivityComponent::class)
object PermissionModule {

    @Provides
    @SuppressLint("InlinedApi")
    @ActivityScoped
    fun providePermissionDelegate(
        subscriptionProvider: SubscriptionProvider,
        player: Player,
        permissionManager: PermissionManager
    ): DeviceRouter {
        // One instance is created per activity, and it holds strong references to its three
        // dependencies.
        return object : DeviceRouter {
            override fun connect() {
                // Passes whether the player is playing at the moment connect is called.
                player.reloadCurrentItem(player.isPlaying())
            }

            override fun disconnect() {
                player.pause()
            }

            override fun isConnected(): Boolean {
                // getState() is called twice, and both the enabled and the available check must be
                // true. Either returning false makes the result false.
                return subscriptionProvider.getState().isEnabled() && subscriptionProvider.getState().isAvailable()
            }

            /**
             * The callback gets a map with the same keys as the permission results. For example,
             * {camera: Granted, mic: Denied} arrives as {camera: true, mic: false}.
             */
            override fun requestRoutes(list: List<String>, forceRequest: Boolean, callback: (Map<String, Boolean>) -> Unit) {
                // Reports each requested permission as granted or not.
                permissionManager.enqueueRequest(
                    PendingPermissionRequest(list, forceRequest) { results ->
                        callback(results.mapValues { it.value == PermissionState.Granted })
                    }
                )
            }
        }
    }
}
