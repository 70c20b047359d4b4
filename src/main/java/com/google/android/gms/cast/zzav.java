package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaze;

import java.io.IOException;

import org.json.JSONObject;

/**
 * Sends mediaInfo with autoplay, playPosition, activeTrackIds and customData together in one call
 * under the player's lock.
 */
final class zzav extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer zzemr;
    private final GoogleApiClient zzems;
    private final MediaInfo zzenf;
    private final boolean zzeng;
    private final long zzemx;
    private final long[] zzenh;
    private final JSONObject zzemy;
    
    zzav(RemoteMediaPlayer player, GoogleApiClient apiClient, GoogleApiClient client, MediaInfo mediaInfo, boolean 
            autoplay, long playPosition, long[] activeTrackIds, JSONObject customData) {
        super(apiClient);
        this.zzemr = player;
        this.zzems = client;
        this.zzenf = mediaInfo;
        this.zzeng = autoplay;
        this.zzemx = playPosition;
        this.zzenh = activeTrackIds;
        this.zzemy = customData;
    }
    
    @Override
    protected final void zza(zzaze impl) {
        synchronized (zzemr.mLock) {
            zzemr.zzemm.zzb(this.zzems);
            try {
                zzemr.zzeml.zza(super.zzens, zzenf, zzeng, zzemx, zzenh, zzemy);
            } catch (IOException e) {
                // Only IOException is mapped to status 2100 here; any other exception leaves this
                // method after the reset below has run.
                setResult(zzb(new Status(2100)));
            } finally {
                zzemr.zzemm.zzb(null);
            }
        }
    }
}
