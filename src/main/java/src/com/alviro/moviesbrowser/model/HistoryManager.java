/*
 * Stores browsing history as one string under the history key, newest first and capped at max
 * entries. Each operation reads the whole list through n.a().b and c_2.a, changes it in memory and
 * writes it all back.
 */
package com.alviro.moviesbrowser.model;

import android.text.TextUtils;

import com.blankj.utilcode.util.c_2;
import com.blankj.utilcode.util.n;
import com.google.gson.reflect.TypeToken;
import com.alviro.moviesbrowser.model.bean.HistoryBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HistoryManager {

    public static final String history = "history";
    public static final int max = 50;

    public static void addHistory(HistoryBean bean) {
        List<HistoryBean> list = getHistory();
        // Only a repeat of the newest entry is skipped; an older occurrence of the same URL is
        // added again, so visiting A, B, A stores A, B, A newest first.
        if (list.size() > 0 && TextUtils.equals(list.get(0)
                .getUrl(), bean.getUrl())) {
            return;
        }
        list.add(0, bean);
        // With 50 stored, the new entry makes 51, and removing the last (oldest) item brings the
        // list back to 50.
        if (list.size() > max) {
            list.remove(list.size() - 1);
        }
        saveHistory(list);
    }

    /**
     * 改变网址旁边的图标
     *
     * @param url  网址
     * @param icon 图标地址
     */
    public static void changeIcon(String url, String icon) {
        List<HistoryBean> list = getHistory();
        // Every entry with this URL gets the icon, since duplicates are allowed, and the list is
        // saved even when nothing matched.
        for (HistoryBean item : list) {
            if (TextUtils.equals(item.getUrl(), url)) {
                item.setIcon(icon);
            }
        }
        saveHistory(list);
    }

    public static void clear() {
        saveHistory(new ArrayList<HistoryBean>());
    }

    public static List<HistoryBean> getHistory() {
        String json = n.a()
                .b(history);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        Type type = new TypeToken<List<HistoryBean>>() {
        }.getType();
        List<HistoryBean> list = c_2.a(json, type);
        return list == null ? new ArrayList<HistoryBean>() : list;
    }

    private static void saveHistory(List<HistoryBean> list) {
        String json = c_2.a(list);
        n.a()
                .b(history, json);
    }

    /**
     * Returns the first (newest) entry with the URL, or null when nothing is stored, no list is
     * produced, or no entry matches.
     */
    public static HistoryBean getHistory(String url) {
        String json = n.a()
                .b(history);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        Type type = new TypeToken<List<HistoryBean>>() {
        }.getType();
        List<HistoryBean> list = c_2.a(json, type);
        if (list == null) {
            return null;
        }
        for (HistoryBean item : list) {
            if (TextUtils.equals(item.getUrl(), url)) {
                return item;
            }
        }
        return null;
    }

}
