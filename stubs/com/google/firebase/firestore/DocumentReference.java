package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Firestore's document reference.
 */
public class DocumentReference {
    private final FirebaseFirestore db;
    private final String collection;
    private final String documentId;

    DocumentReference(FirebaseFirestore db, String collection, String documentId) {
        this.db = db;
        this.collection = collection;
        this.documentId = documentId;
    }

    /** Reads the document; a missing one gives a snapshot whose fields are all null. */
    public Task<DocumentSnapshot> get() {
        return db.read(collection, documents -> new DocumentSnapshot(documentId, documents.optJSONObject(documentId)));
    }
}
