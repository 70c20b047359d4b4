package com.google.firebase.firestore;

/**
 * Stand-in for Firestore's collection: a query over all its documents, and its documents by id.
 */
public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore db, String collection) {
        super(db, collection);
    }

    public DocumentReference document(String documentId) {
        return new DocumentReference(db, collection, documentId);
    }
}
