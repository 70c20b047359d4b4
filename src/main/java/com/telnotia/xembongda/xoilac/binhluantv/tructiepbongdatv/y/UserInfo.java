/*
 * A plain holder for a user record mapped by Gson, with its JSON keys given by @SerializedName.
 * Only user_id is renamed, to userId, while login_time and subscription_status keep the key's
 * spelling as their Java names. The getters and setters only read or write their field.
 */
package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.y;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserInfo {
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("login_time")
    @Expose
    private String login_time;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * status and subscription_status are primitive booleans, so an absent key leaves them false
     * rather than null. Their getters use the is prefix instead of get.
     */
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("subscription_status")
    @Expose
    private boolean subscription_status;
    @SerializedName("user_id")
    @Expose
    private String userId;

    public String getEmail() {
        return email;
    }

    public String getLogin_time() {
        return login_time;
    }

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isStatus() {
        return status;
    }

    public boolean isSubscription_status() {
        return subscription_status;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLogin_time(String login_time) {
        this.login_time = login_time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setSubscription_status(boolean subscription_status) {
        this.subscription_status = subscription_status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
