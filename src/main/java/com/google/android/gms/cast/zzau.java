/*
 * Sends through player.zzeml the same fixed seven-argument request as zzat, except that the fifth
 * argument is 1 instead of -1, with customData attached. As in the sibling operations, the client
 * is put on player.zzemm for the call and reset to null in finally. The whole sequence holds
 * player.mLock.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaze;
import com.google.android.gms.internal.zzbaa;

import java.io.IOException;

import org.json.JSONObject;

final class zzau extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer player;
    private final GoogleApiClient client;
    private final JSONObject customData;
    
    zzau(RemoteMediaPlayer player, GoogleApiClient apiClient, GoogleApiClient client, JSONObject customData) {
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
                player.zzeml.zza(super.zzens, 0, -1L, null, 1, null, customData);
            } catch (IOException e) {
                // A failed send, whether from an IOException or a zzbaa, completes the operation
                // with status 2100.
                setResult(zzb(new Status(2100)));
            } catch (zzbaa e) {
                setResult(zzb(new Status(2100)));
            } finally {
                player.zzemm.zzb(null);
            }
        }
    }
}
