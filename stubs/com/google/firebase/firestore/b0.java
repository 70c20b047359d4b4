package com.google.firebase.firestore;

import org.json.JSONObject;

/**
 * Stand-in for Firestore's query document snapshot: a document that a query found.
 */
public class b0 extends m {
    b0(String id, JSONObject data) {
        super(id, data);
    }
}
