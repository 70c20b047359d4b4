/*
 * Sends a request through player.zzeml using the seven-argument zza overload with the fixed values
 * 0, -1L, null, -1 and null, plus customData. zzau sends the same call with 1 in place of -1. The
 * client is set on player.zzemm only for the duration of the call, and player.mLock is held
 * throughout.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaze;
import com.google.android.gms.internal.zzbaa;

import java.io.IOException;

import org.json.JSONObject;

final class zzat extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer player;
    private final GoogleApiClient client;
    private final JSONObject customData;
    
    zzat(RemoteMediaPlayer player, GoogleApiClient apiClient, GoogleApiClient client, JSONObject customData) {
        super(apiClient);
        this.player = player;
        this.client = client;
        this.customData = customData;
    }
    
    @Override
    protected final void zza(zzaze impl) {
        synchronized (player.mLock) {
            player.zzemm.zzb(this.client);
            try {
                player.zzeml.zza(super.zzens, 0, -1L, null, -1, null, customData);
            } catch (IOException e) {
                // IOException and zzbaa are both reported as status 2100.
                setResult(zzb(new Status(2100)));
            } catch (zzbaa e) {
                setResult(zzb(new Status(2100)));
            } finally {
                player.zzemm.zzb(null);
            }
        }
    }
}
