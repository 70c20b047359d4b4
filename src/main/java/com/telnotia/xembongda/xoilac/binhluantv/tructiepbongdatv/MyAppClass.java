/*
 * Application subclass that initialises the AdMob and AppLovin SDKs, the app-open ad manager and
 * launch bookkeeping in SharedPreferences. It then reads the Firestore document fi/config into
 * AppConfig and AppConstants. From that same document it stores six sets of Firebase settings
 * (project id, API key, app id), each in its own SharedPreferences file. When the document lacks a
 * set, it loads a separate document with that set's name instead. It also compares the installed
 * version code with two remote numbers to set the update flags, and every Firestore read completes
 * asynchronously after onCreate has returned.
 */
package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;

import androidx.multidex.MultiDex;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.bongdatv.xem90phut.tructiepbongdatv.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;

public class MyAppClass extends Application {

    /**
     * Keeping the manager in a static field ties it to the process. Its constructor has already
     * registered it for lifecycle callbacks.
     */
    private static AppOpenManager appOpenManager;
    private FirebaseFirestore db;
    /**
     * onCreate sets this to the Application itself. It is null before then, so getContext cannot
     * be relied on any earlier.
     */
    private static Context mContext;
    public static Context getContext() {
        return mContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs here because attachBaseContext comes before onCreate, ahead of
        // code that may need classes from secondary dex files.
        MultiDex.install(this);
    }

    /**
     * Only stores the flag in the "push" file; nothing here applies a theme.
     */
    public void changeSystemDarkMode(boolean dark) {
        SharedPreferences.Editor editorPush = getSharedPreferences("push", MODE_PRIVATE).edit();
        editorPush.putBoolean("dark", dark);
        editorPush.apply();
    }

    /**
     * Reads false by default, so on a fresh install onCreate treats the launch as the first one.
     */
    public boolean getFirstTimeOpenStatus() {
        SharedPreferences prefs = getSharedPreferences("push", MODE_PRIVATE);
        return prefs.getBoolean("firstTimeOpen", false);
    }

    /**
     * Marks the first open as done and resets the launch counter to 0. The saveOpenApp call later
     * in the same onCreate then turns that into 1.
     */
    public void saveFirstTimeOpenStatus(boolean firstTimeOpen)
    {
        SharedPreferences.Editor editorPush = getSharedPreferences("push", MODE_PRIVATE).edit();
        editorPush.putBoolean("firstTimeOpen", true);
        editorPush.putLong("openApp", 0);
        editorPush.apply();
    }


    //Save open number
    public void saveOpenApp() {
        // Increments the launch counter. After the first-run reset it goes from 0 to 1, then to 2
        // on the next launch. If the key is missing, the default of 1 makes the first stored value
        // 2.
        SharedPreferences mPrefs = getSharedPreferences("push", MODE_PRIVATE);
        Long openApp = mPrefs.getLong("openApp", 1);
        openApp++;
        SharedPreferences.Editor editorPush = getSharedPreferences("push", MODE_PRIVATE).edit();
        editorPush.putLong("openApp", openApp);
        editorPush.apply();
    }
    //Save AppConfig Info
    public void saveAppConfigInfo() {
        // Writes the same fixed values on every launch, overwriting earlier contents of these
        // keys. None of them comes from the remote config.
        SharedPreferences.Editor editorPush = getSharedPreferences("appConfig", MODE_PRIVATE).edit();
        editorPush.putString("navMenuStyle", "menu");
        editorPush.putBoolean("enableProgramGuide", false);
        editorPush.putBoolean("loginMandatory", true);
        editorPush.putBoolean("genreShow", true);
        editorPush.putBoolean("countryShow", true);
        editorPush.apply();
    }

