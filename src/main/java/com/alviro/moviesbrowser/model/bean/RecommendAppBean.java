package com.alviro.moviesbrowser.model.bean;

/**
 * A recommended application from the backend: its id, banner cover and APK address.
 */
public class RecommendAppBean {
    private String id;
    private String coverUrl;
    private String downloadUrl;

    public String getId() {
        return id;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
