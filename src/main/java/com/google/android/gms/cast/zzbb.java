/*
 * Sends a request through player.zzeml.zzb that carries only customData, following the same
 * pattern as zzba and zzbc. Under player.mLock, the client is put on player.zzemm, the request is
 * sent, and zzemm is reset to null in finally.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaze;
import com.google.android.gms.internal.zzbaa;

import java.io.IOException;

import org.json.JSONObject;

final class zzbb extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer player;
    private final GoogleApiClient client;
    private final JSONObject customData;
    
    zzbb(RemoteMediaPlayer player, GoogleApiClient apiClient, GoogleApiClient client, JSONObject customData) {
        super(apiClient);
        this.player = player;
        this.client = client;
        this.customData = customData;
    }
    
    @Override
    protected final void zza(zzaze impl) {
        synchronized (player.mLock) {
            // This must be set before the send, and it is cleared in finally even when the send
            // throws.
            player.zzemm.zzb(this.client);
            try {
                player.zzeml.zzb(super.zzens, customData);
            } catch (IOException e) {
                // IOException and zzbaa are both turned into status 2100.
                setResult(zzb(new Status(2100)));
            } catch (zzbaa e) {
                setResult(zzb(new Status(2100)));
            } finally {
                player.zzemm.zzb(null);
            }
        }
    }
}
