// Stand-in for the Facebook SDK's AppEventsConstants: the event and parameter names the app sends.
package com.facebook.appevents;

public class AppEventsConstants {
	public static final String EVENT_NAME_INITIATED_CHECKOUT = "fb_mobile_initiated_checkout";
	public static final String EVENT_PARAM_CONTENT_ID = "fb_content_id";
	public static final String EVENT_PARAM_CONTENT_TYPE = "fb_content_type";
	public static final String EVENT_PARAM_NUM_ITEMS = "fb_num_items";
	public static final String EVENT_PARAM_PAYMENT_INFO_AVAILABLE = "fb_payment_info_available";
	public static final String EVENT_PARAM_CURRENCY = "fb_currency";
}
