/*
 * Each constant names a working directory and implements getPath to resolve it and create it if
 * needed. Pictures go under the public DCIM folder, while temporary pictures and spreadsheets go
 * under the app cache directory.
 */
package com.velvovan.familybook.app.base_path;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.velvovan.cytero_utils_library.KbFileUtil;

import java.io.File;

public enum BasePathType {

    PICTURE_DIR {
        @Override
        public String getPath(Context context) {
            File externalStorage = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File dirFile = new File(externalStorage, "家庭记账本");
            // The mkdirs result is not checked, so the path is returned whether or not the folder
            // exists.
            dirFile.mkdirs();
            return dirFile.getAbsolutePath();
        }
    }, TEMP_PIC_Dir {
        @Override
        public String getPath(Context context) {
            File cacheDir = KbFileUtil.createDir(new File(
                    KbFileUtil.getAppCacheDirPath(),
                    "tempPictures"));
            // Returns null when createDir returns null, so callers must handle a null path.
            return cacheDir != null ? cacheDir.getAbsolutePath() : null;
        }
    }, TEMP_EXCEL_DIR {
        @Override
        public String getPath(Context context) {
            File cacheDir = null;
            String parentPath = null;
            // P is API 28, so only API 29 and above take the adapted path.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                parentPath = KbFileUtil.getAdaptedImgPath(KbFileUtil.getAppCacheDirPath(), context);
            } else {
                parentPath = KbFileUtil.getAppCacheDirPath();
            }
            cacheDir = KbFileUtil.createDir(new File(
                    parentPath,
                    "tempExcels"));
            return cacheDir != null ? cacheDir.getAbsolutePath() : null;
        }
    };

    public abstract String getPath(Context context);
}
