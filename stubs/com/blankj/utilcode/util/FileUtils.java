// Replacement for utilcode's FileUtils (com.blankj.utilcode.util): the served utilcode 1.30.7 has
// no public deleteFile(String), which the app calls, so this class stands in for the library's own,
// written for this project. Besides the app's calls it keeps the members that utilcode 1.30.7's
// FileIOUtils reaches through UtilsBridge to write files.
package com.blankj.utilcode.util;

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
}
