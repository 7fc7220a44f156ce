/* Stand-in for com.blankj.utilcode.utils.FileUtils. */
package com.blankj.utilcode.utils;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    public static boolean isFileExists(String filePath) {
        return filePath != null && new File(filePath).exists();
    }

    public static boolean createOrExistsDir(String dirPath) {
        // A null path throws here, where the library returns false.
        File dir = new File(dirPath);
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }
}
