package com.alviro.moviesbrowser.model.bean;

/**
 * A site in the home grid, read from res/raw/recommend_sites.json.
 */
public class RecommendSiteBean {
    private String name;
    private String url;
    private String imgUrl;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
