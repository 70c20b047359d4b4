/*
 * Builds named FirebaseApp instances from credentials stored in SharedPreferences and returns a
 * Firestore for each: users, comments, activities, and a football backend that depends on
 * subscription status and AppConfig.statusUseBackupServer. Each init method reads
 * mobilesdk_app_id, api_key and project_id from its own preferences file. It creates the app under
 * a fixed name only when its static flag is clear or its field is null, then returns
 * FirebaseFirestore.getInstance for that app. The flags are static while the app fields belong to
 * the shared instance, so callers go through getSharedInstance to keep both in step.
 */
package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.firestore.FirebaseFirestore;

public class FirestoreManager {
    /**
     * One FirebaseApp per backend; appFB is shared by the primary and backup football
     * configurations under the name "fihd".
     */
    private FirebaseApp appUsers = null;
    private FirebaseApp appComments = null;
    private FirebaseApp appActivities = null;
    private FirebaseApp appFB = null;
    private FirebaseApp appFBVip = null;

    private static FirestoreManager sharedInstance = null;
    /**
     * These static flags mark that an app name was already registered; FirebaseApp.initializeApp
     * throws if the same name is registered twice, so they guard repeated calls.
     */
    private static boolean hasBeenInitializedUser = false;
    private static boolean hasBeenInitializedComments = false;
    private static boolean hasBeenInitializedActivities = false;
    private static boolean hasBeenInitializedFB = false;
    private static boolean hasBeenInitializedFbVip = false;
    private static boolean hasBeenInitializedFbBackUp = false;

