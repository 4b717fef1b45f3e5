// Stand-in for com.google.firebase.firestore.FirebaseFirestoreException (firebase-firestore, not
// served here): the stand-in reports no errors, so none is made.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {}
