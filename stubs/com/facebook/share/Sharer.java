// Stand-in for the Facebook SDK's Sharer: Result is what a successful share gives.
package com.facebook.share;

public interface Sharer {
	class Result {
	}
}
