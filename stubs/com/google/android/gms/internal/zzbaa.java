package com.google.android.gms.internal;

/**
 * Stand-in for play-services-cast's checked exception: the command needs a media session and
 * there is none.
 */
public class zzbaa extends Exception {
    public zzbaa(String message) {
        super(message);
    }
}
