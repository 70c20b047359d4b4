package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaze;
import com.google.android.gms.internal.zzbaa;

import java.io.IOException;

import org.json.JSONObject;

final class zzax extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer zzemr;
    private final int zzeni;
    private final JSONObject zzemy;
    private final GoogleApiClient zzems;

    zzax(RemoteMediaPlayer parent, GoogleApiClient apiClient, int itemId, GoogleApiClient client, JSONObject customData) {
        super(apiClient);
        this.zzemr = parent;
        this.zzeni = itemId;
        this.zzems = client;
        this.zzemy = customData;
    }

    @Override
    protected final void zza(zzaze impl) {
        // The lookup and the send share this lock, so no other request on it runs between them.
        synchronized (zzemr.mLock) {
            // nothing to remove when the item is not in the queue
            if (zzemr.zzbb(zzeni) == -1) {
                // Returns before the client handoff, so nothing is sent and no reset is needed.
                setResult(zzb(new Status(0)));
                return;
            }
            zzemr.zzemm.zzb(this.zzems);
            try {
                // Exactly one id is removed: itemId is wrapped in a one-element array.
                zzemr.zzeml.zza(super.zzens, new int[]{zzeni}, zzemy);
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
