package cn.com.xy.sms.sdk.log;

import android.util.Log;

/**
 * The library's log: every call is written to android.util.Log under the given tag.
 */
public class LogManager {

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void e(String tag, String msg, Throwable e) {
		Log.e(tag, msg, e);
	}
}
