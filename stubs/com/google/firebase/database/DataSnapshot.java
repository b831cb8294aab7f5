// Stands in for the Firebase Realtime Database client: one node of the JSON tree (or a query's
// ordered children), with getValue filling a model's fields from the keys of the same name.
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataSnapshot {
    // Keys that are integers come first, in number order, then the rest in string order.
    private static final Comparator<String> KEY_ORDER = Comparator.comparing(
            k -> k.matches("0|-?[1-9]\\d{0,8}") ? (Object) Integer.valueOf(k) : k, DataSnapshot::compare);

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> list = new ArrayList<>();
        for (Object child : children(value).values()) list.add(new DataSnapshot(child));
        return list;
    }

    public <T> T getValue(Class<T> type) {
        if (value == null) return null;
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = constructor.newInstance();
            Map<String, Object> fields = children(value);
            for (Field f : type.getDeclaredFields()) {
                Object v = fields.get(f.getName());
                if (v == null) continue;
                f.setAccessible(true);
                f.set(model, f.getType() == String.class ? String.valueOf(v) : v);
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot build " + type.getName(), e);
        }
    }

    /** The children of a node in key order (a query's map keeps its own order); none for a leaf. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> children(Object node) {
        if (node instanceof Map) return (Map<String, Object>) node;
        Map<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (node instanceof JSONObject) {
            for (Iterator<String> keys = ((JSONObject) node).keys(); keys.hasNext(); ) {
                String k = keys.next();
                Object v = ((JSONObject) node).opt(k);
                if (v != JSONObject.NULL) map.put(k, v);
            }
        } else if (node instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) node).length(); i++) {
                Object v = ((JSONArray) node).opt(i);
                if (v != JSONObject.NULL) map.put(String.valueOf(i), v);
            }
        }
        return map;
    }

    /** Orders values as the database does: missing, booleans, numbers, strings, then the rest. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return ra - rb;
        if (ra == 2) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        return ra == 1 || ra == 3 ? ((Comparable) a).compareTo(b) : 0;
    }

    private static int rank(Object v) {
        return v == null ? 0 : v instanceof Boolean ? 1 : v instanceof Number ? 2 : v instanceof String ? 3 : 4;
    }
}
