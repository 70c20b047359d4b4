package com.google.android.gms.common.api;

import com.google.android.gms.cast.RemoteMediaPlayer;
import com.google.android.gms.internal.zzaze;

/**
 * Stand-in for play-services-base's GoogleApiClient (not served here): a connected client that
 * runs the cast calls handed to it.
 */
public class GoogleApiClient {
    private final zzaze impl = new zzaze();

    /**
     * No connecting here; the real client must connect before running calls.
     */
    public RemoteMediaPlayer.MediaChannelResult execute(RemoteMediaPlayer.zzb call) {
        return call.run(impl);
    }
}
