/*
 * Sends through player.zzeml a request that names only the item itemId, with customData attached.
 * It first looks the id up with player.zzbb; when that returns -1, the operation finishes with
 * status 0 and no request is sent. Otherwise the client is put on player.zzemm for the send and
 * cleared in finally, all under player.mLock.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaze;
import com.google.android.gms.internal.zzbaa;

import java.io.IOException;

import org.json.JSONObject;

final class zzax extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer player;
    private final int itemId;
    private final JSONObject customData;
    private final GoogleApiClient client;

    zzax(RemoteMediaPlayer parent, GoogleApiClient apiClient, int itemId, GoogleApiClient client, JSONObject customData) {
        super(apiClient);
        this.player = parent;
        this.itemId = itemId;
        this.client = client;
        this.customData = customData;
    }

    @Override
    protected final void zza(zzaze impl) {
        synchronized (player.mLock) {
            // nothing to remove when the item is not in the queue
            if (player.zzbb(itemId) == -1) {
                // The early return comes before zzemm is touched, so there is nothing to reset on
                // this path.
                setResult(zzb(new Status(0)));
                return;
            }
            player.zzemm.zzb(this.client);
            try {
                // The single id is wrapped in a one-element array because this zza overload takes
                // an int array of item ids.
                player.zzeml.zza(super.zzens, new int[]{itemId}, customData);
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
