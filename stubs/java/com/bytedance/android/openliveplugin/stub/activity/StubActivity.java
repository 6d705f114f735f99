// Stand-in for the Pangle live plugin: an empty activity, named only as a class.
package com.bytedance.android.openliveplugin.stub.activity;

import android.app.Activity;

public class StubActivity extends Activity {
}
