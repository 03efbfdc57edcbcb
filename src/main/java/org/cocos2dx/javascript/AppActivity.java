/*
 * Hosts the Cocos2d-x game activity and exposes many static methods that script code calls through
 * the static app instance. Each method reaches a platform service or third-party SDK and reports
 * back by building a script call in eval, which runs on the GL thread. onCreate must run first as
 * task root: it sets app, clears stale writable storage by version, and wires the Facebook login
 * and share callbacks. Location lookups from several providers all end in setLastLocation. Play
 * billing needs startGPBillingService before queryPurchasesJS. Web resources are copied or
 * unzipped into the writable path, guarded by a version marker file.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Proxy;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.flurry.android.FlurryAgent;
import com.gamesdk.invite.InviteSignUtil;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.cocos2dx.lib.Cocos2dxLocalStorage;
import org.cocos2dx.lib.Cocos2dxWebViewHelper;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends Cocos2dxActivity {
	/**
	 * Set in onCreate only when this activity is the task root; every static bridge method
	 * dereferences it, so calls made before that, or from a non-root instance, meet null.
	 */
	public static AppActivity app;

	private ShareDialog mShareDialog = null;

	/**
	 * Created while the activity is constructed on the main thread, so its delayed
	 * purchase-consumption runnables run on the main looper.
	 */
	private Handler handler = new Handler();
	/**
	 * Passed to consumePurchase as the type tag; with consumeImmediately a successful consume
	 * reports onGPPPurchaseOK to script.
	 */
	private final int consumeImmediately = 0;
	private final int consumeDelay = 1;

	private BillingClient billingClient;
	/**
	 * gpPayloadString and gpPayProductId hold the last values given to setGPPayParam;
	 * consumePurchase sends them with every successful purchase report, whichever purchase was
	 * consumed.
	 */
	private String gpPayloadString;
	private String gpPayProductId;

	private LoginManager loginManager;
	private CallbackManager callbackManager;

	/**
	 * Request code sent with the location permission request; onRequestPermissionsResult matches
	 * results against LOCATION_CODE, which holds the same value 34, so changing one without the
	 * other stops results from being handled.
	 */
	private final int REQUEST_PERMISSIONS_REQUEST_CODE = 34;
	private final int LOCATION_CODE = 34;

	/**
	 * Static counter that supplies increasing keys for mNotifyObjects; clearNativePush empties the
	 * map but leaves the counter, so keys run 1, 2, then 3 after a clear.
	 */
	private static int pushMessageCount = 0;
	/**
	 * Pending local notifications keyed by their type number, handed over as a whole by
	 * doNativePush.
	 */
	private Map<Integer, NotifyObject> mNotifyObjects = new HashMap<>();

	private AppEventsLogger logger = null;
	private MsgReceiver msgReceiver = null;

	private FirebaseAnalytics mFirebaseAnalytics = null;

	/**
	 * The fused client, callback and request are built lazily on first use and reused afterwards.
	 */
	private FusedLocationProviderClient mFusedLocationClient = null;
	private LocationCallback mFusedLocationCallback = null;
	private LocationRequest mFusedLocationRequest = null;

	private TencentLocationManager mTenLocationManager = null;
	private TencentLocationListenerImp mTenLocationListener = null;

	/**
	 * Created lazily by getRawLocation; rawLocationProvider holds the provider chosen on the
	 * latest call.
	 */
	private LocationManager rawLocationManager;
	private String rawLocationProvider = null;
	public LocationListener rawLocationListener = null;
	/**
	 * Most recent location from any provider, written only by setLastLocation and read by
	 * getAppLocation.
	 */
	protected Location mLastLocation;


	/**
	 * Receives the Firebase messaging token through the package-scoped broadcast registered by
	 * createFirebaseMessageReciver and hands it to the same script callback
	 * getFirebaseMessageToken uses; a missing extra arrives there as the quoted text null.
	 */
	public static class MsgReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String token = intent.getStringExtra("firebaseToken");
			AppActivity.eval("cc.vv.gameNetMgr.onGetFirebaseMessageToken", new String[]{token});
		}
	}

	/**
	 * One-shot listener: it unregisters itself on the first callback, successful or not, so each
	 * getTencentLocation call yields at most one update to script.
	 */
	public class TencentLocationListenerImp implements TencentLocationListener {
		@Override
		public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
			mTenLocationManager.removeUpdates(mTenLocationListener);

			// Any result other than ERROR_OK is dropped without telling script.
			if (error == TencentLocation.ERROR_OK) {
				// Only latitude and longitude are copied into a platform Location named after the
				// Tencent provider; accuracy and time are not carried over.
				Location location = new Location(tencentLocation.getProvider());
				location.setLatitude(tencentLocation.getLatitude());
				location.setLongitude(tencentLocation.getLongitude());
				setLastLocation("Tenc", location);
			}
		}

		@Override
		public void onStatusUpdate(String name, int status, String desc) {

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// A non-root instance stops right after super.onCreate, leaving app, storage and SDK setup
		// untouched.
		if( !isTaskRoot() ) {
			return;
		}

		hideNavigationBar();

		AppActivity.app = this;

		//init local storage
		try {
			// Local storage is opened before any read so the cache flag and version checks below
			// work; failures anywhere in this block are only printed, and startup continues.
			Cocos2dxLocalStorage.init("jsb.sqlite", "data");
			String removeCacheFlag = Cocos2dxLocalStorage.getItem("removeCacheFlag");
			// A stored removeCacheFlag of exactly "true" forces one wipe of the writable
			// directory; the flag is removed first so the wipe does not repeat on the next launch.
			if( removeCacheFlag != null
					&& removeCacheFlag.equals("true") ) {
				Cocos2dxLocalStorage.removeItem("removeCacheFlag");
				doDeleteWritableDirectory();
			} else {
				// Otherwise the writable directory is wiped when no version was saved yet or the
				// packaged base version is newer, e.g. base 1.3.0 against saved 1.2.9 compares as
				// 1. If getBaseVersion returns null, versionCompareHandle fails internally and
				// yields -1, so no wipe happens unless lastVersion is also missing.
				String lastVersion = Cocos2dxLocalStorage.getItem("lastVersion");
				String baseVersion = getBaseVersion();
				if( lastVersion == null
						|| versionCompareHandle(baseVersion, lastVersion) > 0 ) {
					doDeleteWritableDirectory();
				}
			}
		} catch(Exception e) {
				e.printStackTrace();
		}

		// Sends an initJs event through flurryEvent, using the same JSON format script code sends.
		JSONObject obj = new JSONObject();
		try {
			obj.put("evtName", "initJs");
		} catch(JSONException e) {
			e.printStackTrace();
		}
		AppActivity.flurryEvent(obj.toString());

		loginManager = LoginManager.getInstance();
		loginManager.setAuthType("rerequest");
		// The callback manager serves both the login and the share callbacks and is fed by
		// onActivityResult; initShare uses it and app, so it must stay after both are set.
		callbackManager = CallbackManager.Factory.create();
		initShare();

		LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
			@Override
			public void onSuccess(LoginResult loginResult) {
				getLoginInfo(loginResult.getAccessToken());
			}

			@Override
			public void onCancel() {
				// A cancel still counts as success when a current, unexpired token exists, so
				// script receives profile data instead of a failure.
				if (checkFBLoginStatus()) {
					getLoginInfo(AccessToken.getCurrentAccessToken());
				} else {
					evalFBLoginFailedString();
				}
			}

			@Override
			public void onError(FacebookException exception) {
				evalFBLoginFailedString();
			}
		});

		//init
		Sdkstd_dhani18gp.init(this);
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Requests an RGB565 surface with no alpha, a 16-bit depth buffer and an 8-bit stencil
		// buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		if(hasFocus) {
			hideNavigationBar();
		}
	}
	@SuppressLint("NewApi")
	public void hideNavigationBar() {
	}

	@Override
	protected void onResume() {
		hideNavigationBar();

		super.onResume();

		Sdkstd_dhani18gp.onResume();
		Mobstd_dhani18gp.onResume();
	}

	@Override
	protected void onDestroy() {
		Mobstd_dhani18gp.onDestroy();
		Sdkstd_dhani18gp.onDestroy();
		// A receiver exists only after createFirebaseMessageReciver ran; the null check avoids
		// unregistering one that was never registered.
		if (msgReceiver != null) {
			unregisterReceiver(msgReceiver);
		}
		super.onDestroy();
		if( !isTaskRoot() ) {
			return ;
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	protected void onPause() {
		Mobstd_dhani18gp.onPause();
		Sdkstd_dhani18gp.onPause();
		super.onPause();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back first walks the top web view's history when it can go back, consuming the key;
		// otherwise the key, like every other key, goes to the GL view.
		if( keyCode == KeyEvent.KEYCODE_BACK ) {
			if(Cocos2dxWebViewHelper.canGoBackQuick(Cocos2dxWebViewHelper.getLastTag())) {
				Cocos2dxWebViewHelper.goBack(Cocos2dxWebViewHelper.getLastTag());
				return true;
			}
		}
		return Cocos2dxGLSurfaceView.getInstance().onKeyUp(keyCode, event);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * Forwards to the SDK wrapper together with the activity; the returned string goes straight
	 * back to the script caller.
	 */
	public static String callSDKMethod(String method, String args) {
		return Sdkstd_dhani18gp.callSDKMethod(app, method, args);
	}

	/**
	 * Each byte becomes two hex digits: masking with 0xff makes negative bytes positive and single
	 * digits get a leading zero, e.g. 0x0A gives "0A" and -1 gives "FF". Uppercasing only touches
	 * the letters a to f.
	 */
	private static String bytesToHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for(int i = 0; i < bytes.length; i++) {
			String hex = Integer.toHexString(bytes[i] & 0xff);
			if(hex.length() == 1) sb.append("0");
			sb.append(hex);
		}
		return sb.toString().toUpperCase(Locale.CHINA);
	}
	/**
	 * SHA-1 over the UTF-8 bytes gives 20 bytes; on any failure, including null input, an empty
	 * array comes back, which bytesToHex turns into an empty string.
	 */
	private static byte[] getHashByString(String info) {
		try {
			MessageDigest digest = MessageDigest.getInstance("SHA1");
			digest.reset();

			digest.update(info.getBytes("UTF-8"));

			return digest.digest();
		} catch (Exception e) {
			return "".getBytes();
		}
	}
	
	/**
	 * Returns the empty string if the lookup throws; a null from the settings provider is passed
	 * through unchanged.
	 */
	private static String getAndroidId(Context context) {
		String androidID = "";
		try {
			androidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return androidID;
	}

	private static String getSERIAL() {
		String serial = "";
		try {
			serial = Build.SERIAL;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return serial;
	}

	/**
	 * Yields a device id only when READ_PHONE_STATE is granted; otherwise, or if the call throws,
	 * the empty string.
	 */
	private static String getIMEI(Context context) {
		String imei = "";
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);

			if (ActivityCompat.checkSelfPermission(app, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
				imei = telephonyManager.getDeviceId();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return imei;
	}

	/**
	 * Builds a fixed prefix followed by one digit per build field, each digit being that field's
	 * length modulo 10, e.g. a 12-character board name adds 2. That string's hashCode forms the
	 * high 64 bits and the serial's hashCode the low 64 bits, so the value depends only on build
	 * properties and is the same across reinstalls.
	 */
	private static String getDeviceUUID() {
		try {
			String basicInfo = "3883756"
					+ Build.BOARD.length() % 10
					+ Build.BRAND.length() % 10
					+ Build.DEVICE.length() % 10
					+ Build.HARDWARE.length() % 10
					+ Build.ID.length() % 10
					+ Build.MODEL.length() % 10
					+ Build.PRODUCT.length() % 10
					+ Build.SERIAL.length() % 10;
			return new UUID(basicInfo.hashCode(), Build.SERIAL.hashCode()).toString();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Joins the available identifiers with "|" in a fixed order, skipping empty ones, then returns
	 * the uppercase hex SHA-1 of the result, 40 characters. Only when nothing was collected or
	 * hashing produced nothing does it fall back to a random dashless UUID of 32 characters, which
	 * differs on every call.
	 */
	public static String getUUID() {
		StringBuilder result = new StringBuilder();
		
		String imei = getIMEI(app);
		String androidId = getAndroidId(app);
		String serial = getSERIAL();
		String deviceUuid = getDeviceUUID();
		// Dashes are dropped so this part is plain hex; getDeviceUUID returns empty on error,
		// which the length check below skips.
		deviceUuid = deviceUuid.replace("-", "");

		if (imei != null && imei.length() > 0) {
			result.append(imei);
			result.append("|");
		}

		if (androidId != null && androidId.length() > 0) {
			result.append(androidId);
			result.append("|");
		}

		if (serial != null && serial.length() > 0) {
			result.append(serial);
			result.append("|");
		}

		if (deviceUuid != null && deviceUuid.length() > 0) {
			result.append(deviceUuid);
		}
		
		if (result.length() > 0) {
			try {
				String uuidString = bytesToHex(getHashByString(result.toString()));
				if( uuidString != null && uuidString.length() > 0 ) {
					return uuidString;
				}
			} catch(Exception e) {
				e.printStackTrace();
			}
		}

		return UUID.randomUUID().toString().replace("-", "");
	}
	/**
	 * Keeps the dashes, so the result is 36 characters and new on every call.
	 */
	public static String createUUID() {
		return UUID.randomUUID().toString();
	}

	/**
	 * Language code of the default locale; any exception or other Throwable yields the empty
	 * string.
	 */
	public static String getLanguage() {
		try {
			return Locale.getDefault().getLanguage();
		} catch (Exception e) {
			e.printStackTrace();
		} catch (Throwable e) {
		}

		return "";
	}
	public static void initAppMOB(boolean isDebug) {
		Mobstd_dhani18gp.initAppMOB(app, isDebug);
	}
	public static int _getRequestedOrientation() {
		return app.getRequestedOrientation();
	}

	public static void _setRequestedOrientation(int orientation) {
		app.setRequestedOrientation(orientation);
	}

	public static void callLoginFB() {
		app.loginFB();
	}

	/**
	 * The link is opened only after the package lookup confirms WhatsApp is installed; otherwise
	 * script is told through onNoWhatsApp.
	 */
	public static void callWhatsappPhone(String phoneNum) {
		String url = "https://api.whatsapp.com/send?phone="+phoneNum;

		PackageManager pm = app.getPackageManager();
		try {
			pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
			Intent sendIntent = new Intent(Intent.ACTION_VIEW);
			sendIntent.setData(Uri.parse(url));
			app.startActivity(sendIntent);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			eval("cc.vv.gameNetMgr.onNoWhatsApp", null);
		}
	}

	/**
	 * Looks up the package's launcher activities and starts the first one explicitly, attaching
	 * uri as data when it is non-empty. Returns false when the package has no launcher activity or
	 * anything throws, for example when uri is null.
	 */
	public static boolean callGenericApp(String packageName, String uri) {
		try {
			//try to find start activity to boot
			PackageManager pm = app.getPackageManager();
			Intent resolveIntent = new Intent(Intent.ACTION_MAIN);
			resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			resolveIntent.setPackage(packageName);
			List<ResolveInfo> intents = pm.queryIntentActivities(resolveIntent, 0);
			if( intents.size() > 0 ) {
				ResolveInfo ri = intents.iterator().next();
				if( ri != null ) {
					String _packageName = ri.activityInfo.packageName;
					String className = ri.activityInfo.name;
					Intent genericIntent = new Intent(Intent.ACTION_MAIN);
					genericIntent.addCategory(Intent.CATEGORY_LAUNCHER);
					ComponentName cn = new ComponentName(_packageName, className);
					genericIntent.setComponent(cn);
					if( uri.length() > 0 ) {
						genericIntent.setData(Uri.parse(uri));
					}
					app.startActivity(genericIntent);
					return true;
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
										   @NonNull int[] grantResults) {
		// Only the location request is handled; an empty result array, which the platform delivers
		// when the request is interrupted, does nothing. Index 0 is fine location, the first
		// permission asked for in startLocationPermissionRequest.
		if (requestCode == LOCATION_CODE) {

			if (grantResults.length > 0) {
				if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					getMixLocation();
				} else {
					eval("cc.vv.gameNetMgr.onLocationPessionDenied", null);
				}
			}

		}
	}

	/**
	 * Prefers the network provider over GPS among enabled providers and returns silently when
	 * neither is enabled. A cached last-known location is reported at once; only without one does
	 * it register for updates every 3000 ms or 1 metre, and the listener removes itself after its
	 * first location, so each call gives script at most one onLocationUpdated.
	 */
	private void getRawLocation() {
		if (rawLocationManager == null)
			rawLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		List<String> providers = rawLocationManager.getProviders(true);
		if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
			rawLocationProvider = LocationManager.NETWORK_PROVIDER;
		} else if (providers.contains(LocationManager.GPS_PROVIDER)) {
			rawLocationProvider = LocationManager.GPS_PROVIDER;
		} else {
			return;
		}

		// Created once and reused, so repeated calls register the same object and a single
		// removeUpdates clears it.
		if (rawLocationListener == null) {
			rawLocationListener = new LocationListener() {
				@Override
				public void onLocationChanged(Location location) {
					rawLocationManager.removeUpdates(rawLocationListener);

					if (location != null) {
						setLastLocation("RAW", location);
					}
				}

				@Override
				public void onStatusChanged(String provider, int status, Bundle extras) {

				}

				@Override
				public void onProviderEnabled(String provider) {

				}

				@Override
				public void onProviderDisabled(String provider) {

				}
			};
		}

		@SuppressLint("MissingPermission")
		final Location lastKnownLocation = rawLocationManager.getLastKnownLocation(rawLocationProvider);
		if (lastKnownLocation != null) {
			setLastLocation("RAW", lastKnownLocation);
		} else {
			rawLocationManager.requestLocationUpdates(rawLocationProvider,
					3000, 1,
					rawLocationListener);
		}
	}

	/**
	 * Exceptions, such as the SecurityException a location request throws without permission, are
	 * printed and swallowed, so script learns only of success, through onLocationUpdated.
	 */
	public static void doRawLocation() {
		try {
			app.getRawLocation();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void doTencLocation() {
		try {
			app.getTencentLocation();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Clears any earlier registration of the same listener before requesting again, so two calls
	 * do not produce two callbacks; request level 0 and interval 1000 ms are passed as given and
	 * callbacks arrive on the main looper.
	 */
	public void getTencentLocation() {
		if (mTenLocationListener == null) {
			mTenLocationListener = new TencentLocationListenerImp();
		}

		if (mTenLocationManager == null) {
			mTenLocationManager = TencentLocationManager.getInstance(this);
		}

		mTenLocationManager.removeUpdates(mTenLocationListener);
		mTenLocationManager.requestLocationUpdates(TencentLocationRequest.create().setRequestLevel(0).setInterval(1000),
				mTenLocationListener,
				Looper.getMainLooper());
	}

	public static void logAppsflyerEvent(String param) {
	}

	public static void setAppsFlyerInviteOneLink(String inviteOneLink) {
	}

	public static void createAppsflyerShare(String inviteOneLink) {
	}

	public static void doSystemLocation() {
		try {
			SystemUtil.getLocation();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * When Play services are unavailable nothing is requested and script gets no callback.
	 */
	public static void doGMSLocation() {
		try {
			if (checkGooglePlayServices()) {
				app.getGMSLocation();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reflects only coarse location, as checkPermissions does; any error counts as not permitted.
	 */
	public static boolean appHasLocationPermission() {
		try {
			return app.checkPermissions();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}


	/**
	 * Without coarse location permission this asks for it and the answer arrives in
	 * onRequestPermissionsResult; with it, script gets onMixLocation at once.
	 */
	public static void tryLocationPermission() {
		try {
			if (!app.checkPermissions()) {
				app.requestPermissions();
			} else {
				getMixLocation();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns "lat,lng" from the latest location using default double formatting, e.g.
	 * "28.61,77.2", or the empty string before any location arrived.
	 */
	public static String getAppLocation() {
		if (app.mLastLocation != null) {
			return app.mLastLocation.getLatitude() + "," + app.mLastLocation.getLongitude();
		}
		return "";
	}

	/**
	 * Only notifies script, with no arguments; no provider is queried here.
	 */
	public static void getMixLocation() {
		eval("cc.vv.gameNetMgr.onMixLocation", null);
	}

	/**
	 * Single sink for every provider: stores the location and sends "lat,lng" plus a source tag
	 * (RAW, Tenc or GMS in this class) to onLocationUpdated. A null location throws here.
	 */
	public void setLastLocation(String source, Location location) {
		mLastLocation = location;
		final String param = mLastLocation.getLatitude() + "," + mLastLocation.getLongitude();
		eval("cc.vv.gameNetMgr.onLocationUpdated", new String[]{param, source});
	}

	/**
	 * Checks only coarse location, so a grant of coarse without fine still counts as permitted.
	 */
	private boolean checkPermissions() {

		int permissionState = ActivityCompat.checkSelfPermission(this,
				Manifest.permission.ACCESS_COARSE_LOCATION);
		return permissionState == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Asks for fine and coarse location plus INTERNET in one request under code 34; INTERNET is a
	 * normal permission, so only the location entries prompt the user.
	 */
	private void startLocationPermissionRequest() {
		ActivityCompat.requestPermissions(this,
				new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.INTERNET},
				REQUEST_PERMISSIONS_REQUEST_CODE);
	}

	private void requestPermissions() {
		boolean shouldProvideRationale =
				ActivityCompat.shouldShowRequestPermissionRationale(this,
						Manifest.permission.ACCESS_COARSE_LOCATION);

		// When the platform says a rationale should be shown, this branch only logs: no request is
		// made and onRequestPermissionsResult is not called for this attempt.
		if (shouldProvideRationale) {
			Log.i("magic", "Displaying permission rationale to provide additional context.");
		} else {
			Log.i("magic", "Requesting permission");
			startLocationPermissionRequest();
		}
	}

	/**
	 * Tries the cached fused location first; a failed task, or a null result when nothing is
	 * cached, falls back to requesting updates.
	 */
	private void getGMSLocation() {
		if (mFusedLocationClient == null) {
			mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
		}

		mFusedLocationClient.getLastLocation()
				.addOnCompleteListener(this, new OnCompleteListener<Location>() {
					@Override
					public void onComplete(@NonNull Task<Location> task) {
						if (task.isSuccessful() && task.getResult() != null) {

							setLastLocation("GMS", task.getResult());
						} else { // no last location, request fresh updates instead
							Log.w("magic", "GMS Location exception=" + task.getException());
							doGMSUpdateLocation();
						}
					}
				});
	}

	/**
	 * Callback and request are built once and reused; removing the callback before requesting
	 * keeps a single active registration. The callback removes itself on its first result and
	 * reports only the first location in that batch.
	 */
	private void doGMSUpdateLocation() {

		//回调
		if (mFusedLocationCallback == null) {
			mFusedLocationCallback = new LocationCallback() {
				@Override
				public void onLocationResult(LocationResult locationResult) {
					mFusedLocationClient.removeLocationUpdates(mFusedLocationCallback);

					Iterator<Location> iterator = locationResult.getLocations().iterator();
					if (iterator.hasNext()) {
						setLastLocation("GMS", iterator.next());
					}
				}
			};
		}

		if (mFusedLocationRequest == null) {
			mFusedLocationRequest = new LocationRequest();
			mFusedLocationRequest.setInterval(1000);
			mFusedLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
		}

		mFusedLocationClient.removeLocationUpdates(mFusedLocationCallback);
		mFusedLocationClient.requestLocationUpdates(mFusedLocationRequest,
				mFusedLocationCallback,
				Looper.getMainLooper());
	}

	/**
	 * Only SUCCESS counts; states such as an update being required are treated as unavailable.
	 */
	public static boolean checkGooglePlayServices() {
		int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(app);
		return code == ConnectionResult.SUCCESS;
	}

	/**
	 * Registers once per app instance for the action "<package>.firebase.RECEIVER"; later calls
	 * return early, and onDestroy unregisters it.
	 */
	public static void createFirebaseMessageReciver() {
		if (app.msgReceiver != null) {
			return;
		}

		app.msgReceiver = new MsgReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(app.getPackageName() + ".firebase.RECEIVER");
		app.registerReceiver(app.msgReceiver, filter);
	}

	/**
	 * Asynchronous; on failure only a warning is logged and script receives no callback.
	 */
	public static void getFirebaseMessageToken() {
		FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
			@Override
			public void onComplete(@NonNull Task<String> task) {
				if (!task.isSuccessful()) {
					Log.w("magic", "Fetching FCM registration token failed", task.getException());
					return;
				}

				String token = task.getResult();
				eval("cc.vv.gameNetMgr.onGetFirebaseMessageToken", new String[]{token});
			}
		});
	}

	/**
	 * The saved version is what onCreate compares with the packaged base version on the next
	 * launch to decide on a storage wipe.
	 */
	public static void writeJVGameVersion(String version) {
		try {
			Cocos2dxLocalStorage.setItem("lastVersion", version);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Converts milliseconds to the seconds the helper takes, e.g. 500 becomes 0.5.
	 */
	public static void vibrate(int milliseconds) {
		Cocos2dxHelper.vibrate(milliseconds / 1000.0f);
	}

	/**
	 * Opens the link with whatever app handles it; if no activity can handle the intent, the
	 * exception leads to onNoTelegram in script.
	 */
	public static void callTelegram(String id) {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse("http://telegram.me/" + id ));
			app.startActivity(i);
		} catch(Exception e) {
			e.printStackTrace();
			eval("cc.vv.gameNetMgr.onNoTelegram", null);
		}
	}

	/**
	 * Empty string if the telephony service cannot be reached or throws.
	 */
	public static String getNetworkOperatorName() {
		try {
			TelephonyManager telephonyManager = ((TelephonyManager)app.getSystemService(Context.TELEPHONY_SERVICE));
			return telephonyManager.getNetworkOperatorName();
		} catch (Exception e) {
			return "";
		}
	}

	public static String getSimOperatorName() {
		try {
			TelephonyManager telephonyManager = ((TelephonyManager)app.getSystemService(Context.TELEPHONY_SERVICE));
			return telephonyManager.getSimOperatorName();
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Absent and unknown states count as no SIM; every other state, including locked ones, counts
	 * as present. Errors give false.
	 */
	public static boolean hasSimCard() {

		try {
			TelephonyManager telephonyManager = ((TelephonyManager)app.getSystemService(Context.TELEPHONY_SERVICE));
			int simState = telephonyManager.getSimState();
			switch (simState) {
				case TelephonyManager.SIM_STATE_ABSENT:
				case TelephonyManager.SIM_STATE_UNKNOWN:
					return false;
				default:
					return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Resolves the app label resource; when that throws, for example when labelRes is 0 because
	 * the label is a literal string, a fixed fallback name is returned.
	 */
	public static String getNativeAppName() {
		try {
			PackageManager pm = app.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(app.getPackageName(), 0);
			int labelRes = pi.applicationInfo.labelRes;
			return app.getResources().getString(labelRes);
		} catch(Exception e) {
			e.printStackTrace();
		}
		return "TeenPatti";
	}

	public static boolean canTelephone() {

		try {
			Intent intent = new Intent();
			// A dummy number is enough because only whether some dial activity resolves is tested;
			// nothing is started.
			intent.setData(Uri.parse("tel:123456"));
			intent.setAction(Intent.ACTION_DIAL);

			//如果没有符合条件的就返回null,不为空则说明有符合条件的,发电话界面也就有
			ComponentName resolveInfo = intent.resolveActivity(app.getPackageManager());
			if(resolveInfo != null) {
				return true;
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Returns the version name of one fixed third-party package, or the empty string when it is
	 * not installed.
	 */
	public static String getPmApplicationVersion() {
		String version = "";
		try {
			version = app.getPackageManager().getPackageInfo("net.one97.paytm", PackageManager.GET_ACTIVITIES).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("TAG", "getPmApplicationVersion: Pm app not installed");
		}
		return version;
	}

	/**
	 * Collects the names of all installed packages visible to this app and tests membership; any
	 * error yields false.
	 */
	public static boolean isAppValid(String packageName) {
		try {
			List<PackageInfo> installedPackages = app.getPackageManager().getInstalledPackages(0);
			List<String> packageNames = new ArrayList<String>();
			if (installedPackages != null) {
				for (int i = 0; i < installedPackages.size(); i++) {
					packageNames.add(installedPackages.get(i).packageName);
				}
			}
			return packageNames.contains(packageName);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public static String getGamePackageName() {
		return app.getPackageName();
	}

	/**
	 * Runs only while no marker file exists for this sign; the marker is written only after a full
	 * successful copy, so a failed copy is retried next time. A sign shorter than 32 characters
	 * makes checkWebVersion return 0 and writeWebVersion fail, so the copy repeats on every call.
	 */
	public static void copyWebRes(String versionSign) {
		if( checkWebVersion(versionSign) != 0 ) {
			return ;
		}

		if( !copyAssets("web", getTargetCopyWebRes(), versionSign)) {
			return;
		}

		writeWebVersion(versionSign);
	}

	/**
	 * Extracts an asset zip straight into the writable path under the same marker rule as
	 * copyWebRes; entries that resolve outside that path are skipped. Any exception stops
	 * extraction, keeps the files written so far and skips the marker, so the next call starts
	 * over.
	 */
	public static void copyWebResZip(String path, String versionSign) {
		if( checkWebVersion(versionSign) != 0 ) {
			return ;
		}

		String zipTargetPath = Cocos2dxHelper.getWritablePath();
		try{
			ZipInputStream inZip=new ZipInputStream(app.getAssets().open(path));
			ZipEntry zipEntry;
			String entryName = "";
			while ((zipEntry = inZip.getNextEntry()) != null) {
				entryName = zipEntry.getName();
				if (zipEntry.isDirectory()) {
					//获取部件的文件夹名
					entryName = entryName.substring(0, entryName.length() - 1);
					// Example: the entry "img/" was trimmed to "img" above, so the folder created
					// is <writable>/img.
					File folder = new File(zipTargetPath + File.separator + entryName);
					if (!isInsideDir(new File(zipTargetPath), folder)) {
						continue;
					}
					folder.mkdirs();
				} else {
					File file = new File(zipTargetPath + File.separator + entryName);
					if (!isInsideDir(new File(zipTargetPath), file)) {
						continue;
					}
					// A file is created only when new; an existing one is overwritten by the
					// stream below.
					if (!file.exists()){
						file.getParentFile().mkdirs();
						file.createNewFile();
					}
					// 获取文件的输出流
					FileOutputStream out = new FileOutputStream(file);
					int len;
					byte[] buffer = new byte[1024];
					// 读取（字节）字节到缓冲区
					while ((len = inZip.read(buffer)) != -1) {
						// 从缓冲区（0）位置写入（字节）字节
						out.write(buffer, 0, len);
						out.flush();
					}
					out.close();
				}
			}
			inZip.close();
			writeWebVersion(versionSign);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Compares canonical paths, so "..", symbolic links and repeated separators are resolved
	 * first. The separator is appended to the base before the prefix test so a sibling such as
	 * /data/app2 does not pass for base /data/app; the base itself also counts as inside. Example:
	 * base /w with entry "../x" resolves to /x and is rejected.
	 */
	private static boolean isInsideDir(File dir, File file) throws IOException {
		String base = dir.getCanonicalPath();
		String target = file.getCanonicalPath();
		String prefix = base.endsWith(File.separator) ? base : base + File.separator;
		return target.equals(base) || target.startsWith(prefix);
	}

	public static int sum(int a, int b) { return a + b; }

	/**
	 * Compares dot-separated numeric versions part by part and returns the first non-zero
	 * difference, so only the sign is meaningful: "1.2.10" against "1.2.9" returns 1. Parts
	 * missing from v2 count as 0, so "1.2.0" equals "1.2", but when v2 has extra parts after an
	 * equal prefix, e.g. "1.2" against "1.2.0", the result is -1. Null or non-numeric input
	 * returns -1.
	 */
	public static int versionCompareHandle(String v1, String v2) {

		try {
			String[] vals1 = v1.split("\\.");
			String[] vals2 = v2.split("\\.");
			int i = 0;

			while (i < vals1.length) {
				int a = Integer.parseInt(vals1[i]);
				int b = i < vals2.length ? Integer.parseInt(vals2[i]) : 0;
				if (a != b) {
					return a - b;
				}
				i++;
			}
			if (vals2.length > vals1.length) {
				return -1;
			}
			return 0;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * Streams in 8192-byte chunks until read returns 0 or less; a read or write error returns
	 * false. Neither stream is closed here; the caller closes both.
	 */
	private static boolean copy(InputStream inputStream, OutputStream outputStream) {
		try {
			int read;
			byte[] buffer = new byte[8192];
			while((read = inputStream.read(buffer)) > 0) {
				outputStream.write(buffer, 0, read);
			}
		} catch(Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}
	/**
	 * Copies the asset tree recursively: an entry whose own listing has children is treated as a
	 * folder and recursed into, anything else is opened as a file and written under targetPath
	 * with parent folders created. Returns false at the first failure, keeping the files copied so
	 * far; an empty or missing folder returns true.
	 */
	public static boolean copyAssets(String assetsPath, String targetPath, String sign) {

		AssetManager assetsManager = Cocos2dxHelper.getAssetManager();
		try {
			String[] filePaths = assetsManager.list(assetsPath);
			if (filePaths != null) {
				if (filePaths.length == 0) {
					return true;
				}

				for (String file : filePaths) {
					String[] subFilePaths = assetsManager.list(assetsPath + "/" + file);
					if (subFilePaths != null && subFilePaths.length > 0) {
						if (!copyAssets(assetsPath + "/" + file, targetPath + "/" + file, sign)) {
							return false;
						}
						continue;
					}

					InputStream inputStream = assetsManager.open(assetsPath + "/" + file);
					File targetFile = new File(targetPath + "/" + file);
					targetFile.getParentFile().mkdirs();
					FileOutputStream outputStream = new FileOutputStream(targetFile);
					boolean ret = copy(inputStream, outputStream);
					inputStream.close();
					outputStream.close();
					if (!ret) {
						return false;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}

	/**
	 * Extracts a zip file from the filesystem into the writable path when no marker exists for
	 * sign, then writes the marker. Only IOException is caught here; a short sign makes
	 * checkWebVersion return 0 and the later marker write fail quietly.
	 */
	public static void unZipWebFiles(String path, String sign) {
		try {
			if (checkWebVersion(sign) != 0) {
				return ;
			}

			String target= Cocos2dxHelper.getWritablePath();

			app.unZipFiles(new File(path), target);
			writeWebVersion(sign);
		} catch(IOException e) {
			e.printStackTrace();
		}
	}

	public static String getTargetCopyWebRes() {
		return Cocos2dxHelper.getWritablePath() + "/web";
	}

	/**
	 * The marker is named "V" plus the first 32 characters of the sign inside the web copy folder,
	 * and its content is its own path; checkWebVersion looks only at whether it exists. A sign
	 * shorter than 32 characters throws and is caught, so no marker is written.
	 */
	public static void writeWebVersion(String version) {
		try {
			String signTag = version.substring(0, 32);
			StringBuilder targetPath = new StringBuilder();
			targetPath.append(AppActivity.getTargetCopyWebRes());
			targetPath.append("/V");
			targetPath.append(signTag);

			File targetFile = new File(targetPath.toString());
			// Creating the parent also creates the web copy folder when nothing was copied into
			// it, so the marker can still be written.
			targetFile.getParentFile().mkdirs();
			FileOutputStream outputStream = new FileOutputStream(targetFile);
			byte[] contentArray = targetPath.toString().getBytes();
			outputStream.write(contentArray);
			outputStream.close();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns 1 when the marker for the first 32 characters of sign exists, otherwise 0, and also
	 * 0 on error, so callers treat 0 as copy needed.
	 */
	public static int checkWebVersion(String sign) {
		try {
			String signTag = sign.substring(0, 32);
			String targetPathString = getTargetCopyWebRes() + "/V" + signTag;
			File versionFile = new File(targetPathString);
			if (versionFile.exists() ) {
				return 1;
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Deletes only regular files; null, missing paths and directories are ignored.
	 */
	public static void deleteFileImp(File file) {
		if( file == null || !file.exists() ) {
			return ;
		}

		if( !file.isFile() ) {
			return ;
		}

		file.delete();
	}

	public static void doDeleteFile(String fileName) {
		try {
			deleteFileImp(new File(fileName));
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes depth first: files go and subfolders are emptied before the folder itself, since
	 * File.delete fails on a non-empty folder. An unreadable folder makes listFiles return null
	 * and the loop throw, which doDeleteDirectory catches.
	 */
	public static void deleteDirectoryImp(File dir) {
		if( dir == null || !dir.exists() ) {
			return ;
		}

		if( !dir.isDirectory() ) {
			return ;
		}

		for( File file : dir.listFiles() ) {
			if( file.isFile() ) {
				file.delete();
			} else if( file.isDirectory() ) {
				deleteDirectoryImp(file);
			}
		}
		dir.delete();
	}

	public static void doDeleteDirectory(String directory) {
		try {
			deleteDirectoryImp(new File(directory));
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes the whole writable path, including downloaded resources and web version markers, so
	 * the next copyWebRes or unzip call copies everything again.
	 */
	public static void doDeleteWritableDirectory() {

		String writablePath = Cocos2dxHelper.getWritablePath();
		doDeleteDirectory(writablePath);
	}

	/**
	 * Expects JSON like {"evtName":"x","params":{"k":"v"}}; each param value is sent as text
	 * through optString, e.g. 3 becomes "3". A missing evtName logs an event with an empty name,
	 * and invalid JSON only prints the error.
	 */
	public static void flurryEvent(String data) {
		try {
			JSONObject jsonObject = new JSONObject(data);
			Map<String, String> params = new HashMap<String, String>();
			if( jsonObject.has("params") ) {
				JSONObject paramsJsonObject = jsonObject.getJSONObject("params");
				if( paramsJsonObject != null ) {
					JSONArray keys = paramsJsonObject.names();
					for( int i = 0; keys != null && i < keys.length(); ++i ) {
						String key = keys.getString(i);
						params.put(key, paramsJsonObject.optString(key));
					}
				}
			}

			String eventName = jsonObject.optString("evtName");
			FlurryAgent.logEvent(eventName, params);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only creates the Firebase Analytics instance if missing, exactly as enableFirebaseAnalysis
	 * does.
	 */
	public static void writeGameVersion() {
		if( app.mFirebaseAnalytics == null ) {
			app.mFirebaseAnalytics = FirebaseAnalytics.getInstance(app);
		}
	}

	public static void enableFacebookLog() {

		if( app.logger == null ) {
			app.logger = AppEventsLogger.newLogger(app);
		}
	}

	/**
	 * Does nothing until enableFacebookLog has created the logger; params use the same JSON format
	 * as flurryEvent.
	 */
	public static void logFacebookEvent(String data) {

		if( app.logger == null ) {
			return ;
		}

		try {
			JSONObject jsonObject = new JSONObject(data);
			Bundle params = new Bundle();
			if( jsonObject.has("params") ) {
				JSONObject paramsJsonObject = jsonObject.getJSONObject("params");
				if( paramsJsonObject != null ) {
					JSONArray keys = paramsJsonObject.names();
					for( int i = 0; keys != null && i < keys.length(); ++i ) {
						String key = keys.getString(i);
						params.putString(key, paramsJsonObject.optString(key));
					}
				}
			}

			String eventName = jsonObject.optString("evtName");
			app.logger.logEvent(eventName, params);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	public static void enableFirebaseAnalysis() {
		if(app.mFirebaseAnalytics == null) {
			app.mFirebaseAnalytics = FirebaseAnalytics.getInstance(app);
		}
	}

	/**
	 * Events are dropped until enableFirebaseAnalysis or writeGameVersion has created the
	 * analytics instance.
	 */
	public static void logFirebaseEvent(String data) {
		if( app.mFirebaseAnalytics == null ) {
			return ;
		}

		try {
			JSONObject jsonObject = new JSONObject(data);
			Bundle params = new Bundle();
			if( jsonObject.has("params") ) {
				JSONObject paramsJsonObject = jsonObject.getJSONObject("params");
				if( paramsJsonObject != null ) {
					JSONArray keys = paramsJsonObject.names();
					for( int i = 0; keys != null && i < keys.length(); ++i ) {
						String key = keys.getString(i);
						params.putString(key, paramsJsonObject.optString(key));
					}
				}
			}

			String eventName = jsonObject.optString("evtName");
			app.mFirebaseAnalytics.logEvent(eventName, params);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same JSON format, but the "value" param is sent as a double and the event name is always
	 * "purchase"; a value that is not a number throws and nothing is logged. One item named coin
	 * is attached under "items".
	 */
	public static void logFirebaseEvent_Purchase(String data) {
		if( app.mFirebaseAnalytics == null ) {
			return ;
		}

		try {
			JSONObject jsonObject = new JSONObject(data);
			Bundle params = new Bundle();
			if( jsonObject.has("params") ) {
				JSONObject paramsJsonObject = jsonObject.getJSONObject("params");
				if( paramsJsonObject != null ) {
					JSONArray keys = paramsJsonObject.names();
					for( int i = 0; keys != null && i < keys.length(); ++i ) {
						String key = keys.getString(i);
						String jsonObjVal = paramsJsonObject.optString(key);
						if (key.equals("value")) {
							params.putDouble(key, Double.parseDouble(jsonObjVal));
						} else {
							params.putString(key, jsonObjVal);
						}
					}
				}
			}

			Bundle item= new Bundle();
			item.putString("item_name", "coin");
			params.putParcelableArray("items", new Parcelable[]{item});

			String eventName = "purchase";
			app.mFirebaseAnalytics.logEvent(eventName, params);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns 1 only when a proxy host is set and the port is not -1. Newer API levels read the
	 * JVM http proxy properties, with a missing port counting as -1; older ones use the
	 * android.net.Proxy helpers.
	 */
	public static int isWifiProxy() {
		String address=null;
		int port = -1;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			address = System.getProperty("http.proxyHost");
			String portStr = System.getProperty("http.proxyPort");
			port = Integer.parseInt((portStr != null ? portStr : "-1"));
			System.out.println(address + "~");
			System.out.println("port = " + port);
		} else {
			address= Proxy.getHost(app);
			port = Proxy.getPort(app);
			Log.e("address = ", address + "~");
			Log.e("port = ", port + "~");
		}

		if (!TextUtils.isEmpty(address) && port != -1){
			return 1;
		}

		return 0;
	}

	public static void shareStr(String urlString) {
		app.shareStrImp(urlString);
	}

	/**
	 * An empty picPath shares text only; a path starting with http is passed as a remote stream
	 * URI; any other path is looked up under the web copy folder and shared through the
	 * FileProvider authority "<package>.permission.fileprovider", which must match the manifest
	 * provider. A missing local file falls back to text only.
	 */
	private void shareApp(String title, String text, String picPath) {
		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
		shareIntent.putExtra(Intent.EXTRA_TEXT, text);
		if (!"".equals(picPath)) {
			if (picPath.startsWith("http")) {
				shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(picPath));
				shareIntent.setType("image/*");
			} else {
				// local pictures are looked up in the copied web resources
				File picFile = new File(getTargetCopyWebRes() + "/" + picPath);
				if (picFile.exists()) {
					shareIntent.putExtra(Intent.EXTRA_STREAM,
							FileProvider.getUriForFile(this, getGamePackageName() + ".permission.fileprovider", picFile));
					shareIntent.setType("image/*");
				}
			}
		}
		startActivity(Intent.createChooser(shareIntent, title));
	}

	public static void ShareAppJS(String title, String text) {
		app.shareApp(title, text, "");
	}

	public static void ShareAppJSWithPic(String title, String text, String picPath) {
		app.shareApp(title, text, picPath);
	}

	/**
	 * On API 23 and later, reports 1 when any network has the VPN transport and lacks the not-VPN
	 * capability. On API 16 to 22 it looks for an up interface named tun0 instead. Errors and
	 * older API levels give 0.
	 */
	public static int checkVpn(){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			try {
				ConnectivityManager conn = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
				Network[] networks = conn.getAllNetworks();
				for (Network network : networks) {
					NetworkCapabilities nc = conn.getNetworkCapabilities(network);
					if (nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN) && !nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)) {
						return 1;
					}
				}
			} catch (Throwable e) {
			}

		} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			try {
				ArrayList<String> networkList = new ArrayList<String>();
				for (NetworkInterface networkInterface : Collections.list(
						NetworkInterface.getNetworkInterfaces())) {
					if (networkInterface.isUp()) {
						networkList.add(networkInterface.getName());
					}
				}
				if (networkList.contains("tun0")) {
					return 1;
				}
			} catch (Throwable e) {
			}

		}
		return 0;
	}

	/**
	 * Looks for interfaces named tun0 or ppp0 whether or not they are up, unlike checkVpn.
	 */
	public static boolean isDeviceInVPN() {
		try {
			Iterator<NetworkInterface> iterator = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
			while (iterator.hasNext()) {
				String name = iterator.next().getName();
				if (name.equals("tun0") || name.equals("ppp0")) {
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Reads the application meta-data from the manifest; a missing key returns null, while a
	 * missing meta-data bundle or a lookup error returns the empty string.
	 */
	public static String geMetaValue(String key) {
		try {
			ApplicationInfo appInfo = app.getPackageManager()
					.getApplicationInfo(app.getPackageName(),
							PackageManager.GET_META_DATA);
			return appInfo.metaData.getString(key);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	public static String getInviteSign() {
		try {
			return InviteSignUtil.getSign(app.getApplicationContext());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public static String getChannelName() {
		return geMetaValue("com.samplegames.dhani18gp_chan");
	}

	public static String getBaseVersion() {
		// The result feeds the storage wipe check in onCreate, so a missing key there means the
		// version comparison yields -1.
		return geMetaValue("com.samplegames.dhani18gp_baseVer");
	}

	public static String getBaseWebVersion() {
		return geMetaValue("com.samplegames.dhani18gp_baseWebVer");
	}

	public static String getDhani18GPName() {
		return "stcom.samplegames.dhani18gp";
	}

	@SuppressLint("SourceLockedOrientationActivity")
	public static void changeOrientationH(boolean landscape) {
		// Landscape follows the sensor between both landscape directions; otherwise the screen is
		// locked to portrait.
		if (landscape) {
			app.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}
		else {
			app.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	/**
	 * Overwrites the values reported with the next successful consume, including consumes of older
	 * purchases found in history.
	 */
	public static void setGPPayParam(String productId, String loginToken) {
		app.gpPayloadString = loginToken;
		app.gpPayProductId = productId;
	}

	public static void queryPurchasesJS(String productId, String loginToken) {
		setGPPayParam(productId, loginToken);
		app.pay(productId, loginToken);
	}

    public static void startPaymentJS(String param, String authorID) {
    }

	/**
	 * Stores the purchase parameters, then builds and connects the billing client once; later
	 * calls only update the stored parameters. Once connected, unacknowledged purchases from
	 * history are consumed first.
	 */
	public static void startGPBillingService(String productId, String loginToken) {
		setGPPayParam(productId, loginToken);
		app.createGPBillingService();
	}

	private void createGPBillingService() {
		if (billingClient != null) {
			return;
		}

		billingClient = BillingClient.newBuilder(this)
				.enablePendingPurchases()
				.setListener(new PurchasesUpdatedListener() {
					@Override
					public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
						// Only PURCHASED, unacknowledged items are consumed, 100 ms later on the
						// main handler; pending purchases wait for a later update.
						if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
							for (final Purchase purchase : purchases) {
								if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
									if (!purchase.isAcknowledged()) {
										handler.postDelayed(new Runnable() {
											@Override
											public void run() {
												consumePurchase(purchase, consumeImmediately);
											}
										}, 100);
									}
								} else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
									// nothing to do until the pending purchase completes
								}
							}
						} else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
							// Cancel and other errors report each returned purchase through
							// onGPPPurchaseFailed2; when the list is null only a log line is
							// written and script hears nothing.
							if (purchases != null) {
								Log.i("magic", "Purchase cancel !!");
								for (Purchase purchase : purchases) {
									onGPPPurchaseFailed2(billingResult, purchase);
								}
							} else {
								Log.i("magic", "Purchase cancel null");
							}
						} else if (purchases == null) {
							Log.i("magic", "Pay result error,null code=" + billingResult.getResponseCode() + "\nerrorMsg=" + billingResult.getDebugMessage());
						} else {
							Log.i("magic", "Pay result error,code=" + billingResult.getResponseCode() + "\nerrorMsg=" + billingResult.getDebugMessage());
							for (Purchase purchase : purchases) {
								onGPPPurchaseFailed2(billingResult, purchase);
							}
						}
					}
				})
				.build();

		billingClient.startConnection(new BillingClientStateListener() {
			@Override
			public void onBillingServiceDisconnected() {
				Log.i("magic", "Init failed,Billing Service Disconnected,The BillingClient is not ready");
			}

			@Override
			public void onBillingSetupFinished(BillingResult billingResult) {
				if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
					queryAndConsumePurchase();
				} else {
					Log.i("magic", "Init failed,The BillingClient is not ready,code=" + billingResult.getResponseCode() + "\nMsg=" + billingResult.getDebugMessage());
				}
			}
		});
	}

	/**
	 * Fetches details for one in-app product and launches the billing UI for each returned entry;
	 * only a failed launch reaches script, through onGPPPurchaseFailed with the response code. An
	 * empty list or a failed query is only logged.
	 */
	private void pay(String productId, final String loginToken) {
		List<String> skuList = new ArrayList<>();
		skuList.add(productId);
		SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
		params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
		billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
			@Override
			public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
				if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
					if (skuDetailsList.size() > 0) {
						for (SkuDetails skuDetails : skuDetailsList) {
							BillingFlowParams flowParams = BillingFlowParams.newBuilder()
									.setSkuDetails(skuDetails)
									.setObfuscatedAccountId(loginToken)
									.build();
							int responseCode = billingClient.launchBillingFlow(app, flowParams).getResponseCode();
							if (responseCode != BillingClient.BillingResponseCode.OK) {
								eval("cc.vv.gameNetMgr.onGPPPurchaseFailed", new String[]{Integer.toString(responseCode)});
							}
						}
					} else {
						Log.i("magic", "skuDetailsList is empty.");
					}
				} else {
					Log.i("magic", "Get SkuDetails Failed,Msg=" + billingResult.getDebugMessage());
				}
			}
		});
	}

	/**
	 * Rebuilds Purchase objects from each history record's JSON and signature, skipping records
	 * whose JSON is invalid. Each purchased, unacknowledged record is consumed after 100 ms, which
	 * reports it to script through onGPPPurchaseOK.
	 */
	private void queryAndConsumePurchase() {
		billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, new PurchaseHistoryResponseListener() {
			@Override
			public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> records) {
				if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && records != null) {
					for (PurchaseHistoryRecord record : records) {
						try {
							final Purchase purchase = new Purchase(record.getOriginalJson(), record.getSignature());
							if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
								handler.postDelayed(new Runnable() {
									@Override
									public void run() {
										consumePurchase(purchase, consumeImmediately);
									}
								}, 100);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
			}
		});
	}

	/**
	 * Consuming also acknowledges the purchase and lets the product be bought again. On success
	 * with consumeImmediately, script receives the stored product id and token, then the order id,
	 * purchase token, account id, package name, original JSON and signature, in that order; a
	 * failed consume goes to onGPPPurchaseFailed2.
	 */
	private void consumePurchase(final Purchase purchase, final int consumeType) {
		ConsumeParams.Builder consumeParams = ConsumeParams.newBuilder();
		consumeParams.setPurchaseToken(purchase.getPurchaseToken());
		billingClient.consumeAsync(consumeParams.build(), new ConsumeResponseListener() {
			@Override
			public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
				if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
					if (consumeType == consumeImmediately) {
						String orderId = purchase.getOrderId();
						String token = purchase.getPurchaseToken();
						String accountId = purchase.getAccountIdentifiers().getObfuscatedAccountId();
						String packageName = purchase.getPackageName();
						String originalJson = purchase.getOriginalJson();
						String signature = purchase.getSignature();
						eval("cc.vv.gameNetMgr.onGPPPurchaseOK",
								new String[]{gpPayProductId, gpPayloadString, orderId, token, accountId, packageName, originalJson, signature});
					}
				} else if (consumeType == consumeDelay && billingResult.getDebugMessage().contains("Server error, please try again")) {
					// transient server error, query again later
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							queryAndConsumePurchase();
						}
					}, 5000);
				} else {
					onGPPPurchaseFailed2(billingResult, purchase);
				}
			}
		});
	}

	private void acknowledgePurchase(Purchase purchase) {
		AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
				.setPurchaseToken(purchase.getPurchaseToken())
				.build();
		billingClient.acknowledgePurchase(acknowledgePurchaseParams, new AcknowledgePurchaseResponseListener() {
			@Override
			public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
				if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
					Log.i("magic", "Acknowledge purchase success");
				} else {
					Log.i("magic", "Acknowledge purchase failed,code=" + billingResult.getResponseCode() + ",\nerrorMsg=" + billingResult.getDebugMessage());
				}
			}
		});
	}

	/**
	 * Ignored for a null purchase; otherwise sends the response code as text, followed by the same
	 * purchase fields onGPPPurchaseOK carries.
	 */
	private void onGPPPurchaseFailed2(BillingResult billingResult, Purchase purchase) {
		if (purchase == null) {
			return;
		}

		String orderId = purchase.getOrderId();
		String token = purchase.getPurchaseToken();
		String accountId = purchase.getAccountIdentifiers().getObfuscatedAccountId();
		String packageName = purchase.getPackageName();
		String originalJson = purchase.getOriginalJson();
		String signature = purchase.getSignature();
		eval("cc.vv.gameNetMgr.onGPPPurchaseFailed2",
				new String[]{Integer.toString(billingResult.getResponseCode()), orderId, token, accountId, packageName, originalJson, signature});
	}

	/**
	 * The 1000L factor keeps the arithmetic in long, so a delay such as 3,000,000 seconds does not
	 * overflow int. Each message takes the next counter value as key and type, so none replaces
	 * another; nothing is scheduled until doNativePush.
	 */
	public static void addNativePushMessage(String title, String content, int delaySeconds) {
		try {
			long fireTime = System.currentTimeMillis() + delaySeconds * 1000L;
			pushMessageCount++;
			NotifyObject notifyObject = new NotifyObject();
			notifyObject.title = title;
			notifyObject.subText = "";
			notifyObject.activityClass = AppActivity.class;
			notifyObject.param = "";
			notifyObject.type = pushMessageCount;
			notifyObject.content = content;
			notifyObject.firstTime = fireTime;
			app.mNotifyObjects.put(notifyObject.type, notifyObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void clearNativePush() {
		app.mNotifyObjects.clear();
	}

	/**
	 * The map is not cleared here, so a second call passes the same messages again unless
	 * clearNativePush ran in between.
	 */
	public static void doNativePush() {
		try {
			Nativestd_dhani18gp.notifyByAlarm(app, app.mNotifyObjects);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static boolean isNativePushEnabled() {
		try {
			return NotificationManagerCompat.from(app).areNotificationsEnabled();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Sends an initiated-checkout event with price as value, one product with content id "1", the
	 * given currency and the payment-info flag; params from extra are added afterwards and can
	 * replace these keys. An empty extra skips parsing; invalid JSON drops the whole event.
	 */
	public static void logFacebookInitCheckout(float price, String currency, int infoAvailable, String extra) {
		if (app.logger == null) {
			return;
		}

		try {
			Bundle params = new Bundle();
			params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, "1");
			params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE,"product");
			params.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, 1);
			params.putInt(AppEventsConstants.EVENT_PARAM_PAYMENT_INFO_AVAILABLE, infoAvailable);
			params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);

			if (extra.length() > 0) {

				JSONObject jsonObject = new JSONObject(extra);

				if (jsonObject.has("params")) {
					JSONObject paramsJsonObject = jsonObject.getJSONObject("params");
					if (paramsJsonObject != null) {
						JSONArray keys = paramsJsonObject.names();
						for (int i = 0; keys != null && i < keys.length(); ++i) {
							String key = keys.getString(i);
							params.putString(key, paramsJsonObject.optString(key));
						}
					}
				}


			}
			app.logger.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, price, params);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * currency must be an ISO 4217 currency code. Otherwise Currency.getInstance throws, the
	 * exception is caught, and nothing is logged.
	 */
	public static void logPurchaseFacebook(float price, String currency, String extra) {
		if (app.logger == null) {
			return;
		}

		try {
			Bundle param = null;
			// An empty extra logs the purchase without a parameter bundle; any other extra sends a
			// bundle, empty when it has no params object.
			if (extra.length() > 0) {
				JSONObject jsonObject = new JSONObject(extra);

				Bundle params = new Bundle();
				if (jsonObject.has("params")) {
					JSONObject paramsJsonObject = jsonObject.getJSONObject("params");
					if (paramsJsonObject != null) {
						JSONArray keys = paramsJsonObject.names();
						for (int i = 0; keys != null && i < keys.length(); ++i) {
							String key = keys.getString(i);
							params.putString(key, paramsJsonObject.optString(key));
						}
					}
				}
				param = params;
			}


			if (param != null) {
				app.logger.logPurchase(BigDecimal.valueOf(price), Currency.getInstance(currency), param);
			} else {
				app.logger.logPurchase(BigDecimal.valueOf(price), Currency.getInstance(currency));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void showGPSContacts() {
		SystemUtil.showGPSContacts();
	}

	public static void openRequestLocationDialog() {
		try {
			openApplicationSettingsDialog();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * FLAG_ACTIVITY_NEW_TASK opens the app's system settings page in its own task.
	 */
	public static void openApplicationSettingsDialog() {
		Intent appSettingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		appSettingsIntent.setData(Uri.fromParts("package", getGamePackageName(), null));
		appSettingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		app.startActivity(appSettingsIntent);
	}

	public static String getSystemVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getDeviceBrand() {
		return Build.BRAND;
	}

	public static String getSystemModel() {
		return Build.MODEL;
	}

	/**
	 * Builds a call such as f('a','b'); with every argument quoted as a JS string; null params
	 * gives f();. Backslashes are doubled before quotes are escaped, so it's becomes 'it\'s' and
	 * C:\d becomes 'C:\\d'; a null element becomes the quoted text null. The script runs later on
	 * the GL thread, so this returns before it executes.
	 */
	public static void eval(final String methodName, final String[] params) {

		String code = methodName + "(";
		if (params != null) {
			for (int i = 0; i < params.length; ++i) {
				if (i != 0) {
					code += ",";
				}
				// escape so the value stays inside the quoted JS string
				String param = params[i] == null ? null : params[i].replace("\\", "\\\\").replace("'", "\\'");
				code += "'" + param + "'";
			}
		}
		code += ");";

		final String evalString = code;
		Cocos2dxHelper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxJavascriptJavaBridge.evalString(evalString);
			}
		});
	}

	/**
	 * Window flags must change on the UI thread, so the change is posted there and applied
	 * asynchronously.
	 */
	public static void setScreenOn(final boolean screenOn){
		try {
			app.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (screenOn) {
						app.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
					} else {
						app.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
					}
				}
			});

		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the platform's text form of the active network's capabilities; with no active
	 * network the lookup fails and the empty string comes back.
	 */
	@RequiresApi(api = Build.VERSION_CODES.M)
	public static String networkCheckTransport() {
		try {
			ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkCapabilities nc = cm.getNetworkCapabilities(cm.getActiveNetwork());
			return nc.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * A session counts as valid only with a current token that has not expired.
	 */
	private boolean checkFBLoginStatus() {
		AccessToken token = AccessToken.getCurrentAccessToken();
		return token != null && !token.isExpired();
	}

	/**
	 * With a valid session the login dialog is skipped and profile data is fetched directly;
	 * otherwise login starts with an empty permission list and the result arrives in the callback
	 * registered in onCreate.
	 */
	private void loginFB() {
		if (checkFBLoginStatus()) {
			getLoginInfo(AccessToken.getCurrentAccessToken());
		}
		else { //未登录状态下 走登陆流程
			ArrayList<String> permissions = new ArrayList<String>();

			loginManager.logIn(this, permissions);
		}
	}

	/**
	 * Requests picture, name, id, email and permissions for the token's user; a null object, as
	 * after a failed request, sends onFBLoginFailed.
	 */
	public void getLoginInfo(AccessToken accessToken) {
		GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
			@Override
			public void onCompleted(JSONObject object, GraphResponse response) {
				if (object != null) {
					evalFBLoginOKString(accessToken.getUserId(), object);
				}
				else {
					evalFBLoginFailedString();
				}

			}
		});
		Bundle parameters = new Bundle();
		parameters.putString("fields","picture,name,id,email,permissions");
		request.setParameters(parameters);

		request.executeAsync();
	}

	/**
	 * The profile JSON goes in unquoted as an object literal and the user id as a double-quoted
	 * string, e.g. onFBLoginRet("123", {"name":"A"}); eval is not used because it would quote the
	 * object as a string.
	 */
	private void evalFBLoginOKString(String userId, final JSONObject data) {
		final String code = "cc.vv.gameNetMgr.onFBLoginRet(" + "\"" + userId + "\", " + data.toString() + ");";
		Cocos2dxHelper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxJavascriptJavaBridge.evalString(code);
			}
		});
	}

	private void evalFBLoginFailedString() {
		eval("cc.vv.gameNetMgr.onFBLoginFailed", null);
	}

	/**
	 * Share results reach script on the GL thread; success and error pass the result or error text
	 * inside single quotes, cancel passes nothing.
	 */
	private void initShare(){
		Log.i("FB", "initShare");
		mShareDialog = new ShareDialog(app);
		mShareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>(){

			@Override
			public void onSuccess(Sharer.Result result) {
				Log.e("FB", "share onSuccess result = " + result.toString());
				final String script = String.format("cc.vv.onFacebookShareSuccess('%s')", result.toString());
				Cocos2dxHelper.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						try {
							Cocos2dxJavascriptJavaBridge.evalString(script);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}

			@Override
			public void onCancel() {
				Log.e("FB", "share onCancel");
				final String script = "cc.vv.onFacebookShareCancel()";
				Cocos2dxHelper.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						try {
							Cocos2dxJavascriptJavaBridge.evalString(script);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}

			@Override
			public void onError(FacebookException error) {
				Log.e("FB", "share onError error = " + error.toString());
				final String script = String.format("cc.onFacebookShareError('%s')", error.toString());
				Cocos2dxHelper.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						try {
							Cocos2dxJavascriptJavaBridge.evalString(script);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		});

	}

	/**
	 * Shows the link share dialog only when the device supports it; otherwise nothing happens and
	 * no share callback fires.
	 */
	public void shareStrImp(String urlString) {
		if (ShareDialog.canShow(ShareLinkContent.class)) {
			ShareLinkContent linkContent = new ShareLinkContent.Builder()
					.setContentUrl(Uri.parse(urlString))
					.build();
			mShareDialog.show(linkContent);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Facebook login and share results reach their callbacks through callbackManager; the SDK
		// wrapper and the web view helper also receive every result.
		callbackManager.onActivityResult(requestCode, resultCode, data);
		Sdkstd_dhani18gp.onActivityResult(requestCode, resultCode, data);
		Cocos2dxWebViewHelper.handlerActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Extracts every entry of zipFile under descDir, creating descDir first; entries that resolve
	 * outside it are skipped. Files are written in 8192-byte chunks with both streams closed per
	 * entry, and any IOException propagates to the caller.
	 */
	public void unZipFiles(File zipFile, String descDir) throws IOException {
		try (ZipFile zf = new ZipFile(zipFile)) {
			File pathFile = new File(descDir);
			if (!pathFile.exists()) {
				pathFile.mkdirs();
			}
			for (Enumeration<? extends ZipEntry> entries = zf.entries(); entries.hasMoreElements();) {
				ZipEntry entry = entries.nextElement();
				String zipEntryName = entry.getName();
				// Asterisks in entry names become slashes, e.g. "a*b.png" is written to
				// <descDir>/a/b.png.
				String outPath = (descDir + "/" + zipEntryName).replaceAll("\\*", "/");
				if (!isInsideDir(pathFile, new File(outPath))) {
					continue;
				}
				//判断路径是否存在,不存在则创建文件路径
				File file = new File(outPath.substring(0, outPath.lastIndexOf(('/'))));
				if (!file.exists()) {
					file.mkdirs();
				}
				//判断文件全路径是否为文件夹,如果是上面已经上传,不需要解压

				File outFile = new File(outPath);
				if (outFile.isDirectory()) {
					continue;
				}
				try (InputStream in = zf.getInputStream(entry); FileOutputStream out = new FileOutputStream(outPath)) {
					byte[] buffer = new byte[8192];
					int len;
					while ((len = in.read(buffer)) > 0) {
						out.write(buffer, 0, len);
					}
				}
			}
		}
	}

	public void unZipFiles(String zipPath, String descDir) throws IOException {

		unZipFiles(new File(zipPath), descDir);
	}
}
