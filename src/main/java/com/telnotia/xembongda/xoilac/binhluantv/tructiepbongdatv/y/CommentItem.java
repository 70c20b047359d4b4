package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.y;

/**
 * A comment as CommentAdapter shows it; image is a URL, or null for the placeholder.
 */
public class CommentItem {
    private final String name;
    private final String comment;
    private final String image;

    /**
     * All three values are fixed here, and none is checked for null.
     */
    public CommentItem(String name, String comment, String image) {
        this.name = name;
        this.comment = comment;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public String getComment() {
        return comment;
    }

    public String getImage() {
        return image;
    }
}
