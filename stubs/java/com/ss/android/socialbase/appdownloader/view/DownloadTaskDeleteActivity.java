// Stand-in for the Pangle app downloader: an empty activity, named only as a class.
package com.ss.android.socialbase.appdownloader.view;

import android.app.Activity;

public class DownloadTaskDeleteActivity extends Activity {
}
