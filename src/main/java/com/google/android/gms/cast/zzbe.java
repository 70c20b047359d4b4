package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaze;
import com.google.android.gms.internal.zzbaa;

import java.io.IOException;

import org.json.JSONObject;

/**
 * Sends volume with customData under the player's lock.
 */
final class zzbe extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer zzemr;
    private final GoogleApiClient zzems;
    private final double zzenm;
    private final JSONObject zzemy;

    zzbe(RemoteMediaPlayer parent, GoogleApiClient apiClient, GoogleApiClient client, double volume, JSONObject customData) {
        super(apiClient);
        this.zzemr = parent;
        this.zzems = client;
        this.zzenm = volume;
        this.zzemy = customData;
    }

    @Override
    protected final void zza(zzaze impl) {
        synchronized (zzemr.mLock) {
            zzemr.zzemm.zzb(zzems);
            try {
                // The volume goes out unchecked; this method does no range check of its own.
                zzemr.zzeml.zza(super.zzens, zzenm, zzemy);
            } catch (IllegalArgumentException e) {
                setResult(zzb(new Status(2100)));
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
