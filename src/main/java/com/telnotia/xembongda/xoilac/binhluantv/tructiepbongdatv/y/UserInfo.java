package com.telnotia.xembongda.xoilac.binhluantv.tructiepbongdatv.y;

public class UserInfo {
    @d.c.f.x.c_2("email")
    @d.c.f.x.a_2
    private String email;
    @d.c.f.x.c_2("login_time")
    @d.c.f.x.a_2
    private String login_time;
    @d.c.f.x.c_2("name")
    @d.c.f.x.a_2
    private String name;
    @d.c.f.x.c_2("status")
    @d.c.f.x.a_2
    private boolean status;
    @d.c.f.x.c_2("subscription_status")
    @d.c.f.x.a_2
    private boolean subscription_status;
    @d.c.f.x.c_2("user_id")
    @d.c.f.x.a_2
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
