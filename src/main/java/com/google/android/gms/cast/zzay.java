/*
 * Sends through the seven-argument zza overload that zzat, zzau and zzaw use, with customData
 * attached. Here itemId and playPosition fill the first two slots, where those classes pass 0 and
 * -1L, followed by null, 0 and null. An id for which player.zzbb returns -1 is answered with
 * status 0 and no request.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaze;
import com.google.android.gms.internal.zzbaa;

import java.io.IOException;

import org.json.JSONObject;

final class zzay extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer player;
    private final int itemId;
    private final GoogleApiClient client;
    private final long playPosition;
    private final JSONObject customData;
    
     zzay(RemoteMediaPlayer player, GoogleApiClient apiClient, int itemId, GoogleApiClient client, long playPosition, JSONObject customData) {
        super(apiClient);
        this.player = player;
        this.itemId = itemId;
        this.client = client;
        this.playPosition = playPosition;
        this.customData = customData;
    }
    
    @Override
    protected final void zza(zzaze impl) {
        synchronized (player.mLock) {
            // The lookup runs under player.mLock and before the client is put on player.zzemm, so
            // the early return never needs to reset zzemm.
            if (player.zzbb(this.itemId) == -1) {
                setResult(this.zzb(new Status(0)));
                return;
            }
            player.zzemm.zzb(this.client);
            try {
                // Any playPosition value is passed on as given; no range check is made here.
                player.zzeml.zza(super.zzens, this.itemId, this.playPosition, null, 0, null, this.customData);
            } catch (IOException e) {
                setResult(zzb(new Status(2100)));
            } catch (zzbaa e) {
                setResult(zzb(new Status(2100)));
            } finally {
                player.zzemm.zzb(null);
            }
        }
    }
}
