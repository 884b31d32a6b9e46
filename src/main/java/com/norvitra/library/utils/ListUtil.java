/*
 * Treats a null list and an empty list alike as empty.
 */
package com.norvitra.library.utils;

import java.util.List;

public class ListUtil {

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
