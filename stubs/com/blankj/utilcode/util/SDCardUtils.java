// Replacement for utilcode's SDCardUtils (com.blankj.utilcode.util): the served utilcode 1.30.7
// no longer has the getSDCardPaths()/isSDCardEnable() that the app calls, so this class stands in
// for the library's own, written for this project. It keeps the one member the rest of utilcode
// 1.30.7 uses (isSDCardEnableByEnvironment, from UtilsBridge).
package com.blankj.utilcode.util;

import android.os.Environment;

import java.util.ArrayList;
import java.util.List;

public final class SDCardUtils {

    private SDCardUtils() {
    }

    public static boolean isSDCardEnableByEnvironment() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isSDCardEnable() {
        return !getSDCardPaths().isEmpty();
    }

    /** The paths of the mounted external storages, the primary one first. */
    public static List<String> getSDCardPaths() {
        List<String> paths = new ArrayList<>();
        if (isSDCardEnableByEnvironment()) {
            paths.add(Environment.getExternalStorageDirectory().getAbsolutePath());
        }
        return paths;
    }
}
