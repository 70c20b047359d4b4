package com.google.firebase.firestore;

import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for Firestore's query result: the documents found, in order.
 */
public class QuerySnapshot implements Iterable<b0> {
    private final List<b0> documents;

    QuerySnapshot(List<b0> documents) {
        this.documents = documents;
    }

    public int size() {
        return documents.size();
    }

    @Override
    public Iterator<b0> iterator() {
        return documents.iterator();
    }
}
