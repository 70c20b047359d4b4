package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaze;
import com.google.android.gms.internal.zzbaa;

import java.io.IOException;

import org.json.JSONObject;

final class zzaw extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer zzemr;
    private final GoogleApiClient zzems;
    private final int val$repeatMode;
    private final JSONObject zzemy;

    zzaw(RemoteMediaPlayer parent, GoogleApiClient apiClient, GoogleApiClient client, int repeatMode, JSONObject customData) {
        super(apiClient);
        this.zzemr = parent;
        this.zzems = client;
        this.val$repeatMode = repeatMode;
        this.zzemy = customData;
    }

    @Override
    protected final void zza(zzaze impl) {
        synchronized (zzemr.mLock) {
            zzemr.zzemm.zzb(zzems);
            try {
                // repeatMode is boxed into the sixth argument; the fifth is 0 here, where zzat
                // passes -1 and zzau passes 1.
                zzemr.zzeml.zza(super.zzens, 0, -1L, null, 0, Integer.valueOf(val$repeatMode), zzemy);
            } catch (IOException e) {
                setResult(zzb(new Status(2100)));
            } catch (zzbaa e) {
                setResult(zzb(new Status(2100)));
            } finally {
                // Runs after success and failure alike, so the client is cleared either way.
                zzemr.zzemm.zzb(null);
            }
        }
    }
}
