package com.gamesdk.invite;

import android.content.Context;

import java.io.IOException;
import java.util.zip.ZipFile;

public class InviteSignUtil {
	/**
	 * The invite mark that distribution writes into the installed APK: the APK's zip comment, or ""
	 * when it has none or can't be read.
	 */
	public static String getSign(Context context) {
		try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
			String comment = apk.getComment();
			return comment == null ? "" : comment;
		} catch (IOException e) {
			return "";
		}
	}
}
