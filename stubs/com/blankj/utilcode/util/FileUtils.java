// Replacement for utilcode's FileUtils (com.blankj.utilcode.util): the served utilcode 1.30.7 has
// no public deleteFile(String), which the app calls, so this class stands in for the library's own,
// written for this project. Besides the app's calls it keeps the members that the rest of utilcode
// 1.30.7 reaches through UtilsBridge (FileIOUtils writes files through them).
package com.blankj.utilcode.util;

import android.content.Intent;
import android.net.Uri;
import android.os.StatFs;

import java.io.File;
import java.io.IOException;

public final class FileUtils {

    private FileUtils() {
    }

    public static File getFileByPath(String filePath) {
        return filePath == null || filePath.trim().isEmpty() ? null : new File(filePath);
    }

    public static boolean isFileExists(String filePath) {
        return isFileExists(getFileByPath(filePath));
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /** Renames the file in its folder; false when it's missing or the name is taken. */
    public static boolean rename(String filePath, String newName) {
        File file = getFileByPath(filePath);
        if (file == null || !file.exists() || newName == null || newName.isEmpty()) {
            return false;
        }
        if (newName.equals(file.getName())) {
            return true;
        }
        File newFile = new File(file.getParent(), newName);
        return !newFile.exists() && file.renameTo(newFile);
    }

    public static boolean deleteFile(String filePath) {
        File file = getFileByPath(filePath);
        return file != null && (!file.exists() || (file.isFile() && file.delete()));
    }

    public static boolean createOrExistsDir(File file) {
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }

    public static boolean createOrExistsFile(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return file.isFile();
        }
        if (!createOrExistsDir(file.getParentFile())) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean createFileByDeleteOldFile(File file) {
        if (file == null || (file.exists() && !file.delete())) {
            return false;
        }
        return createOrExistsFile(file);
    }

    public static boolean deleteAllInDir(File dir) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory() ? !(deleteAllInDir(f) && f.delete()) : !f.delete()) {
                    return false;
                }
            }
        }
        return true;
    }

    public static void notifySystemToScan(File file) {
        if (file != null && file.exists()) {
            Utils.getApp().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
    }

    public static long getFsTotalSize(String anyPathInFs) {
        StatFs statFs = new StatFs(anyPathInFs);
        return statFs.getBlockSizeLong() * statFs.getBlockCountLong();
    }

    public static long getFsAvailableSize(String anyPathInFs) {
        StatFs statFs = new StatFs(anyPathInFs);
        return statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
    }
}
