/*
 * A mutable holder for one list entry, filled by the fragments from Firestore documents and read
 * back through getters. Each field has a plain getter and setter that only read or write it, with
 * no checks and no copying. Callers fill different subsets of the fields. The news list sets image
 * URL, title, date and description, while the TV list also sets id, video type and the
 * stream-related fields. Fields left unset stay null, or 0 for image.
 */
package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.y;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Most fields are public and can be read directly as well as through the getters. linkPlay,
 * posterUrl and tvName are package-private, so code outside this package must use their getters
 * and setters.
 */
public class ContentItem {
    /**
     * Holds the list reference exactly as given. TvFragment stores whatever Firestore returned for
     * "additional_media_source", or null when that key is absent.
     */
    public List<String> additional_media_source;
    public String away_team_logo;
    public String away_team_name;
    public String brief;
    public String cookie;
    public String current_program_title;
    public String date;
    /**
     * Filled from "content" for news entries and from "description" for TV entries.
     */
    public String description;
    public String fileSize;
    public String get_authorization_fpt;
    public String home_team_logo;
    public String home_team_name;
    /**
     * For TV entries this holds the Firestore document ID.
     */
    public String id;
    /**
     * An int, so it reads 0 rather than null until it is set.
     */
    public int image;
    public Drawable imageDrw;
    /**
     * Filled from "thumbnail_url" for news entries and from "image" for TV entries.
     */
    public String imageUrl;
    public String link;
    /**
     * A raw ArrayList whose element type is not checked, so readers must cast each element
     * themselves.
     */
    ArrayList linkPlay;
    public String overview;
    String posterUrl;
    public String quality;
    public String referer;
    public String resulation;
    public String season_name;
    public String serverType;
    public String statusLive;
    public String stream_from;
    public String stream_label;
    /**
     * stream_url and stremURL are separate fields. TvFragment fills only stream_url.
     */
    public String stream_url;
    public String stremURL;
    public String subtitleURL;
    /**
     * Filled from "title" for news entries and from "name" for TV entries.
     */
    public String title;
    public String title_en;
    String tvName;
    /**
     * Filled from the document's "type" key and kept apart from videoType.
     */
    public String tv_type;
    /**
     * TvFragment sets this to the constant "tv". The news list leaves it null.
     */
    public String videoType;
    public String voteAverage;

    public List<String> getAdditional_media_source() {
        return this.additional_media_source;
    }

    public String getAway_team_logo() {
        return this.away_team_logo;
    }

    public String getAway_team_name() {
        return this.away_team_name;
    }

    public String getBrief() {
        return this.brief;
    }

    public String getCookie() {
        return this.cookie;
    }

    public String getCurrent_program_title() {
        return this.current_program_title;
    }

    public String getDate() {
        return this.date;
    }

    public String getDescription() {
        return this.description;
    }

    public String getFileSize() {
        return this.fileSize;
    }

    public String getGet_authorization_fpt() {
        return this.get_authorization_fpt;
    }

    public String getHome_team_logo() {
        return this.home_team_logo;
    }

    public String getHome_team_name() {
        return this.home_team_name;
    }

    public String getId() {
        return this.id;
    }

    public int getImage() {
        return this.image;
    }

    public Drawable getImageDrw() {
        return this.imageDrw;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getLink() {
        return this.link;
    }

    public ArrayList getLinkPlay() {
        return this.linkPlay;
    }

    public String getOverview() {
        return this.overview;
    }

    public String getPosterUrl() {
        return this.posterUrl;
    }

    public String getQuality() {
        return this.quality;
    }

    public String getReferer() {
        return this.referer;
    }

    public String getResulation() {
        return this.resulation;
    }

    public String getSeason_name() {
        return this.season_name;
    }

    public String getServerType() {
        return this.serverType;
    }

    public String getStatusLive() {
        return this.statusLive;
    }

    public String getStream_from() {
        return this.stream_from;
    }

    public String getStream_label() {
        return this.stream_label;
    }

    public String getStream_url() {
        return this.stream_url;
    }

    public String getStremURL() {
        return this.stremURL;
    }

    public String getSubtitleURL() {
        return this.subtitleURL;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTitle_en() {
        return this.title_en;
    }

    public String getTvName() {
        return this.tvName;
    }

    public String getTv_type() {
        return this.tv_type;
    }

    public String getVideoType() {
        return this.videoType;
    }

    public String getVoteAverage() {
        return this.voteAverage;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through the getter.
     */
    public void setAdditional_media_source(List<String> additional_media_source) {
        this.additional_media_source = additional_media_source;
    }

    public void setAway_team_logo(String away_team_logo) {
        this.away_team_logo = away_team_logo;
    }

    public void setAway_team_name(String away_team_name) {
        this.away_team_name = away_team_name;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public void setCurrent_program_title(String current_program_title) {
        this.current_program_title = current_program_title;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setGet_authorization_fpt(String get_authorization_fpt) {
        this.get_authorization_fpt = get_authorization_fpt;
    }

    public void setHome_team_logo(String home_team_logo) {
        this.home_team_logo = home_team_logo;
    }

    public void setHome_team_name(String home_team_name) {
        this.home_team_name = home_team_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setImageDrw(Drawable imageDrw) {
        this.imageDrw = imageDrw;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLinkPlay(ArrayList linkPlay) {
        this.linkPlay = linkPlay;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public void setResulation(String resulation) {
        this.resulation = resulation;
    }

    public void setSeason_name(String season_name) {
        this.season_name = season_name;
    }

    public void setServerType(String serverType) {
        this.serverType = serverType;
    }

    public void setStatusLive(String statusLive) {
        this.statusLive = statusLive;
    }

    public void setStream_from(String stream_from) {
        this.stream_from = stream_from;
    }

    public void setStream_label(String stream_label) {
        this.stream_label = stream_label;
    }

    public void setStream_url(String stream_url) {
        this.stream_url = stream_url;
    }

    public void setStremURL(String stremURL) {
        this.stremURL = stremURL;
    }

    public void setSubtitleURL(String subtitleURL) {
        this.subtitleURL = subtitleURL;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_en(String title_en) {
        this.title_en = title_en;
    }

    public void setTvName(String tvName) {
        this.tvName = tvName;
    }

    public void setTv_type(String tv_type) {
        this.tv_type = tv_type;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public void setVoteAverage(String voteAverage) {
        this.voteAverage = voteAverage;
    }
}
