package com.google.android.gms.cast;

/**
 * Stand-in for play-services-cast's MediaInfo (not served here): the media to load.
 */
public class MediaInfo {
    private final String contentId;

    public MediaInfo(String contentId) {
        this.contentId = contentId;
    }

    public String getContentId() {
        return contentId;
    }
}
