package com.google.android.gms.cast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.zzaze;

import org.json.JSONObject;

/**
 * Stand-in for play-services-cast's RemoteMediaPlayer (not served here; a cast device is not
 * rebuilt): what the request classes zzas..zzbe use, and one command each that creates its
 * request and runs it through the client. The answer comes back as the request's result.
 */
public class RemoteMediaPlayer {
    final Object mLock = new Object();
    final ClientSlot zzemm = new ClientSlot();
    final MediaChannel zzeml = new MediaChannel(zzemm);

    public MediaStatus getMediaStatus() {
        return zzeml.getMediaStatus();
    }

    /** The item's index in the queue the device last reported, or -1. */
    int zzbb(int itemId) {
        MediaStatus status = getMediaStatus();
        return status == null ? -1 : status.indexOf(itemId);
    }

    /**
     * Each command here returns its finished result at once. The real player's commands return a
     * PendingResult that completes later, once the device answers.
     */
    public MediaChannelResult load(GoogleApiClient client, MediaInfo mediaInfo, boolean autoplay, long playPosition, long[] activeTrackIds, JSONObject customData) {
        return client.execute(new zzav(this, client, client, mediaInfo, autoplay, playPosition, activeTrackIds, customData));
    }

    public MediaChannelResult pause(GoogleApiClient client, JSONObject customData) {
        return client.execute(new zzba(this, client, client, customData));
    }

    public MediaChannelResult stop(GoogleApiClient client, JSONObject customData) {
        return client.execute(new zzbb(this, client, client, customData));
    }

    public MediaChannelResult play(GoogleApiClient client, JSONObject customData) {
        return client.execute(new zzbc(this, client, client, customData));
    }

    public MediaChannelResult seek(GoogleApiClient client, long position, int resumeState, JSONObject customData) {
        return client.execute(new zzbd(this, client, client, position, resumeState, customData));
    }

    public MediaChannelResult setStreamVolume(GoogleApiClient client, double volume, JSONObject customData) {
        return client.execute(new zzbe(this, client, client, volume, customData));
    }

    public MediaChannelResult queueReorderItems(GoogleApiClient client, int[] itemIdsToReorder, int insertBeforeItemId, JSONObject customData) {
        return client.execute(new zzas(this, client, client, itemIdsToReorder, insertBeforeItemId, customData));
    }

    public MediaChannelResult queuePrev(GoogleApiClient client, JSONObject customData) {
        return client.execute(new zzat(this, client, client, customData));
    }

    public MediaChannelResult queueNext(GoogleApiClient client, JSONObject customData) {
        return client.execute(new zzau(this, client, client, customData));
    }

    public MediaChannelResult queueSetRepeatMode(GoogleApiClient client, int repeatMode, JSONObject customData) {
        return client.execute(new zzaw(this, client, client, repeatMode, customData));
    }

    public MediaChannelResult queueRemoveItem(GoogleApiClient client, int itemId, JSONObject customData) {
        return client.execute(new zzax(this, client, itemId, client, customData));
    }

    public MediaChannelResult queueJumpToItem(GoogleApiClient client, int itemId, long playPosition, JSONObject customData) {
        return client.execute(new zzay(this, client, itemId, client, playPosition, customData));
    }

    public MediaChannelResult queueMoveItemToNewIndex(GoogleApiClient client, int itemId, int newIndex, JSONObject customData) {
        return client.execute(new zzaz(this, client, itemId, newIndex, client, customData));
    }

    /**
     * Only the status is carried here; the real result also gives the custom data the device sent
     * back.
     */
    public interface MediaChannelResult extends Result {
    }

    /** Holds the client the next send goes through; null when none is set. */
    static final class ClientSlot {
        GoogleApiClient client;

        void zzb(GoogleApiClient client) {
            this.client = client;
        }
    }

    /** A request: run once through a client, it holds the result the device's answer sets. */
    public abstract static class zzb {
        protected final MediaChannel.Answer zzens = statusCode -> setResult(zzb(new Status(statusCode)));
        private MediaChannelResult result;

        protected zzb(GoogleApiClient client) {
        }

        protected abstract void zza(zzaze impl);

        public final MediaChannelResult run(zzaze impl) {
            zza(impl);
            return result;
        }

        protected final void setResult(MediaChannelResult result) {
            this.result = result;
        }

        /** The result that carries the status. */
        protected final MediaChannelResult zzb(Status status) {
            return () -> status;
        }
    }
}
