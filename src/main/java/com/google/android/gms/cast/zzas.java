package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaze;
import com.google.android.gms.internal.zzbaa;

import java.io.IOException;

import org.json.JSONObject;

/**
 * Sends itemIds with insertBeforeItemId and customData in one call; I/O and zzbaa failures both
 * end as status 2100.
 */
final class zzas extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer zzemr;
    private final GoogleApiClient zzems;
    private final int[] zzene;
    private final int zzena;
    private final JSONObject zzemy;
    
     zzas(RemoteMediaPlayer player, GoogleApiClient apiClient, GoogleApiClient client, int[] itemIds, int insertBeforeItemId, JSONObject customData) {
        super(apiClient);
        this.zzemr = player;
        this.zzems = client;
        this.zzene = itemIds;
        this.zzena = insertBeforeItemId;
        this.zzemy = customData;
    }
    
    @Override
    protected final void zza(zzaze impl) {
        // mLock keeps the client handoff, the send and the null reset together across concurrent
        // requests.
        synchronized (zzemr.mLock) {
            zzemr.zzemm.zzb(this.zzems);
            try {
                zzemr.zzeml.zza(super.zzens, zzene, zzena, zzemy);
            } catch (IOException e) {
                setResult(zzb(new Status(2100)));
            } catch (zzbaa e) {
                setResult(zzb(new Status(2100)));
            } finally {
                // Runs on every path, so this client is not left set after a failed send.
                zzemr.zzemm.zzb(null);
            }
        }
    }
}
