/*
 * Lists the search engines, each with an id, a display name and a query URL template in which %s
 * takes the search text. Lookups by id or by name fall back to the Baidu constant (id 1) when
 * nothing matches.
 */
package com.alviro.moviesbrowser.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public enum SearchEngine {
    Baidu(1, "Baidu", "https://m.baidu.com/s?wd=%s"),
    SouGou(2, "Sougou", "https://wap.sogou.com/web/searchList.jsp?keyword=%s"),
    SS360(3, "360", "https://m.so.com/s?q=%s");

    private int id;
    private String name;
    private String url;

    SearchEngine(int id, String name, String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }

    /**
     * An unknown id such as 0 returns Baidu rather than null.
     */
    public static SearchEngine getEngine(int id) {
        for (SearchEngine engine : values()) {
            if (engine.getId() == id) {
                return engine;
            }
        }
        return Baidu;
    }

    /**
     * Matches the display name exactly, so "360" maps to 3 and an unmatched name gives 1.
     */
    public static int getEngineId(String name) {
        for (SearchEngine engine : values()) {
            if (TextUtils.equals(engine.getName(), name)) {
                return engine.getId();
            }
        }
        return Baidu.getId();
    }

    /**
     * Names come in declaration order, so list position i holds the name of values()[i].
     */
    public static List<String> getValues() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < values().length; i++) {
            list.add(values()[i].getName());
        }
        return list;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
