// Stand-in for com.google.firebase.firestore.FirebaseFirestore (firebase-firestore, not served
// here). Its documents live on the stand-in server (stubs/server, GET /documents/<path>: 200 while
// the document exists, 404 once it is gone) that the setting `stub.server` names. A snapshot
// listener (DocumentReference) reads the document there every half second and, as Firestore does,
// hands the main thread a snapshot of it as it stands, then one at each change, until the listener
// is removed or the app that added it is gone. Without the setting, like a client that never
// connects, listeners receive no snapshot. Documents hold no fields: only whether they exist.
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
