// Stand-in for the Cocos2d-x script bridge: there is no script engine here, so each script call
// is logged under the tag "JSBridge" to show what the scripts would get.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
	public static final String TAG = "JSBridge";

	public static int evalString(String value) {
		Log.i(TAG, value);
		return 0;
	}
}
