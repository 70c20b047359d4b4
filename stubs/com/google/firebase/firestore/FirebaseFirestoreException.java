package com.google.firebase.firestore;

import java.io.IOException;

/**
 * Stand-in for Firestore's failed-read exception; its cause says why, as the real one's does.
 */
public class FirebaseFirestoreException extends Exception {
    FirebaseFirestoreException(String why) {
        super(why, new IOException(why));
    }
}
