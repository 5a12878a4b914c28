// Stand-in for OkGo 3.x (com.lzy.okgo.cache.CacheMode): how a request uses the response cache.
// Written for this project from the app's calls.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Network only, nothing stored. */
    DEFAULT,
    /** Network only, nothing stored. */
    NO_CACHE,
    /** Network first; on failure the stored body goes to onCacheSuccess. */
    REQUEST_FAILED_READ_CACHE,
    /** A stored, unexpired body goes to onCacheSuccess alone; otherwise the network. */
    IF_NONE_CACHE_REQUEST,
    /** A stored body goes to onCacheSuccess, then the network to onSuccess/onError. */
    FIRST_CACHE_THEN_REQUEST
}
