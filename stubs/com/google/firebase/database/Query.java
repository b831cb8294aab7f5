// Stands in for the Firebase Realtime Database client. Each added listener reads the JSON file
// named by the system property firebase.database (default stubs/firebase-database.json), walks to
// the path, orders and filters the children, and gets the snapshot on the main thread after the
// call returns, unless it was removed before then. The file is read once, so no later change comes.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class Query {
    private static final Set<ValueEventListener> ATTACHED = Collections.newSetFromMap(new IdentityHashMap<>());
    final String path, orderKey, equalValue;
    final boolean filtered;

    Query(String path, String orderKey, boolean filtered, String equalValue) {
        this.path = path;
        this.orderKey = orderKey;
        this.filtered = filtered;
        this.equalValue = equalValue;
    }

    public Query orderByChild(String key) {
        return new Query(path, key, filtered, equalValue);
    }

    public Query equalTo(String value) {
        return new Query(path, orderKey, true, value);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        ATTACHED.add(listener);
        read(listener, true);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        read(listener, false);
    }

    public void removeEventListener(ValueEventListener listener) {
        ATTACHED.remove(listener);
    }

    private void read(ValueEventListener listener, boolean whileAttached) {
        String file = System.getProperty("firebase.database", "stubs/firebase-database.json");
        Runnable delivery;
        try {
            Object node = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            for (String segment : path.split("/"))
                if (!segment.isEmpty() && node != null) node = DataSnapshot.children(node).get(segment);
            if (orderKey != null && node != null) {
                List<Map.Entry<String, Object>> entries = new ArrayList<>(DataSnapshot.children(node).entrySet());
                entries.sort((a, b) -> DataSnapshot.compare(
                        DataSnapshot.children(a.getValue()).get(orderKey), DataSnapshot.children(b.getValue()).get(orderKey)));
                Map<String, Object> kept = new LinkedHashMap<>();
                for (Map.Entry<String, Object> e : entries) {
                    Object v = DataSnapshot.children(e.getValue()).get(orderKey);
                    // The child is compared by its string form, so a numeric 1 matches
                    // equalTo("1") here. The Firebase client, which compares by type, matches only
                    // a string child.
                    if (!filtered || Objects.equals(equalValue, v == null ? null : String.valueOf(v)))
                        kept.put(e.getKey(), e.getValue());
                }
                node = kept.isEmpty() ? null : kept;
            }
            DataSnapshot snapshot = new DataSnapshot(node);
            delivery = () -> listener.onDataChange(snapshot);
        } catch (IOException | JSONException e) {
            DatabaseError error = new DatabaseError("cannot read " + file + ": " + e);
            delivery = () -> listener.onCancelled(error);
        }
        Runnable read = delivery;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!whileAttached || ATTACHED.contains(listener)) read.run();
        });
    }
}
