// Stand-in for Tray (net.grandcentrix.tray.TrayPreferences): a named, versioned key/value store,
// kept here in SharedPreferences named after the module. Values are stored as text, so a number
// can be read back with any of the number getters. Written for this project from the app's calls.
package net.grandcentrix.tray;

import android.content.Context;
import android.content.SharedPreferences;

public class TrayPreferences {
    private final SharedPreferences prefs;

    public TrayPreferences(Context context, String module, int version) {
        Context app = context.getApplicationContext();
        prefs = (app != null ? app : context).getSharedPreferences(module, Context.MODE_PRIVATE);
    }

    /** Stores the value (null removes the key); true when it reached the disk. */
    public boolean put(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public boolean put(String key, int value) {
        return put(key, String.valueOf(value));
    }

    public boolean put(String key, float value) {
        return put(key, String.valueOf(value));
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        String v = prefs.getString(key, null);
        return v == null ? defaultValue : Integer.parseInt(v);
    }

    public float getFloat(String key, float defaultValue) {
        String v = prefs.getString(key, null);
        return v == null ? defaultValue : Float.parseFloat(v);
    }

    public boolean remove(String key) {
        return prefs.edit().remove(key).commit();
    }
}