    /**
     * Created lazily on the first call and returned on every later call.
     */
    public static FirestoreManager getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new FirestoreManager();
            return sharedInstance;
        } else {
            return sharedInstance;
        }
    }

    public FirebaseFirestore initFirestoreUsers(Context context) {
        SharedPreferences pref = context.getSharedPreferences("fihdusers", Context.MODE_PRIVATE);

        // Missing keys yield the text "null" rather than a Java null; the options are still built
        // from that text.
        String mobilesdk_app_id = pref.getString("mobilesdk_app_id", "null");
        String api_key = pref.getString("api_key", "null");
        String project_id = pref.getString("project_id", "null");

        // The options are rebuilt on each call but are only used when the app is created below.
        FirebaseOptions option = new FirebaseOptions.Builder()
                .setApplicationId(mobilesdk_app_id)
                .setApiKey(api_key)
                .setProjectId(project_id)
                .build();

        // Example: the first call finds the flag false and creates "fihdusers"; later calls find
        // the flag true and appUsers set, and reuse it.
        if (!hasBeenInitializedUser || appUsers == null) {
            appUsers = FirebaseApp.initializeApp(context, option, "fihdusers");
            hasBeenInitializedUser = true;
        }
        return FirebaseFirestore.getInstance(appUsers);
    }

    public FirebaseFirestore initFirestoreComments(Context context) {
        SharedPreferences pref = context.getSharedPreferences("fihdcomments", Context.MODE_PRIVATE);

        String mobilesdk_app_id = pref.getString("mobilesdk_app_id", "null");
        String api_key = pref.getString("api_key", "null");
        String project_id = pref.getString("project_id", "null");

        FirebaseOptions option = new FirebaseOptions.Builder()
                .setApplicationId(mobilesdk_app_id)
                .setApiKey(api_key)
                .setProjectId(project_id)
                .build();

        if (!hasBeenInitializedComments || appComments == null) {
            appComments = FirebaseApp.initializeApp(context, option, "fihdcomments");
            hasBeenInitializedComments = true;
        }
        return FirebaseFirestore.getInstance(appComments);
    }

    public FirebaseFirestore initFirestoreActivities(Context context) {
        SharedPreferences pref = context.getSharedPreferences("fihdactivity", Context.MODE_PRIVATE);

        String mobilesdk_app_id = pref.getString("mobilesdk_app_id", "null");
        String api_key = pref.getString("api_key", "null");
        String project_id = pref.getString("project_id", "null");

        FirebaseOptions option = new FirebaseOptions.Builder()
                .setApplicationId(mobilesdk_app_id)
                .setApiKey(api_key)
                .setProjectId(project_id)
                .build();

        if (!hasBeenInitializedActivities || appActivities == null) {
            appActivities = FirebaseApp.initializeApp(context, option, "fihdactivity");
            hasBeenInitializedActivities = true;
        }

        return FirebaseFirestore.getInstance(appActivities);
    }

    /**
     * Picks the football backend: subscribers get the "fihdvip" app, everyone else shares the
     * "fihd" name, built from the backup or the primary preferences depending on
     * AppConfig.statusUseBackupServer.
     */
    public FirebaseFirestore initFirestoreFootBall(Context context) {
        SharedPreferences prefer = context.getSharedPreferences("user", Context.MODE_PRIVATE);

        // Subscription status comes from the "user" preferences; a missing key counts as not
        // subscribed.
        if (prefer.getBoolean("subscriptionStatus", false)) {
            SharedPreferences pref = context.getSharedPreferences("fihdservervip", Context.MODE_PRIVATE);

            String mobilesdk_app_id = pref.getString("mobilesdk_app_id", "null");
            String api_key = pref.getString("api_key", "null");
            String project_id = pref.getString("project_id", "null");

            FirebaseOptions option = new FirebaseOptions.Builder()
                    .setApplicationId(mobilesdk_app_id)
                    .setApiKey(api_key)
                    .setProjectId(project_id)
                    .build();

            // The VIP app has its own name and flag, so switching to a subscription does not touch
            // appFB.
            if (!hasBeenInitializedFbVip || appFBVip == null) {
                appFBVip = FirebaseApp.initializeApp(context, option, "fihdvip");
                hasBeenInitializedFbVip = true;
            }

            return FirebaseFirestore.getInstance(appFBVip);
        } else {
            // Both branches register under "fihd" and store into appFB; only the backup branch
            // deletes an existing appFB before creating its own.
            if (AppConfig.statusUseBackupServer) {
                SharedPreferences pref = context.getSharedPreferences("fihdserver002", Context.MODE_PRIVATE);

                String mobilesdk_app_id = pref.getString("mobilesdk_app_id", "null");
                String api_key = pref.getString("api_key", "null");
                String project_id = pref.getString("project_id", "null");

                FirebaseOptions option = new FirebaseOptions.Builder()
                        .setApplicationId(mobilesdk_app_id)
                        .setApiKey(api_key)
                        .setProjectId(project_id)
                        .build();

                // This check ignores appFB, so the backup app is created at most once per process
                // while the flag stays set.
                if (!hasBeenInitializedFbBackUp) {
                    // Release the primary app before re-creating it under the same name
                    if (appFB != null) {
                        appFB.delete();
                    }
                    appFB = FirebaseApp.initializeApp(context, option, "fihd");
                    hasBeenInitializedFbBackUp = true;
                }
            } else {
                SharedPreferences pref = context.getSharedPreferences("fihdserver001", Context.MODE_PRIVATE);

                String mobilesdk_app_id = pref.getString("mobilesdk_app_id", "null");
                String api_key = pref.getString("api_key", "null");
                String project_id = pref.getString("project_id", "null");

                FirebaseOptions option = new FirebaseOptions.Builder()
                        .setApplicationId(mobilesdk_app_id)
                        .setApiKey(api_key)
                        .setProjectId(project_id)
                        .build();

                // An existing appFB with the flag set is reused as is, whichever branch created
                // it.
                if (!hasBeenInitializedFB || appFB == null) {
                    appFB = FirebaseApp.initializeApp(context, option, "fihd");
                    hasBeenInitializedFB = true;
                }
            }
            // Returns the Firestore of whichever app appFB holds after the branch above.
            return FirebaseFirestore.getInstance(appFB);
        }
    }
}
