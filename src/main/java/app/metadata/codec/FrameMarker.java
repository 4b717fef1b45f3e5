package app.metadata.codec;

import mediautil.Internal;

/** Internal marker interface for the metadata package. */
@Internal
interface FrameMarker {
}
