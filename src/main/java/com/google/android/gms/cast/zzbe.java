/*
 * Sends volume and customData through player.zzeml while holding player.mLock. The client is kept
 * on player.zzemm only for the duration of the call.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaze;
import com.google.android.gms.internal.zzbaa;

import java.io.IOException;

import org.json.JSONObject;

final class zzbe extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer player;
    private final GoogleApiClient client;
    private final double volume;
    private final JSONObject customData;

    zzbe(RemoteMediaPlayer parent, GoogleApiClient apiClient, GoogleApiClient client, double volume, JSONObject customData) {
        super(apiClient);
        this.player = parent;
        this.client = client;
        this.volume = volume;
        this.customData = customData;
    }

    @Override
    protected final void zza(zzaze impl) {
        synchronized (player.mLock) {
            player.zzemm.zzb(client);
            try {
                player.zzeml.zza(super.zzens, volume, customData);
            } catch (IllegalArgumentException e) {
                setResult(zzb(new Status(2100)));
            } catch (IOException e) {
                setResult(zzb(new Status(2100)));
            } catch (zzbaa e) {
                setResult(zzb(new Status(2100)));
            } finally {
                // This runs on every path, including the three caught failures, so zzemm is always
                // reset to null.
                player.zzemm.zzb(null);
            }
        }
    }
}
