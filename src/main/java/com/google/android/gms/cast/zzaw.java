/*
 * Sends through player.zzeml the seven-argument zza request with 0, -1L and null in the first
 * three slots, 0 in the fifth and repeatMode in the sixth, plus customData. zzat and zzau use the
 * same overload with null in the sixth slot. The call holds player.mLock and keeps the client on
 * player.zzemm only while it runs.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaze;
import com.google.android.gms.internal.zzbaa;

import java.io.IOException;

import org.json.JSONObject;

final class zzaw extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer player;
    private final GoogleApiClient client;
    private final int repeatMode;
    private final JSONObject customData;

    zzaw(RemoteMediaPlayer parent, GoogleApiClient apiClient, GoogleApiClient client, int repeatMode, JSONObject customData) {
        super(apiClient);
        this.player = parent;
        this.client = client;
        this.repeatMode = repeatMode;
        this.customData = customData;
    }

    @Override
    protected final void zza(zzaze impl) {
        synchronized (player.mLock) {
            player.zzemm.zzb(client);
            try {
                player.zzeml.zza(super.zzens, 0, -1L, null, 0, repeatMode, customData);
            } catch (IOException e) {
                // IOException and zzbaa both end the operation with status 2100.
                setResult(zzb(new Status(2100)));
            } catch (zzbaa e) {
                setResult(zzb(new Status(2100)));
            } finally {
                player.zzemm.zzb(null);
            }
        }
    }
}
