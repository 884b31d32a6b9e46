package com.alviro.moviesbrowser.model.bean;

/**
 * A visited or collected page: title, address, icon file path and the time in milliseconds.
 */
public class HistoryBean {
    private String title;
    private String url;
    private String icon;
    private long time;

    public HistoryBean(String title, String url, String icon, long time) {
        this.title = title;
        this.url = url;
        this.icon = icon;
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
