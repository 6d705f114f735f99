// Stand-in for the Pangle app downloader: an empty activity, named only as a class.
package com.ss.android.downloadlib.activity;

import android.app.Activity;

public class JumpKllkActivity extends Activity {
}
