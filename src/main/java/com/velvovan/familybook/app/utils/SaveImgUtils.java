/*
 * Writes bitmaps into the shared MediaStore image collection and returns the content Uri of the
 * new row. It can also create an empty row for a caller to fill. Every path first inserts a row of
 * ContentValues through the ContentResolver, then opens an output stream on the returned Uri and
 * compresses the bitmap into it at quality 100. It ends with closeOs, which flushes and closes the
 * stream. Failures are printed and turned into a null result rather than thrown.
 */
package com.velvovan.familybook.app.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.velvovan.familybook.app.base_path.BasePathType;
import com.velvovan.cytero_utils_library.KbFileUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SaveImgUtils {

    public static Uri saveSignImg_png(Context context, String name, Bitmap bm) {
        return saveSignImage(context, name, bm, "image/png");
    }

    public static Uri saveSignImg_jpeg(Context context, String name, Bitmap bm) {
        return saveSignImage(context, name, bm, "image/jpeg");
    }

    /**
     * The type string picks both the stored MIME type and the encoder: only the exact string
     * "image/png" gives PNG output, and any other value is written as JPEG.
     */
    public static Uri saveSignImage(Context context, String name, Bitmap bm, String type) {
        Uri uri = null;
        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.Media.TITLE, name);
        image.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        image.put(MediaStore.Images.Media.MIME_TYPE, type);
        image.put(MediaStore.Images.Media.WIDTH, bm.getWidth());
        image.put(MediaStore.Images.Media.HEIGHT, bm.getHeight());
        image.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis());
        image.put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis());
        // From Android Q on, the file location is given as a RELATIVE_PATH under DCIM in a fixed
        // subfolder. Older versions instead need an absolute file path in the DATA column, built
        // here from the app's picture directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            image.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "家庭记账本");
            image.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        } else {
            image.put(MediaStore.MediaColumns.DATA, new File(BasePathType.PICTURE_DIR.getPath(context), name).getAbsolutePath());
        }
        ContentResolver cr = context.getContentResolver();
        // insert may return null. In that case no stream is opened and nothing is written or
        // broadcast, and the method returns null.
        uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);

        BufferedOutputStream os = null;

        try {
            if (uri != null) {
                OutputStream os_ = cr.openOutputStream(uri);
                if (os_ != null) {
                    os = new BufferedOutputStream(os_);
                    if ("image/png".equals(type)) {
                        bm.compress(Bitmap.CompressFormat.PNG, 100, os);
                    } else {
                        bm.compress(Bitmap.CompressFormat.JPEG, 100, os);
                    }
                    os.flush();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            closeOs(os);
        }
        // The media-scanner broadcast is sent only from this method, so images saved through
        // saveCacheImg are not announced this way.
        if (uri != null)
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        return uri;
    }

    /**
     * Saves a JPEG under a name generated by KbFileUtil. It always uses the DATA column pointing
     * into the app's temp picture directory, whatever the Android version, and returns the Uri, or
     * null on a write error.
     */
    public static Uri saveCacheImg(Context context, Bitmap bm) {
        Uri uri = null;

        ContentValues image = new ContentValues();
        String name = KbFileUtil.createFileName(".jpeg");
        image.put(MediaStore.Images.Media.TITLE, name);
        image.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        image.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        image.put(MediaStore.Images.Media.DATA, new File(BasePathType.TEMP_PIC_Dir.getPath(context), name).getAbsolutePath());
        ContentResolver cr = context.getContentResolver();
        uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);


        BufferedOutputStream os = null;
        try {
            if (uri != null) {
                OutputStream os_ = cr.openOutputStream(uri);
                if (os_ != null) {
                    os = new BufferedOutputStream(os_);

                    bm.compress(Bitmap.CompressFormat.JPEG, 100, os);
                    os.flush();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            closeOs(os);
        }
        return uri;
    }

    /**
     * Only inserts a JPEG row pointing into the temp picture directory and returns its Uri,
     * possibly null. No bytes are written, so the caller must open the Uri and write the image
     * itself.
     */
    public static Uri getImgCachePath(Context context, String name) {
        Uri uri = null;

        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.Media.TITLE, name);
        image.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        image.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        image.put(MediaStore.Images.Media.DATA, new File(BasePathType.TEMP_PIC_Dir.getPath(context), name).getAbsolutePath());
        ContentResolver cr = context.getContentResolver();
        uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        return uri;
    }

    /**
     * Flushes before closing, and closes even when the flush fails; IO errors are only printed, so
     * callers cannot tell a failed close.
     */
    private static void closeOs(OutputStream os) {
        if (os != null) {
            try {
                try {
                    os.flush();
                } finally {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Closes an input stream if it is non-null, printing any IOException instead of passing it on.
     */
    private static void closeIs(InputStream is) {
        if (is != null) {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
