// Stand-in for com.google.firebase.firestore.FirebaseFirestore (firebase-firestore, not served
// here). There is no Firestore server to reach: listeners are registered and can be removed, but
// like a client that never connects they receive no snapshot.
package com.google.firebase.firestore;

public class FirebaseFirestore {
  private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

  public static FirebaseFirestore getInstance() {
    return INSTANCE;
  }

  /** The document at a slash-separated path. */
  public DocumentReference document(String documentPath) {
    if (documentPath == null || documentPath.isEmpty()) {
      throw new IllegalArgumentException("Provided document path must not be null or empty.");
    }
    return new DocumentReference(documentPath);
  }
}
