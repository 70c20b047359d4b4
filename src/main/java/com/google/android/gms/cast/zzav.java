/*
 * Sends a request through player.zzeml that carries mediaInfo, the autoplay flag, playPosition,
 * activeTrackIds and customData together in one call. It follows the shared pattern: take
 * player.mLock, put the client on player.zzemm, send, and clear zzemm in finally.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaze;

import java.io.IOException;

import org.json.JSONObject;

final class zzav extends RemoteMediaPlayer.zzb {
    private final RemoteMediaPlayer player;
    private final GoogleApiClient client;
    private final MediaInfo mediaInfo;
    private final boolean autoplay;
    private final long playPosition;
    private final long[] activeTrackIds;
    private final JSONObject customData;
    
    zzav(RemoteMediaPlayer player, GoogleApiClient apiClient, GoogleApiClient client, MediaInfo mediaInfo, boolean 
            autoplay, long playPosition, long[] activeTrackIds, JSONObject customData) {
        super(apiClient);
        this.player = player;
        this.client = client;
        this.mediaInfo = mediaInfo;
        this.autoplay = autoplay;
        this.playPosition = playPosition;
        this.activeTrackIds = activeTrackIds;
        this.customData = customData;
    }
    
    @Override
    protected final void zza(zzaze impl) {
        synchronized (player.mLock) {
            player.zzemm.zzb(this.client);
            try {
                player.zzeml.zza(super.zzens, mediaInfo, autoplay, playPosition, activeTrackIds, customData);
            } catch (IOException e) {
                // Unlike most sibling operations, only IOException is caught here, and it becomes
                // status 2100. Any other exception from the send leaves zza after zzemm has been
                // cleared.
                setResult(zzb(new Status(2100)));
            } finally {
                player.zzemm.zzb(null);
            }
        }
    }
}
