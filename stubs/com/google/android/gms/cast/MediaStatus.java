package com.google.android.gms.cast;

/**
 * Stand-in for play-services-cast's MediaStatus (not served here): the queue the device last
 * reported, as item ids in order.
 */
public class MediaStatus {
    private final int[] queueItemIds;

    MediaStatus(int[] queueItemIds) {
        this.queueItemIds = queueItemIds.clone();
    }

    /** The item at the index, or null. */
    public MediaQueueItem getQueueItem(int index) {
        return index >= 0 && index < queueItemIds.length ? new MediaQueueItem(queueItemIds[index]) : null;
    }

    /** The index of the item, or -1. */
    int indexOf(int itemId) {
        for (int i = 0; i < queueItemIds.length; i++) {
            if (queueItemIds[i] == itemId) {
                return i;
            }
        }
        return -1;
    }
}
