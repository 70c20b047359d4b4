package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.y;

public class ProgramItem {
    @d.c.f.x.c_2("id")
    @d.c.f.x.a_2
    private String id;
    @d.c.f.x.c_2("program_status")
    @d.c.f.x.a_2
    private String programStatus;
    @d.c.f.x.c_2("time")
    @d.c.f.x.a_2
    private String time;
    @d.c.f.x.c_2("title")
    @d.c.f.x.a_2
    private String title;
    @d.c.f.x.c_2("video_url")
    @d.c.f.x.a_2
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
