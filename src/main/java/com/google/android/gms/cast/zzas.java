/*
 * Sends a request through player.zzeml to insert the queue items whose ids are in itemIds ahead of
 * the item with id insertBeforeItemId. The request carries customData and runs inside zza under
 * player.mLock, with this operation's client set on player.zzemm. An IOException or zzbaa from the
 * send ends the operation with status 2100; a normal return sets no result here.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaze;
import com.google.android.gms.internal.zzbaa;

import java.io.IOException;

import org.json.JSONObject;

final class zzas extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer player;
    private final GoogleApiClient client;
    private final int[] itemIds;
    private final int insertBeforeItemId;
    private final JSONObject customData;
    
     zzas(RemoteMediaPlayer player, GoogleApiClient apiClient, GoogleApiClient client, int[] itemIds, int insertBeforeItemId, JSONObject customData) {
        super(apiClient);
        this.player = player;
        this.client = client;
        this.itemIds = itemIds;
        this.insertBeforeItemId = insertBeforeItemId;
        this.customData = customData;
    }
    
    @Override
    protected final void zza(zzaze impl) {
        synchronized (player.mLock) {
            player.zzemm.zzb(this.client);
            try {
                player.zzeml.zza(super.zzens, itemIds, insertBeforeItemId, customData);
            } catch (IOException e) {
                setResult(zzb(new Status(2100)));
            } catch (zzbaa e) {
                setResult(zzb(new Status(2100)));
            } finally {
                // This runs whether the send returns or throws, so zzemm never keeps this client
                // after the call.
                player.zzemm.zzb(null);
            }
        }
    }
}
