/*
 * Caches the chosen search engine id in a static field, persisted through n.a(enginie) under the
 * enginie key; 0 means not yet loaded.
 */
package com.alviro.moviesbrowser.model;

import com.blankj.utilcode.util.n;

public class SearchEngineManager {

    private static int sId;
    private static final String enginie = "enginie";

    public static int getEngine() {
        if (sId != 0) {
            return sId;
        }
        sId = n.a(enginie)
                .b(enginie, 0);
        // A stored or default 0 is replaced by Baidu's id, which is also written back.
        if (sId == 0) {
            sId = SearchEngine.Baidu.getId();
            saveEngine(sId);
        }
        return sId;
    }

    public static void saveEngine(int sid) {
        SearchEngineManager.sId = sid;
        n.a(enginie)
                .c(enginie, sid);
    }
}
