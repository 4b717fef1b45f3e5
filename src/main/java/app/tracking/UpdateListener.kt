package app.tracking

import app.playback5.PlaybackUpdateListener

/**
 * Receives the player's playback updates (set as a PlaybackListener's update listener) and keeps
 * them as the current playback session.
 */
interface UpdateListener : PlaybackUpdateListener, PlaybackSession
