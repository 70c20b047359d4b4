package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv;

import android.content.ContentProviderClient;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

/**
 * Robolectric uses "Test" + <manifest application class> automatically when it is on the test classpath.
 * Robolectric 4.18 does not instantiate the manifest's <provider>s before Application.onCreate()
 * (robolectric/robolectric#8461); do it here, as Android does, so PicassoProvider and
 * androidx.startup's InitializationProvider (ProcessLifecycleOwner) run first.
 */
public class TestMyAppClass extends MyAppClass {
    @Override
    public void onCreate() {
        try {
            ProviderInfo[] providers = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            if (providers != null) {
                for (ProviderInfo p : providers) {
                    ContentProviderClient c = getContentResolver()
                            .acquireContentProviderClient(p.authority.split(";")[0]);
                    if (c != null) c.close();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // This comes last, so every provider's onCreate has run before the app's own.
        super.onCreate();
    }
}
