package com.salesforce.solbelix.storage.exceptions;

import api.annotations.b1_2;

/**
 * Package-private marker interface with no members; it only carries the library annotation.
 */
@b1_2(b1_2.a_2.LIBRARY)
interface StorageLibraryMarker {
}
