package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaze;
import com.google.android.gms.internal.zzbaa;

import java.io.IOException;

import org.json.JSONObject;

final class zzay extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer zzemr;
    private final int zzeni;
    private final GoogleApiClient zzems;
    private final long zzemx;
    private final JSONObject zzemy;
    
     zzay(RemoteMediaPlayer player, GoogleApiClient apiClient, int itemId, GoogleApiClient client, long playPosition, JSONObject customData) {
        super(apiClient);
        this.zzemr = player;
        this.zzeni = itemId;
        this.zzems = client;
        this.zzemx = playPosition;
        this.zzemy = customData;
    }
    
    @Override
    protected final void zza(zzaze impl) {
        synchronized (zzemr.mLock) {
            // An item id not found by zzbb reports status 0 without setting the client or sending
            // anything.
            if (zzemr.zzbb(this.zzeni) == -1) {
                setResult(this.zzb(new Status(0)));
                return;
            }
            zzemr.zzemm.zzb(this.zzems);
            try {
                // Sends itemId and playPosition, with 0 and nulls in the remaining slots; zzat,
                // zzau and zzaw pass 0 and -1L here instead.
                zzemr.zzeml.zza(super.zzens, this.zzeni, this.zzemx, null, 0, null, this.zzemy);
            } catch (IOException e) {
                setResult(zzb(new Status(2100)));
            } catch (zzbaa e) {
                setResult(zzb(new Status(2100)));
            } finally {
                zzemr.zzemm.zzb(null);
            }
        }
    }
}
