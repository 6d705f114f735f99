package com.velvovan.cytero_utils_library;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class KbFileUtil {

    /**
     * Creates the directory if needed; returns it, or null when it cannot be created.
     */
    public static File createDir(File dir) {
        // isDirectory is checked first because mkdirs returns false for an existing directory. A
        // plain file at the path gives null.
        return dir.isDirectory() || dir.mkdirs() ? dir : null;
    }

    /**
     * The app's external cache directory, or its internal cache when there is no external storage.
     */
    public static String getAppCacheDirPath() {
        // Needs KbBase.init first.
        File dir = KbBase.sApp.getExternalCacheDir();
        return (dir != null ? dir : KbBase.sApp.getCacheDir()).getAbsolutePath();
    }

    /**
     * With scoped storage only the app's own directories are writable: a parent path inside them is
     * kept, any other is replaced by the app's external Pictures directory.
     */
    public static String getAdaptedImgPath(String parentPath, Context context) {
        File files = context.getExternalFilesDir(null);
        // The parents are the app's external and internal data roots, so any subfolder of either
        // counts. The match is by string prefix. Without external storage the path is kept as is.
        if (files == null || parentPath.startsWith(files.getParent())
                || parentPath.startsWith(context.getFilesDir().getParent())) {
            return parentPath;
        }
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
    }

    /**
     * A time-stamped file name, e.g. ".jpeg" gives "20240305_101530_123.jpeg".
     */
    public static String createFileName(String suffix) {
        // Two calls in the same millisecond give the same name.
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.getDefault()).format(new Date()) + suffix;
    }
}
