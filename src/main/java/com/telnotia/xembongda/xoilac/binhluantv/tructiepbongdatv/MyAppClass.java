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
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;

public class MyAppClass extends Application {

    private static AppOpenManager appOpenManager;
    private FirebaseFirestore db;
    private static Context mContext;
    public static Context getContext() {
        return mContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(MyAppClass.this);
    }

    public void changeSystemDarkMode(boolean dark) {
        SharedPreferences.Editor editorPush = getSharedPreferences("push", MODE_PRIVATE).edit();
        editorPush.putBoolean("dark", dark);
        editorPush.apply();
    }

    public boolean getFirstTimeOpenStatus() {
        SharedPreferences prefs = getSharedPreferences("push", MODE_PRIVATE);
        return prefs.getBoolean("firstTimeOpen", false);
    }

    public void saveFirstTimeOpenStatus(boolean firstTimeOpen)
    {
        SharedPreferences.Editor editorPush = getSharedPreferences("push", MODE_PRIVATE).edit();
        editorPush.putBoolean("firstTimeOpen", true);
        editorPush.putLong("openApp", 0);
        editorPush.apply();
    }


    //Save open number
    public void saveOpenApp() {
        SharedPreferences mPrefs = getSharedPreferences("push", MODE_PRIVATE);
        Long openApp = mPrefs.getLong("openApp", 1);
        openApp++;
        SharedPreferences.Editor editorPush = getSharedPreferences("push", MODE_PRIVATE).edit();
        editorPush.putLong("openApp", openApp);
        editorPush.apply();
    }
    //Save AppConfig Info
    public void saveAppConfigInfo() {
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

        db = FirebaseFirestore.f();
        super.onCreate();
        mContext = this;
        MobileAds.initialize(
                this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {}
                });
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
        if(!this.getFirstTimeOpenStatus())
        {
            changeSystemDarkMode(ThemeSettings.DEFAULT_DARK_THEME_ENABLE);
            saveFirstTimeOpenStatus(true);
        }

