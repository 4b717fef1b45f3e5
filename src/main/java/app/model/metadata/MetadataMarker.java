package app.model.metadata;

import mediautil.Internal;

/** Internal marker interface for the metadata package. */
@Internal
interface MetadataMarker {
}
