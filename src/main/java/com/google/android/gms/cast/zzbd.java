/*
 * Sends a position and resumeState through player.zzeml, with customData attached, using the
 * four-argument zza overload. It takes player.mLock, puts the client on player.zzemm, sends, and
 * clears zzemm in finally, so the client is attached for this one call only.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaze;
import com.google.android.gms.internal.zzbaa;

import java.io.IOException;

import org.json.JSONObject;

 final class zzbd extends RemoteMediaPlayer.zzb {    
    private final RemoteMediaPlayer player;
    private final GoogleApiClient client;
    private final JSONObject customData;
    private final long position;
    private final int resumeState;
    
     zzbd(RemoteMediaPlayer player, GoogleApiClient apiClient, GoogleApiClient client, long position, int resumeState, JSONObject customData) {
        super(apiClient);
        this.player = player;
        this.client = client;
        this.position = position;
        this.resumeState = resumeState;
        this.customData = customData;
    }
    
    @Override
    protected final void zza(zzaze impl) {
        synchronized (player.mLock) {
            player.zzemm.zzb(this.client);
            try {
                // position and resumeState are passed on unchanged; no range check is made here.
                player.zzeml.zza(super.zzens, this.position, this.resumeState, this.customData);
            } catch (IOException e) {
                // IOException and zzbaa both end the operation with status 2100.
                this.setResult(this.zzb(new Status(2100)));
            } catch (zzbaa e) {
                this.setResult(this.zzb(new Status(2100)));
            } finally {
                player.zzemm.zzb(null);
            }
        }
    }
}
