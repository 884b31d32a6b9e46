package com.norvitra.library.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class GenericUtil {

    /**
     * Builds an instance of the index-th type argument of obj's generic superclass. Gives null when
     * the superclass is used raw or the argument cannot be instantiated (an interface, say).
     */
    public static Object getGenericClass(Object obj, int index) {
        Type type = obj.getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type argument = ((ParameterizedType) type).getActualTypeArguments()[index];
        if (!(argument instanceof Class)) {
            return null;
        }
        try {
            return ((Class<?>) argument).newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            return null;
        }
    }
}
