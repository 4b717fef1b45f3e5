// Stand-in for com.google.firebase.firestore.FirebaseFirestoreException (firebase-firestore, not
// served here).
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
  public FirebaseFirestoreException(String message) {
    super(message);
  }
}
