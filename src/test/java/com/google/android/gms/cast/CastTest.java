/*
 * Drives RemoteMediaPlayer commands against a recording device reached through
 * player.zzeml.device. Each command's MediaChannelResult status is checked, and the message the
 * device received is then checked by type, customData and arguments. load() fills the device queue
 * with item ids 10 to 50 and sends LOAD. The queue tests depend on that order, and the 2100 test
 * shows that a command sent before LOAD fails.
 */
package com.google.android.gms.cast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.android.gms.common.api.GoogleApiClient;

import org.json.JSONObject;
import org.junit.Test;

import java.util.List;
import java.util.Map;

public class CastTest {
    /**
     * JUnit builds a new instance for each test, so every test starts with its own player and
     * client and with an empty received list.
     */
    private final RemoteMediaPlayer player = new RemoteMediaPlayer();
    private final GoogleApiClient client = new GoogleApiClient();
    private final JSONObject data = new JSONObject();
    /**
     * This is the device's own list, not a copy, so it grows as commands are sent.
     */
    private final List<Map<String, Object>> received = player.zzeml.device.received;

    /** The message the device got for a command that succeeded. */
    private Map<String, Object> sent(RemoteMediaPlayer.MediaChannelResult result, String type) {
        // Success (status 0) is checked first; then the newest message is taken, so sent must
        // follow right after the command it checks.
        assertEquals(0, result.getStatus().getStatusCode());
        Map<String, Object> message = received.get(received.size() - 1);
        assertEquals(type, message.get("type"));
        assertEquals(data, message.get("customData"));
        return message;
    }

    private void load() {
        // Item ids at indexes 0 to 4; the move tests work out insertBefore from this order.
        player.zzeml.device.queue = new int[]{10, 20, 30, 40, 50};
        // autoplay true, start position 5 and active track id 1; every message must carry this
        // same data object as customData.
        sent(player.load(client, new MediaInfo("https://tv.example/live"), true, 5L, new long[]{1}, data), "LOAD");
    }

    @Test
    public void eachCommandReachesTheDeviceWithItsArguments() {
        load();
        Map<String, Object> load = received.get(0);
        assertEquals("https://tv.example/live", load.get("media"));
        assertEquals(true, load.get("autoplay"));
        assertEquals(5L, load.get("currentTime"));
        sent(player.pause(client, data), "PAUSE");
        sent(player.stop(client, data), "STOP");
        sent(player.play(client, data), "PLAY");
        Map<String, Object> seek = sent(player.seek(client, 7L, 1, data), "SEEK");
        assertEquals(7L, seek.get("currentTime"));
        assertEquals(1, seek.get("resumeState"));
        assertEquals(0.5, sent(player.setStreamVolume(client, 0.5, data), "SET_VOLUME").get("volume"));
        Map<String, Object> reorder = sent(player.queueReorderItems(client, new int[]{20, 30}, 50, data), "QUEUE_REORDER");
        assertArrayEquals(new int[]{20, 30}, (int[]) reorder.get("itemIds"));
        assertEquals(50, reorder.get("insertBefore"));
        // Both queuePrev and queueNext send QUEUE_UPDATE and differ only in jump, -1 or 1.
        assertEquals(-1, sent(player.queuePrev(client, data), "QUEUE_UPDATE").get("jump"));
        assertEquals(1, sent(player.queueNext(client, data), "QUEUE_UPDATE").get("jump"));
        assertEquals(2, sent(player.queueSetRepeatMode(client, 2, data), "QUEUE_UPDATE").get("repeatMode"));
        assertArrayEquals(new int[]{30}, (int[]) sent(player.queueRemoveItem(client, 30, data), "QUEUE_REMOVE").get("itemIds"));
        Map<String, Object> jump = sent(player.queueJumpToItem(client, 40, 9L, data), "QUEUE_UPDATE");
        assertEquals(40, jump.get("currentItemId"));
        assertEquals(9L, jump.get("currentTime"));
        // 10 moves from index 0 to index 1, a later index, so it goes before the item now at index
        // 2, which is 30, giving 20, 10, 30, 40, 50.
        Map<String, Object> move = sent(player.queueMoveItemToNewIndex(client, 10, 1, data), "QUEUE_REORDER");
        assertArrayEquals(new int[]{10}, (int[]) move.get("itemIds"));
        assertEquals(30, move.get("insertBefore"));
    }

    @Test
    public void aFailedSendSets2100() {
        // Before LOAD there is no media session, so pause fails with 2100.
        assertEquals("no media session yet", 2100, player.pause(client, data).getStatus().getStatusCode());
        load();
        // Executing the command directly with null as its third argument also gives 2100, and
        // nothing more reaches the device: received still holds only the LOAD.
        assertEquals("no client for the send", 2100, client.execute(new zzbc(player, client, null, data)).getStatus().getStatusCode());
        assertEquals(1, received.size());
    }

    @Test
    public void anItemNotInTheQueueSets0AndSendsNothing() {
        load();
        // Each of these three commands uses an id absent from the queue; each succeeds with 0
        // without sending a message, as the final size check shows.
        assertEquals(0, player.queueRemoveItem(client, 99, data).getStatus().getStatusCode());
        assertEquals(0, player.queueJumpToItem(client, 99, 0L, data).getStatus().getStatusCode());
        assertEquals(0, player.queueMoveItemToNewIndex(client, 99, 1, data).getStatus().getStatusCode());
        assertEquals(1, received.size());
    }

    @Test
    public void movingAnItemShiftsALaterIndexAndRefusesANegativeOne() {
        load();
        // 20 (at 1) to 3: still in its old slot, so it goes before the item now at 4
        assertEquals(50, sent(player.queueMoveItemToNewIndex(client, 20, 3, data), "QUEUE_REORDER").get("insertBefore"));
        // to the end: before nothing
        assertEquals(0, sent(player.queueMoveItemToNewIndex(client, 20, 4, data), "QUEUE_REORDER").get("insertBefore"));
        // A negative index fails with 2001 and sends nothing.
        assertEquals(2001, player.queueMoveItemToNewIndex(client, 20, -1, data).getStatus().getStatusCode());
        // Moving 20 to its current index is a no-op with status 0, so received holds only LOAD and
        // the two moves above.
        assertEquals(0, player.queueMoveItemToNewIndex(client, 20, 1, data).getStatus().getStatusCode());
        assertEquals(3, received.size());
    }
}
