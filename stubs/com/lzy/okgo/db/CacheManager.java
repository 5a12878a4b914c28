// Stand-in for OkGo 3.x (com.lzy.okgo.db.CacheManager): the response cache, kept in
// SharedPreferences once OkGo.init has given a context (in memory before that).
// Written for this project from the app's calls.
package com.lzy.okgo.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.lzy.okgo.OkGo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();
    private final Map<String, String> memory = new ConcurrentHashMap<>();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        Context c = OkGo.getInstance().getContext();
        return c == null ? null : c.getSharedPreferences("okgo_cache", Context.MODE_PRIVATE);
    }

    /** The stored body, or null when absent or older than cacheTime millis (cacheTime < 0: never expires). */
    public String get(String key, long cacheTime) {
        SharedPreferences p = prefs();
        String entry = p != null ? p.getString(key, null) : memory.get(key);
        if (entry == null) return null;
        int nl = entry.indexOf('\n');
        long savedAt = Long.parseLong(entry.substring(0, nl));
        if (cacheTime >= 0 && System.currentTimeMillis() - savedAt > cacheTime) return null;
        return entry.substring(nl + 1);
    }

    public void put(String key, String body) {
        String entry = System.currentTimeMillis() + "\n" + body;
        SharedPreferences p = prefs();
        if (p != null) {
            p.edit().putString(key, entry).apply();
        } else {
            memory.put(key, entry);
        }
    }

    /** Removes every stored response. */
    public boolean clear() {
        memory.clear();
        SharedPreferences p = prefs();
        return p == null || p.edit().clear().commit();
    }
}
