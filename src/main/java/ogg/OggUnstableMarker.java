/*
 * Package-private marker interface with no members, annotated UnstableApi.
 */
package ogg;

import mediautil.UnstableApi;

@UnstableApi
/* package */ interface OggUnstableMarker {}
