/*
 * Repositions the queue item with id itemId to index newIndex by sending the item's id and the id
 * of the item it should be placed in front of. Under player.mLock it finds the current index with
 * player.zzbb and the neighbour from player.getMediaStatus(). It returns without a request when
 * the id is missing, when the target is negative, or when the item is already at that index.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaze;
import com.google.android.gms.internal.zzbaa;

import java.io.IOException;
import java.util.Locale;

import org.json.JSONObject;

final class zzaz extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer player;
    private final int itemId;
    private final int newIndex;
    private final GoogleApiClient client;
    private final JSONObject customData;

    zzaz(RemoteMediaPlayer parent, GoogleApiClient apiClient, int itemId, int newIndex, GoogleApiClient client, JSONObject customData) {
        super(apiClient);
        this.player = parent;
        this.itemId = itemId;
        this.newIndex = newIndex;
        this.client = client;
        this.customData = customData;
    }

        @Override
    protected final void zza(zzaze impl) {
        synchronized (player.mLock) {
            int oldIndex = player.zzbb(this.itemId);
            if (oldIndex == -1) {
                setResult(zzb(new Status(0)));
                return;
            }
            if (newIndex < 0) {
                setResult(zzb(new Status(2001, String.format(Locale.ROOT, "Invalid request: Invalid newIndex %d.", newIndex))));
                return;
            }
            if (oldIndex == newIndex) {
                setResult(zzb(new Status(0)));
                return;
            }
            // the moved item still occupies its old slot, so a later target index is shifted by one
            int adjustedNewIndex = newIndex > oldIndex ? newIndex + 1 : newIndex;
            // Example with items A,B,C,D,E at indexes 0 to 4: moving B from 1 to 3 gives adjusted
            // index 4, so B goes before E and the queue becomes A,C,D,B,E. Moving D from 3 to 0
            // keeps index 0, so D goes before A.
            MediaQueueItem itemAtNewIndex = player.getMediaStatus().getQueueItem(adjustedNewIndex);
            // When getQueueItem yields null at the adjusted index, 0 is sent as the insert-before
            // id.
            int insertBeforeId = itemAtNewIndex != null ? itemAtNewIndex.getItemId() : 0;
            player.zzemm.zzb(this.client);
            try {
                player.zzeml.zza(super.zzens, new int[]{itemId}, insertBeforeId, customData);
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
