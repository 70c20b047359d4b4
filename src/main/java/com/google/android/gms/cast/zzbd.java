package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaze;
import com.google.android.gms.internal.zzbaa;

import java.io.IOException;

import org.json.JSONObject;

 /**
  * Sends position and resumeState with customData under the player's lock.
  */
 final class zzbd extends RemoteMediaPlayer.zzb {    
    private final RemoteMediaPlayer zzemr;
    private final GoogleApiClient zzems;
    private final JSONObject zzemy;
    private final long zzenk;
    private final int zzenl;
    
     zzbd(RemoteMediaPlayer player, GoogleApiClient apiClient, GoogleApiClient client, long position, int resumeState, JSONObject customData) {
        super(apiClient);
        this.zzemr = player;
        this.zzems = client;
        this.zzenk = position;
        this.zzenl = resumeState;
        this.zzemy = customData;
    }
    
    @Override
    protected final void zza(zzaze impl) {
        synchronized (zzemr.mLock) {
            zzemr.zzemm.zzb(this.zzems);
            try {
                // Argument order is position, then resumeState; both go out unchecked, and this
                // method does no range check.
                zzemr.zzeml.zza(super.zzens, this.zzenk, this.zzenl, this.zzemy);
            } catch (IOException e) {
                this.setResult(this.zzb(new Status(2100)));
            } catch (zzbaa e) {
                this.setResult(this.zzb(new Status(2100)));
            } finally {
                // Clears the client on every path, including after status 2100 is set.
                zzemr.zzemm.zzb(null);
            }
        }
    }
}
