package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in for Cloud Firestore's client (no registry here serves com.google.firebase, and its
 * servers can't be had). The server is one JSON file, named by the system property
 * "firestore.data" or the environment variable FIRESTORE_DATA:
 * {"project id": {"collection": {"document id": {"field": value}}}}. A project may hold "_quota",
 * the number of reads it serves; later reads fail with "Quota exceeded.". Without the file the
 * server is out of reach and every read fails. Results arrive on the main thread, after the call.
 */
public class FirebaseFirestore {
    private static final Map<String, Integer> READS = new HashMap<>();

    private final String projectId;

    private FirebaseFirestore(String projectId) {
        this.projectId = projectId;
    }

    /** The default project's database. */
    public static FirebaseFirestore getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    /** The database of the project the app names. */
    public static FirebaseFirestore getInstance(FirebaseApp app) {
        // A new client each call; Firestore keeps one instance per app.
        return new FirebaseFirestore(app.getOptions().getProjectId());
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /** One read: the collection's documents go to the answer, on the main thread. */
    <T> Task<T> read(String collection, Function<JSONObject, T> answer) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                source.setResult(answer.apply(documents(collection)));
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    private JSONObject documents(String collection) throws FirebaseFirestoreException {
        String path = System.getProperty("firestore.data", System.getenv("FIRESTORE_DATA"));
        if (path == null) {
            throw new FirebaseFirestoreException("UNAVAILABLE: Unable to resolve host firestore.googleapis.com");
        }
        JSONObject project;
        try {
            project = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8))
                    .optJSONObject(projectId);
        } catch (IOException | JSONException e) {
            throw new FirebaseFirestoreException("UNAVAILABLE: " + e);
        }
        if (project == null) {
            throw new FirebaseFirestoreException("NOT_FOUND: The project " + projectId + " does not exist.");
        }
        int reads = READS.merge(projectId, 1, Integer::sum);
        if (project.has("_quota") && reads > project.optInt("_quota")) {
            throw new FirebaseFirestoreException("RESOURCE_EXHAUSTED: Quota exceeded.");
        }
        JSONObject documents = project.optJSONObject(collection);
        return documents == null ? new JSONObject() : documents;
    }
}
