// Stand-in for com.google.firebase.firestore.SnapshotMetadata (firebase-firestore, not served
// here).
package com.google.firebase.firestore;

/**
 * Keeps only hasPendingWrites; Firestore's SnapshotMetadata also reports isFromCache, which this
 * stub lacks.
 */
public class SnapshotMetadata {
  private final boolean hasPendingWrites;

  SnapshotMetadata(boolean hasPendingWrites) {
    this.hasPendingWrites = hasPendingWrites;
  }

  public boolean hasPendingWrites() {
    return hasPendingWrites;
  }
}
