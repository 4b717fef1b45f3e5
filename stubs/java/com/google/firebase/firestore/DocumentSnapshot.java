// Stand-in for com.google.firebase.firestore.DocumentSnapshot (firebase-firestore, not served
// here): whether the document exists, and its metadata.
package com.google.firebase.firestore;

public class DocumentSnapshot {
  private final boolean exists;
  private final SnapshotMetadata metadata;

  DocumentSnapshot(boolean exists, SnapshotMetadata metadata) {
    this.exists = exists;
    this.metadata = metadata;
  }

  public boolean exists() {
    return exists;
  }

  public SnapshotMetadata getMetadata() {
    return metadata;
  }
}
