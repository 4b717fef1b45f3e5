package playback.session;

import playback.util.Internal;

/**
 * Empty marker interface.
 */
@Internal
interface SessionMarker {
}
