package org.cocos2dx.javascript;

/**
 * One local notification: shown at firstTime (ms since the epoch) with id type; a tap opens
 * activityClass with param.
 */
public class NotifyObject {
	public String title;
	public String subText;
	public Class<?> activityClass;
	public String param;
	public int type;
	public String content;
	public long firstTime;
}
