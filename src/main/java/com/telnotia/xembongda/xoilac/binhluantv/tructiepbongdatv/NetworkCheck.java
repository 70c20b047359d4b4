/*
 * Reports whether the device has a connected network by asking the ConnectivityManager of the
 * context given at construction, afresh on each call.
 */
package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkCheck {
    private final Context context;

    public NetworkCheck(Context context) {
        this.context = context;
    }

    // True when the device has a connected network.
    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, so it counts as unavailable instead
        // of throwing.
        return networkInfo != null && networkInfo.isConnected();
    }
}
