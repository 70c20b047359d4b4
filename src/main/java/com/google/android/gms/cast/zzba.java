package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaze;
import com.google.android.gms.internal.zzbaa;

import java.io.IOException;

import org.json.JSONObject;

/**
 * Sends only customData through zzeml.zza; zzbb and zzbc have the same shape but call zzb and zzc.
 */
final class zzba extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer zzemr;
    private final GoogleApiClient zzems;
    private final JSONObject zzemy;
    
    zzba(RemoteMediaPlayer player, GoogleApiClient apiClient, GoogleApiClient client, JSONObject customData) {
        super(apiClient);
        this.zzemr = player;
        this.zzems = client;
        this.zzemy = customData;
    }
    
    @Override
    protected final void zza(zzaze impl) {
        synchronized (zzemr.mLock) {
            zzemr.zzemm.zzb(this.zzems);
            try {
                // Both failure kinds become status 2100; the reset below runs either way.
                zzemr.zzeml.zza(super.zzens, zzemy);
            } catch (IOException e) {
                setResult(zzb(new Status(2100)));
            } catch (zzbaa e) {
                setResult(zzb(new Status(2100)));
            } finally {
                zzemr.zzemm.zzb(null);
            }
        }
    }
}