    @Override
    public void onCreate() {

        // db is obtained first because getAdDetails and the per-document loaders all use it
        // through this field.
        db = FirebaseFirestore.getInstance();
        super.onCreate();
        // Must be set before getAdDetails, whose callback reads mContext to reach the package
        // manager.
        mContext = this;
        // The completion listener is empty, so nothing waits for initialisation to finish before
        // continuing.
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });
        // The constructor subscribes to ProcessLifecycleOwner. That object then delivers ON_START
        // when the first activity starts, which triggers the first app-open load.
        appOpenManager = new AppOpenManager(this);

        // Instantiate the AppLovin Ads SDK.
        AppLovinSdk.initializeSdk(this);

        // Preload an interstitial ad
        AppLovinSdk.getInstance( this ).getAdService().loadNextAd( AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener()
        {
            @Override
            public void adReceived(AppLovinAd ad)
            {
            }

            @Override
            public void failedToReceiveAd(int errorCode)
            {
            }
        } );

        SharedPreferences mPrefs = getSharedPreferences("push", MODE_PRIVATE);
        Boolean status = mPrefs.getBoolean("status", true);
        // First-run handling has to run before saveOpenApp. That way the counter, just reset to 0,
        // is incremented rather than overwritten.
        if(!this.getFirstTimeOpenStatus())
        {
            changeSystemDarkMode(ThemeSettings.DEFAULT_DARK_THEME_ENABLE);
            saveFirstTimeOpenStatus(true);
        }

        saveOpenApp();
        saveAppConfigInfo();
        // Starts the asynchronous fetch. onCreate returns before any remote value arrives, so
        // early readers of AppConfig see the initial values.
        getAdDetails();


    }

    /**
     * Reads fi/config once per process start and copies its fields into static config. Only a
     * success listener is attached, so a failed read leaves every value as it was.
     */
    private void getAdDetails() {

        db.collection("fi").document("config").get().addOnSuccessListener(documentSnapshot -> {

            // getBoolean and getLong return boxed values, which are null when a field is missing,
            // and they are stored into the static fields as returned.
            AppConfig.adStatus = documentSnapshot.getBoolean("ad_status_all");
            AppConfig.centerBanner = documentSnapshot.getBoolean("center_banner");
            AppConfig.statusLoadAdsApplovin = documentSnapshot.getBoolean("ad_status_applovin");

            AppConfig.adsBannerId = documentSnapshot.getString("banner_ads_id");
            AppConfig.adsInterstitialId = documentSnapshot.getString("interstitial_ads_id");
            AppConfig.interval_interstitial_show = documentSnapshot.getLong("interval_interstitial_show");
            AppConfig.key = documentSnapshot.getString("key");
            AppConfig.checkPlay = documentSnapshot.getBoolean("check_play_all_users");

            AppConfig.notificationEnable = documentSnapshot.getBoolean("notification_enable");
            AppConfig.notification_title = documentSnapshot.getString("notification_title");
            AppConfig.notification_content = documentSnapshot.getString("notification_content");
            AppConfig.notification_type = documentSnapshot.getString("notification_type");
            AppConfig.notification_link = documentSnapshot.getString("notification_link");
            AppConfig.name_comment_admin = documentSnapshot.getString("name_comment_admin");
            AppConfig.comment_admin = documentSnapshot.getString("comment_admin");
            AppConfig.image_comment_admin = documentSnapshot.getString("image_comment_admin");
            // The remote script replaces the built-in one outright, with no merging.
            AppConfig.javascript_code = documentSnapshot.getString("javascript_code");
            // Replaces the navigation style in AppConstants for the rest of the process.
            AppConstants.NAV_MENU_STYLE = documentSnapshot.getString("nav_menu_style");
            Long new_version_code_update_app = documentSnapshot.getLong("new_version_code_update_app");

            // Unchecked cast: Firestore returns arrays as Lists, and this line treats the result
            // as an ArrayList. A missing field stores null.
            AppConfig.servers = (ArrayList<String>) documentSnapshot.get("mapservers");

            // Each of the six names is either parsed from an inline string field or, when that
            // field is absent, loaded from its own document by saveConfigFireStore.
            saveConfigFireStore("fihdcomments", documentSnapshot.getString("fihdcomments"));
            saveConfigFireStore("fihdserver001", documentSnapshot.getString("fihdserver001"));
            saveConfigFireStore("fihdserver002", documentSnapshot.getString("fihdserver002"));
            saveConfigFireStore("fihdservervip", documentSnapshot.getString("fihdservervip"));
            saveConfigFireStore("fihdusers", documentSnapshot.getString("fihdusers"));
            saveConfigFireStore("fihdactivity", documentSnapshot.getString("fihdactivity"));

            Long update_app_version_code = documentSnapshot.getLong("update_app_version_code");

            Long VersionCode = 0L;
            try
            {
                PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
                // getLongVersionCode exists only from API 28 (P); older devices expose just the
                // int versionCode, widened here to long.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    VersionCode = pInfo.getLongVersionCode();
                } else {
                    VersionCode = (long) pInfo.versionCode;
                }
                // Equality with new_version_code_update_app is checked first, and
                // update_app_version_code is compared only when that fails. For example, installed
                // 12 with remote new 12 sets checkPlayUpdateApp. Installed 10 with new 12 and
                // update 11 sets checkUpdateApp. Installed 11 with new 12 and update 11 sets
                // neither.
                if (VersionCode.equals(new_version_code_update_app)) {
                    AppConfig.checkPlayUpdateApp = true;
                } else if (VersionCode < update_app_version_code) {
                    AppConfig.checkUpdateApp = true;
                }
            }
            catch (PackageManager.NameNotFoundException e)
            {
                e.printStackTrace();
            }
        });
    }


    /**
     * Expects a value shaped like "project_id|api_key|mobilesdk_app_id". The pipe is escaped
     * because split takes a regex. For example, "p|k|a" stores p, k and a under those three keys,
     * and any parts after the third are ignored. The results go into the SharedPreferences file
     * named by node.
     */
    private void saveConfigFireStore(String node, String value){
        if(value!=null) {
            try {
                String[] split = value.split("\\|");
                SharedPreferences.Editor editorPush = getSharedPreferences(node, MODE_PRIVATE).edit();
                editorPush.putString("project_id", split[0]);
                editorPush.putString("api_key", split[1]);
                editorPush.putString("mobilesdk_app_id",split[2]);
                editorPush.apply();
            } catch (NullPointerException e) {
                new ToastHelper(mContext).toastIconError(getString(R.string.error_toast));
                e.printStackTrace();
            }
        } else {
            // A null value sends the node name to the loader for the document of the same name.
            // The six cases match the six names passed from getAdDetails; any other name does
            // nothing.
            switch (node) {
                case "fihdcomments":
                   getFirestoreComments();
                break;

                case "fihdserver001":
                    getFirestoreConfigServer001();
                   break;

                case "fihdserver002":
                    getFirestoreConfigServer002();
                    break;

                case "fihdservervip":
                    getFirestoreConfigServerVip();
                   break;

                case "fihdusers":
                    getFirestoreConfigUsers();
                    break;

                case "fihdactivity":
                    getFirestoreConfigActivities();
                    break;
            }
        }
    }

    /**
     * Loads fi/fihdcomments and stores its three fields in the "fihdcomments" file under the same
     * keys the inline path uses, so readers find one format either way. On failure it calls
     * ToastHelper.toastIconError with the error_toast string and leaves the file unchanged.
     */
    private void getFirestoreComments() {
        db.collection("fi").document("fihdcomments").get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if (task.isSuccessful()) {
                    DocumentSnapshot documentSnapshot = task.getResult();
                    SharedPreferences.Editor editorPush = getSharedPreferences("fihdcomments", MODE_PRIVATE).edit();
                    // A missing field yields null, and putString with a null value removes that
                    // key from the file instead of storing it.
                    editorPush.putString("api_key", documentSnapshot.getString("api_key"));
                    editorPush.putString("mobilesdk_app_id", documentSnapshot.getString("mobilesdk_app_id"));
                    editorPush.putString("project_id", documentSnapshot.getString("project_id"));
                    editorPush.apply();
                } else {
                    new ToastHelper(mContext).toastIconError(getString(R.string.error_toast));
                }
            }
        });
    }

    /**
     * Same pattern as getFirestoreComments, for the document fi/fihdserver001 and the
     * "fihdserver001" file.
     */
    private void getFirestoreConfigServer001() {
        db.collection("fi").document("fihdserver001").get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if (task.isSuccessful()) {
                    DocumentSnapshot documentSnapshot = task.getResult();
                    SharedPreferences.Editor editorPush = getSharedPreferences("fihdserver001", MODE_PRIVATE).edit();
                    editorPush.putString("api_key", documentSnapshot.getString("api_key"));
                    editorPush.putString("mobilesdk_app_id", documentSnapshot.getString("mobilesdk_app_id"));
                    editorPush.putString("project_id", documentSnapshot.getString("project_id"));
                    editorPush.apply();
                } else {
                    new ToastHelper(mContext).toastIconError(getString(R.string.error_toast));
                }
            }
        });
    }

    /**
     * Same pattern as getFirestoreComments, for the document fi/fihdserver002 and the
     * "fihdserver002" file.
     */
    private void getFirestoreConfigServer002() {
        db.collection("fi").document("fihdserver002").get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if (task.isSuccessful()) {
                    DocumentSnapshot documentSnapshot = task.getResult();
                    SharedPreferences.Editor editorPush = getSharedPreferences("fihdserver002", MODE_PRIVATE).edit();
                    editorPush.putString("api_key", documentSnapshot.getString("api_key"));
                    editorPush.putString("mobilesdk_app_id", documentSnapshot.getString("mobilesdk_app_id"));
                    editorPush.putString("project_id", documentSnapshot.getString("project_id"));
                    editorPush.apply();
                } else {
                    new ToastHelper(mContext).toastIconError(getString(R.string.error_toast));
                }
            }
        });
    }

    /**
     * Same pattern as getFirestoreComments, for the document fi/fihdservervip and the
     * "fihdservervip" file.
     */
    private void getFirestoreConfigServerVip() {
        db.collection("fi").document("fihdservervip").get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if (task.isSuccessful()) {
                    DocumentSnapshot documentSnapshot = task.getResult();
                    SharedPreferences.Editor editorPush = getSharedPreferences("fihdservervip", MODE_PRIVATE).edit();
                    editorPush.putString("api_key", documentSnapshot.getString("api_key"));
                    editorPush.putString("mobilesdk_app_id", documentSnapshot.getString("mobilesdk_app_id"));
                    editorPush.putString("project_id", documentSnapshot.getString("project_id"));
                    editorPush.apply();
                } else {
                    new ToastHelper(mContext).toastIconError(getString(R.string.error_toast));
                }
            }
        });
    }

    /**
     * Same pattern as getFirestoreComments, for the document fi/fihdusers and the "fihdusers"
     * file.
     */
    private void getFirestoreConfigUsers() {
        db.collection("fi").document("fihdusers").get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if (task.isSuccessful()) {
                    DocumentSnapshot documentSnapshot = task.getResult();
                    SharedPreferences.Editor editorPush = getSharedPreferences("fihdusers", MODE_PRIVATE).edit();
                    editorPush.putString("api_key", documentSnapshot.getString("api_key"));
                    editorPush.putString("mobilesdk_app_id", documentSnapshot.getString("mobilesdk_app_id"));
                    editorPush.putString("project_id", documentSnapshot.getString("project_id"));
                    editorPush.apply();
                } else {
                    new ToastHelper(mContext).toastIconError(getString(R.string.error_toast));
                }
            }
        });
    }

    /**
     * Same pattern as getFirestoreComments, for the document fi/fihdactivity and the
     * "fihdactivity" file.
     */
    private void getFirestoreConfigActivities() {
        db.collection("fi").document("fihdactivity").get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if (task.isSuccessful()) {
                    DocumentSnapshot documentSnapshot = task.getResult();
                    SharedPreferences.Editor editorPush = getSharedPreferences("fihdactivity", MODE_PRIVATE).edit();
                    editorPush.putString("api_key", documentSnapshot.getString("api_key"));
                    editorPush.putString("mobilesdk_app_id", documentSnapshot.getString("mobilesdk_app_id"));
                    editorPush.putString("project_id", documentSnapshot.getString("project_id"));
                    editorPush.apply();
                } else {
                    new ToastHelper(mContext).toastIconError(getString(R.string.error_toast));
                }
            }
        });
    }

}
