// Stand-in for the LeanCloud SDK's AVObject: one row of a cloud class (objectId plus string fields),
// Parcelable, with a JSON text form that parseAVObject reads back. Not the real SDK.
package com.avos.avoscloud;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Field values sit in one insertion-ordered map, which both the JSON text form and the Parcel form
 * carry as a JSON string. parseAVObject and the Parcel creator rebuild instances by reflection:
 * the first through the registered class's no-argument constructor, the second through the
 * subclass's own Parcel constructor, so each subclass has to keep both constructors.
 */
public class AVObject implements Parcelable {
    private static final Map<String, Class<? extends AVObject>> subclasses = new HashMap<>();

    String objectId;
    final Map<String, Object> data = new LinkedHashMap<>();

    public AVObject() {
    }

    protected AVObject(Parcel in) {
        objectId = in.readString();
        putAll(in.readString());
    }

    static String classNameOf(Class<?> clazz) {
        AVClassName name = clazz.getAnnotation(AVClassName.class);
        return name != null ? name.value() : clazz.getSimpleName();
    }

    public static void registerSubclass(Class<? extends AVObject> clazz) {
        subclasses.put(classNameOf(clazz), clazz);
    }

    public static <T extends AVObject> AVQuery<T> getQuery(Class<T> clazz) {
        return new AVQuery<T>(classNameOf(clazz), clazz);
    }

    public static AVObject parseAVObject(String text) throws Exception {
        JSONObject json = new JSONObject(text);
        Class<? extends AVObject> clazz = subclasses.get(json.getString("className"));
        if (clazz == null) {
            throw new AVException(0, "Unregistered class " + json.getString("className"));
        }
        AVObject object = newInstance(clazz);
        object.objectId = json.optString("objectId", null);
        object.putAll(json.getJSONObject("serverData").toString());
        return object;
    }

    static <T extends AVObject> T newInstance(Class<T> clazz) throws Exception {
        Constructor<T> constructor = clazz.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    void putAll(String json) {
        try {
            JSONObject fields = new JSONObject(json);
            for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
                String key = keys.next();
                data.put(key, fields.get(key));
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String getObjectId() {
        return objectId;
    }

    public String getString(String key) {
        Object value = data.get(key);
        return value == null ? null : value.toString();
    }

    public void put(String key, Object value) {
        data.put(key, value);
    }

    @Override
    public String toString() {
        try {
            JSONObject json = new JSONObject();
            json.put("className", classNameOf(getClass()));
            json.put("objectId", objectId);
            json.put("serverData", new JSONObject(data));
            return json.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getClass().getName());
        dest.writeString(objectId);
        dest.writeString(new JSONObject(data).toString());
    }

    public static class AVObjectCreator implements Parcelable.Creator<AVObject> {
        public static final AVObjectCreator instance = new AVObjectCreator();

        @Override
        public AVObject createFromParcel(Parcel in) {
            try {
                Class<?> clazz = Class.forName(in.readString(), true, AVObject.class.getClassLoader());
                Constructor<?> constructor = clazz.getDeclaredConstructor(Parcel.class);
                constructor.setAccessible(true);
                return (AVObject) constructor.newInstance(in);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public AVObject[] newArray(int size) {
            return new AVObject[size];
        }
    }
}
