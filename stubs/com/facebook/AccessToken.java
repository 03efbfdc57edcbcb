// Stand-in for the Facebook SDK's AccessToken: a signed-in user's token. No Facebook account can
// sign in here, so only a caller's own setCurrentAccessToken sets one.
package com.facebook;

import java.util.Date;

public class AccessToken {
	private static AccessToken currentAccessToken;

	private final String userId;
	private final Date expires;

	public AccessToken(String userId, Date expires) {
		this.userId = userId;
		this.expires = expires;
	}

	public static AccessToken getCurrentAccessToken() {
		return currentAccessToken;
	}

	public static void setCurrentAccessToken(AccessToken accessToken) {
		currentAccessToken = accessToken;
	}

	public String getUserId() {
		return userId;
	}

	public boolean isExpired() {
		return !new Date().before(expires);
	}
}