        saveOpenApp();
        saveAppConfigInfo();
        getAdDetails();


    }

    private void getAdDetails() {

        db.a("fi").a("config").a().addOnSuccessListener(documentSnapshot -> {

            AppConfig.adStatus = documentSnapshot.b("ad_status_all");
            AppConfig.centerBanner = documentSnapshot.b("center_banner");
            AppConfig.statusLoadAdsApplovin = documentSnapshot.b("ad_status_applovin");

            AppConfig.adsBannerId = documentSnapshot.d("banner_ads_id");
            AppConfig.adsInterstitialId = documentSnapshot.d("interstitial_ads_id");
            AppConfig.interval_interstitial_show = documentSnapshot.c("interval_interstitial_show");
            AppConfig.key = documentSnapshot.d("key");
            AppConfig.checkPlay = documentSnapshot.b("check_play_all_users");

            AppConfig.notificationEnable = documentSnapshot.b("notification_enable");
            AppConfig.notification_title = documentSnapshot.d("notification_title");
            AppConfig.notification_content = documentSnapshot.d("notification_content");
            AppConfig.notification_type = documentSnapshot.d("notification_type");
            AppConfig.notification_link = documentSnapshot.d("notification_link");
            AppConfig.name_comment_admin = documentSnapshot.d("name_comment_admin");
            AppConfig.comment_admin = documentSnapshot.d("comment_admin");
            AppConfig.image_comment_admin = documentSnapshot.d("image_comment_admin");
            AppConfig.javascript_code = documentSnapshot.d("javascript_code");
            AppConstants.NAV_MENU_STYLE = documentSnapshot.d("nav_menu_style");
            Long new_version_code_update_app = documentSnapshot.c("new_version_code_update_app");

            AppConfig.servers = (ArrayList<String>) documentSnapshot.a("mapservers");

            saveConfigFireStore("fihdcomments", documentSnapshot.d("fihdcomments"));
            saveConfigFireStore("fihdserver001", documentSnapshot.d("fihdserver001"));
            saveConfigFireStore("fihdserver002", documentSnapshot.d("fihdserver002"));
            saveConfigFireStore("fihdservervip", documentSnapshot.d("fihdservervip"));
            saveConfigFireStore("fihdusers", documentSnapshot.d("fihdusers"));
            saveConfigFireStore("fihdactivity", documentSnapshot.d("fihdactivity"));

            Long update_app_version_code = documentSnapshot.c("update_app_version_code");

            Long VersionCode = 0L;
            try
            {
                PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    VersionCode = pInfo.getLongVersionCode();
                } else {
                    VersionCode = (long) pInfo.versionCode;
                }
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

    private void getFirestoreComments() {
        db.a("fi").a("fihdcomments").a().addOnCompleteListener(new OnCompleteListener<com.google.firebase.firestore.m>() {
            @Override
            public void onComplete(@NonNull Task<com.google.firebase.firestore.m> task) {
                if (task.isSuccessful()) {
                    com.google.firebase.firestore.m documentSnapshot = task.getResult();
                    SharedPreferences.Editor editorPush = getSharedPreferences("fihdcomments", MODE_PRIVATE).edit();
                    editorPush.putString("api_key", documentSnapshot.d("api_key"));
                    editorPush.putString("mobilesdk_app_id", documentSnapshot.d("mobilesdk_app_id"));
                    editorPush.putString("project_id", documentSnapshot.d("project_id"));
                    editorPush.apply();
                } else {
                    new ToastHelper(mContext).toastIconError(getString(R.string.error_toast));
                }
            }
        });
    }

    private void getFirestoreConfigServer001() {
        db.a("fi").a("fihdserver001").a().addOnCompleteListener(new OnCompleteListener<com.google.firebase.firestore.m>() {
            @Override
            public void onComplete(@NonNull Task<com.google.firebase.firestore.m> task) {
                if (task.isSuccessful()) {
                    com.google.firebase.firestore.m documentSnapshot = task.getResult();
                    SharedPreferences.Editor editorPush = getSharedPreferences("fihdserver001", MODE_PRIVATE).edit();
                    editorPush.putString("api_key", documentSnapshot.d("api_key"));
                    editorPush.putString("mobilesdk_app_id", documentSnapshot.d("mobilesdk_app_id"));
                    editorPush.putString("project_id", documentSnapshot.d("project_id"));
                    editorPush.apply();
                } else {
                    new ToastHelper(mContext).toastIconError(getString(R.string.error_toast));
                }
            }
        });
    }

    private void getFirestoreConfigServer002() {
        db.a("fi").a("fihdserver002").a().addOnCompleteListener(new OnCompleteListener<com.google.firebase.firestore.m>() {
            @Override
            public void onComplete(@NonNull Task<com.google.firebase.firestore.m> task) {
                if (task.isSuccessful()) {
                    com.google.firebase.firestore.m documentSnapshot = task.getResult();
                    SharedPreferences.Editor editorPush = getSharedPreferences("fihdserver002", MODE_PRIVATE).edit();
                    editorPush.putString("api_key", documentSnapshot.d("api_key"));
                    editorPush.putString("mobilesdk_app_id", documentSnapshot.d("mobilesdk_app_id"));
                    editorPush.putString("project_id", documentSnapshot.d("project_id"));
                    editorPush.apply();
                } else {
                    new ToastHelper(mContext).toastIconError(getString(R.string.error_toast));
                }
            }
        });
    }

    private void getFirestoreConfigServerVip() {
        db.a("fi").a("fihdservervip").a().addOnCompleteListener(new OnCompleteListener<com.google.firebase.firestore.m>() {
            @Override
            public void onComplete(@NonNull Task<com.google.firebase.firestore.m> task) {
                if (task.isSuccessful()) {
                    com.google.firebase.firestore.m documentSnapshot = task.getResult();
                    SharedPreferences.Editor editorPush = getSharedPreferences("fihdservervip", MODE_PRIVATE).edit();
                    editorPush.putString("api_key", documentSnapshot.d("api_key"));
                    editorPush.putString("mobilesdk_app_id", documentSnapshot.d("mobilesdk_app_id"));
                    editorPush.putString("project_id", documentSnapshot.d("project_id"));
                    editorPush.apply();
                } else {
                    new ToastHelper(mContext).toastIconError(getString(R.string.error_toast));
                }
            }
        });
    }

    private void getFirestoreConfigUsers() {
        db.a("fi").a("fihdusers").a().addOnCompleteListener(new OnCompleteListener<com.google.firebase.firestore.m>() {
            @Override
            public void onComplete(@NonNull Task<com.google.firebase.firestore.m> task) {
                if (task.isSuccessful()) {
                    com.google.firebase.firestore.m documentSnapshot = task.getResult();
                    SharedPreferences.Editor editorPush = getSharedPreferences("fihdusers", MODE_PRIVATE).edit();
                    editorPush.putString("api_key", documentSnapshot.d("api_key"));
                    editorPush.putString("mobilesdk_app_id", documentSnapshot.d("mobilesdk_app_id"));
                    editorPush.putString("project_id", documentSnapshot.d("project_id"));
                    editorPush.apply();
                } else {
                    new ToastHelper(mContext).toastIconError(getString(R.string.error_toast));
                }
            }
        });
    }

    private void getFirestoreConfigActivities() {
        db.a("fi").a("fihdactivity").a().addOnCompleteListener(new OnCompleteListener<com.google.firebase.firestore.m>() {
            @Override
            public void onComplete(@NonNull Task<com.google.firebase.firestore.m> task) {
                if (task.isSuccessful()) {
                    com.google.firebase.firestore.m documentSnapshot = task.getResult();
                    SharedPreferences.Editor editorPush = getSharedPreferences("fihdactivity", MODE_PRIVATE).edit();
                    editorPush.putString("api_key", documentSnapshot.d("api_key"));
                    editorPush.putString("mobilesdk_app_id", documentSnapshot.d("mobilesdk_app_id"));
                    editorPush.putString("project_id", documentSnapshot.d("project_id"));
                    editorPush.apply();
                } else {
                    new ToastHelper(mContext).toastIconError(getString(R.string.error_toast));
                }
            }
        });
    }

}
