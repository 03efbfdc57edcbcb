// Stand-in for the Cocos2d-x engine's web view helper: the web views are made by the game's
// scripts, which are not part of this project, so it holds none and can never go back.
package org.cocos2dx.lib;

import android.content.Intent;

public class Cocos2dxWebViewHelper {
	public static int getLastTag() {
		return -1;
	}

	public static boolean canGoBackQuick(int index) {
		return false;
	}

	public static void goBack(int index) {
	}

	public static void handlerActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
