// Stand-in for the Pangle ad SDK: an empty activity, named only as a class.
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;

public class Stub_Standard_Landscape_Activity extends Activity {
}
