/*
 * A plain holder for one program entry, mapped by Gson from a JSON object whose keys are named in
 * the @SerializedName annotations. programStatus reads "program_status" and videoUrl reads
 * "video_url". Every field is a String with a bare getter and setter, and a key absent from the
 * JSON leaves its field null.
 */
package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.y;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProgramItem {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("program_status")
    @Expose
    private String programStatus;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("video_url")
    @Expose
    private String videoUrl;

    public String getId() {
        return id;
    }

    public String getProgramStatus() {
        return programStatus;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProgramStatus(String programStatus) {
        this.programStatus = programStatus;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
