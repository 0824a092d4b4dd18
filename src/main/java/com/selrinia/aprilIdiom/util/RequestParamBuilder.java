/*
 * Flattens a request into a string-keyed map by reflection, walking from the concrete class up
 * toward Object.
 */
package com.selrinia.aprilIdiom.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * 请求对象转参数 Map：对象自身（含父类）的非静态字段，null 不放入；Map 原样复制
 */
public class RequestParamBuilder {

    public static HashMap<String, Object> toMap(Object req) {
        HashMap<String, Object> map = new HashMap<>();
        if (req == null) {
            return map;
        }
        if (req instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) req).entrySet()) {
                // Keys are converted with String.valueOf, so a null key becomes "null"; values are
                // copied as they are, nulls included.
                map.put(String.valueOf(e.getKey()), e.getValue());
            }
            return map;
        }
        for (Class<?> c = req.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                // Transient and synthetic fields are skipped too. Subclasses are read first, so
                // the containsKey check lets a subclass field hide a superclass field of the same
                // name.
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic() || map.containsKey(f.getName())) {
                    continue;
                }
                try {
                    f.setAccessible(true);
                    Object value = f.get(req);
                    if (value != null) {
                        map.put(f.getName(), value);
                    }
                } catch (IllegalAccessException e) {
                    // 跳过无法读取的字段
                }
            }
        }
        return map;
    }
}
