package com.google.firebase;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for firebase-common's FirebaseApp (no registry here serves com.google.firebase): a
 * registry of named apps, each bound to one project. The default app is made at start-up by
 * FirebaseInitProvider from the app's "project_id" string, as the real SDK does.
 */
public class FirebaseApp {
    private static final String DEFAULT_APP_NAME = "[DEFAULT]";
    private static final Map<String, FirebaseApp> INSTANCES = new HashMap<>();

    private final String name;
    private final FirebaseOptions options;

    private FirebaseApp(String name, FirebaseOptions options) {
        this.name = name;
        this.options = options;
    }

    /** Registers an app under the name; a name already taken throws IllegalStateException. */
    public static FirebaseApp initializeApp(Context context, FirebaseOptions options, String name) {
        synchronized (INSTANCES) {
            if (INSTANCES.containsKey(name)) {
                throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
            }
            FirebaseApp app = new FirebaseApp(name, options);
            INSTANCES.put(name, app);
            return app;
        }
    }

    /** The default app, from the resources; the one already made when there is one. */
    public static FirebaseApp initializeApp(Context context) {
        synchronized (INSTANCES) {
            if (INSTANCES.containsKey(DEFAULT_APP_NAME)) {
                return INSTANCES.get(DEFAULT_APP_NAME);
            }
            // Reads only project_id, and a missing one throws; Firebase gives null when its
            // resources are missing.
            int id = context.getResources().getIdentifier("project_id", "string", context.getPackageName());
            FirebaseOptions options = new FirebaseOptions.Builder().setProjectId(context.getString(id)).build();
            return initializeApp(context, options, DEFAULT_APP_NAME);
        }
    }

    public static FirebaseApp getInstance() {
        synchronized (INSTANCES) {
            FirebaseApp app = INSTANCES.get(DEFAULT_APP_NAME);
            if (app == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
            }
            return app;
        }
    }

    public FirebaseOptions getOptions() {
        return options;
    }

    /** Deletes this app and frees its name. */
    public void delete() {
        synchronized (INSTANCES) {
            INSTANCES.remove(name);
        }
    }
}
