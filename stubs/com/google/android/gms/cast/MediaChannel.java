package com.google.android.gms.cast;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.internal.zzbaa;

import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for play-services-cast's media control channel (not served here): builds each
 * command's message from its arguments and sends it, through the client set for the send, to a
 * plain device stand-in. Commands other than load need the media session a status brings.
 */
final class MediaChannel {
    /** Takes the device's answer to one request. */
    interface Answer {
        void answer(int statusCode);
    }

    final Device device = new Device();
    private final RemoteMediaPlayer.ClientSlot slot;
    private MediaStatus status;

    MediaChannel(RemoteMediaPlayer.ClientSlot slot) {
        this.slot = slot;
    }

    MediaStatus getMediaStatus() {
        return status;
    }

    /** load */
    void zza(Answer answer, MediaInfo media, boolean autoplay, long currentTime, long[] activeTrackIds, JSONObject customData) throws IOException {
        send(answer, message("LOAD", customData, "media", media.getContentId(), "autoplay", autoplay,
                "currentTime", currentTime, "activeTrackIds", activeTrackIds));
    }

    /** pause */
    void zza(Answer answer, JSONObject customData) throws IOException, zzbaa {
        sendInSession(answer, message("PAUSE", customData));
    }

    /** stop */
    void zzb(Answer answer, JSONObject customData) throws IOException, zzbaa {
        sendInSession(answer, message("STOP", customData));
    }

    /** play */
    void zzc(Answer answer, JSONObject customData) throws IOException, zzbaa {
        sendInSession(answer, message("PLAY", customData));
    }

    /** seek */
    void zza(Answer answer, long currentTime, int resumeState, JSONObject customData) throws IOException, zzbaa {
        sendInSession(answer, message("SEEK", customData, "currentTime", currentTime, "resumeState", resumeState));
    }

    /** volume */
    void zza(Answer answer, double volume, JSONObject customData) throws IOException, zzbaa {
        sendInSession(answer, message("SET_VOLUME", customData, "volume", volume));
    }

    /** reorder: the items go before insertBefore (0: to the end) */
    void zza(Answer answer, int[] itemIds, int insertBefore, JSONObject customData) throws IOException, zzbaa {
        sendInSession(answer, message("QUEUE_REORDER", customData, "itemIds", itemIds, "insertBefore", insertBefore));
    }

    /** remove */
    void zza(Answer answer, int[] itemIds, JSONObject customData) throws IOException, zzbaa {
        sendInSession(answer, message("QUEUE_REMOVE", customData, "itemIds", itemIds));
    }

    /** update: the current item, a position, items, a jump (-1 back, 1 on) and the repeat mode */
    void zza(Answer answer, int currentItemId, long currentTime, MediaQueueItem[] items, int jump, Integer repeatMode, JSONObject customData) throws IOException, zzbaa {
        sendInSession(answer, message("QUEUE_UPDATE", customData, "currentItemId", currentItemId,
                "currentTime", currentTime, "items", items, "jump", jump, "repeatMode", repeatMode));
    }

    private static Map<String, Object> message(String type, JSONObject customData, Object... fields) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("type", type);
        for (int i = 0; i < fields.length; i += 2) {
            message.put((String) fields[i], fields[i + 1]);
        }
        message.put("customData", customData);
        return message;
    }

    private void sendInSession(Answer answer, Map<String, Object> message) throws IOException, zzbaa {
        if (status == null) {
            throw new zzbaa("No current media session");
        }
        send(answer, message);
    }

    private void send(Answer answer, Map<String, Object> message) throws IOException {
        if (slot.client == null) {
            throw new IOException("No client to send with");
        }
        status = device.receive(message);
        // Always success, given before send returns; a real cast device answers later and may
        // refuse.
        answer.answer(CommonStatusCodes.SUCCESS);
    }

    /** Stand-in for the cast device: records what it is sent and reports its queue of item ids. */
    static final class Device {
        final List<Map<String, Object>> received = new ArrayList<>();
        int[] queue = {};

        MediaStatus receive(Map<String, Object> message) {
            received.add(message);
            return new MediaStatus(queue);
        }
    }
}
