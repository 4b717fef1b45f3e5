// Stand-in for com.google.firebase.firestore.DocumentReference (firebase-firestore, not served
// here); see FirebaseFirestore.
package com.google.firebase.firestore;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class DocumentReference {
  private final String path;
  private final Set<EventListener<DocumentSnapshot>> listeners = new CopyOnWriteArraySet<>();

  DocumentReference(String path) {
    this.path = path;
  }

  public String getPath() {
    return path;
  }

  public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
    listeners.add(listener);
    return () -> listeners.remove(listener);
  }
}
