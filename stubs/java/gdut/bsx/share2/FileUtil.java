// Stand-in for Share2 FileUtil: a shareable Uri for a file (the app's FileProvider from API 24).
package gdut.bsx.share2;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileUtil {
    public static Uri getFileUri(Context context, String shareContentType, File file) {
        if (Build.VERSION.SDK_INT < 24) return Uri.fromFile(file);
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
    }
}
