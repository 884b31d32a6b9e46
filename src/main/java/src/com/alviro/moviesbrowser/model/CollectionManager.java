/*
 * Keeps the collected HistoryBean entries as a single string under the collect key, read through
 * n.a().b and converted with c_2.a. Each change reads the whole list, edits it in memory and
 * writes all of it back.
 */
package com.alviro.moviesbrowser.model;

import android.text.TextUtils;

import com.blankj.utilcode.util.c_2;
import com.blankj.utilcode.util.n;
import com.blankj.utilcode.util.s;
import com.google.gson.reflect.TypeToken;
import com.alviro.moviesbrowser.R;
import com.alviro.moviesbrowser.model.bean.HistoryBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CollectionManager {

    public static final String collect = "collect";

    public static void addCollection(HistoryBean bean) {
        List<HistoryBean> list = getCollection();
        // A URL already present anywhere in the list stops the add: s.a gets the already-collected
        // string resource and nothing is saved.
        if (list.size() > 0) {
            for (HistoryBean item : list) {
                if (TextUtils.equals(item.getUrl(), bean.getUrl())) {
                    s.a(R.string.main_collect_existent);
                    return;
                }
            }
        }
        // New entries go to the front, and the list has no size cap.
        list.add(0, bean);
        saveCollection(list);
    }

    public static void clear() {
        saveCollection(new ArrayList<HistoryBean>());
    }

    public static List<HistoryBean> getCollection() {
        String json = n.a()
                .b(collect);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        Type type = new TypeToken<List<HistoryBean>>() {
        }.getType();
        List<HistoryBean> list = c_2.a(json, type);
        return list == null ? new ArrayList<HistoryBean>() : list;
    }

    private static void saveCollection(List<HistoryBean> list) {
        String json = c_2.a(list);
        n.a()
                .b(collect, json);
    }

}
