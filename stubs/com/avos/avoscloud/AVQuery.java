// Stand-in for the LeanCloud SDK's AVQuery, and for the cloud database behind it: rows of one class
// are read from a local JSON file (system property leancloud.data, default
// stubs/leancloud-data.json), filtered by string equality, sorted by string comparison and limited;
// callbacks run on the main thread. Not the real SDK.
package com.avos.avoscloud;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builder calls only record state, and each background call then reads the whole data file on the
 * calling thread, so only the callback is deferred, unlike the SDK, which does its network work
 * off the main thread. A limit of -1 returns every matching row, and a condition on a missing
 * field never matches.
 */
public class AVQuery<T extends AVObject> {
    private final String className;
    private final Class<T> clazz;
    private final Map<String, String> conditions = new LinkedHashMap<>();
    private int limit = -1;
    private String orderKey;
    private boolean descending;

    AVQuery(String className, Class<T> clazz) {
        this.className = className;
        this.clazz = clazz;
    }

    public AVQuery<T> whereEqualTo(String key, Object value) {
        // Values are compared as text, so whereEqualTo(key, 5) matches a stored "5".
        conditions.put(key, String.valueOf(value));
        return this;
    }

    public AVQuery<T> limit(int limit) {
        this.limit = limit;
        return this;
    }

    public AVQuery<T> orderByAscending(String key) {
        orderKey = key;
        descending = false;
        return this;
    }

    public AVQuery<T> orderByDescending(String key) {
        orderKey = key;
        descending = true;
        return this;
    }

    public void getFirstInBackground(final GetCallback<T> callback) {
        T first = null;
        AVException error = null;
        try {
            List<T> rows = find(1);
            first = rows.isEmpty() ? null : rows.get(0);
        } catch (Exception e) {
            error = toAVException(e);
        }
        final T object = first;
        final AVException e = error;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.done(object, e);
            }
        });
    }

    public void findInBackground(final FindCallback<T> callback) {
        List<T> rows = null;
        AVException error = null;
        try {
            rows = find(limit);
        } catch (Exception e) {
            error = toAVException(e);
        }
        final List<T> list = rows;
        final AVException e = error;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.done(list, e);
            }
        });
    }

    private static AVException toAVException(Exception e) {
        AVException error = new AVException(0, e.toString());
        error.initCause(e);
        return error;
    }

    private List<T> find(int max) throws Exception {
        String path = System.getProperty("leancloud.data", "stubs/leancloud-data.json");
        JSONObject database = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), "UTF-8"));
        JSONArray table = database.optJSONArray(className);
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; table != null && i < table.length(); i++) {
            JSONObject row = table.getJSONObject(i);
            boolean matches = true;
            for (Map.Entry<String, String> condition : conditions.entrySet()) {
                matches &= condition.getValue().equals(row.optString(condition.getKey(), null));
            }
            if (matches) {
                rows.add(row);
            }
        }
        if (orderKey != null) {
            Collections.sort(rows, new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    int order = a.optString(orderKey).compareTo(b.optString(orderKey));
                    return descending ? -order : order;
                }
            });
        }
        List<T> result = new ArrayList<>();
        for (JSONObject row : rows) {
            if (max >= 0 && result.size() >= max) {
                break;
            }
            T object = AVObject.newInstance(clazz);
            for (Iterator<String> keys = row.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (key.equals("objectId")) {
                    object.objectId = row.getString(key);
                } else {
                    object.put(key, row.get(key));
                }
            }
            result.add(object);
        }
        return result;
    }
}
