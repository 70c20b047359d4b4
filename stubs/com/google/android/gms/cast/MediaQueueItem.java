package com.google.android.gms.cast;

/**
 * Stand-in for play-services-cast's MediaQueueItem (not served here): an item of the device's
 * queue.
 */
public class MediaQueueItem {
    private final int itemId;

    MediaQueueItem(int itemId) {
        this.itemId = itemId;
    }

    public int getItemId() {
        return itemId;
    }
}
