package cn.com.xy.sms.sdk.Iservice;

import java.util.Map;

import org.json.JSONArray;

public class ParseBubbleUtil {

	public static long sdkVersion = ParseSimpleBubbleUtil.ENGINE_VERSION;
	/**
	 * The app's UI version; the app may set it.
	 */
	public static long uiVersion = 0;

	/**
	 * True when the rule sets no minimum (required equals none), else when mine reaches it.
	 */
	public static boolean checkVersion(long mine, long required, long none) {
		if (required == none) {
			return true;
		}
		return mine >= required;
	}

	/**
	 * The parsed array, or null when the text is not a JSON array.
	 */
	public static JSONArray getJsonArray(String str) {
		try {
			return new JSONArray(str);
		} catch (Throwable e) {
		}
		return null;
	}

	/**
	 * Turns the action text into buttons for the message body stored as EX_CONTENT. The buttons
	 * are stored into sms itself (NEW_ADACTION, ADACTION), which is returned.
	 */
	public static Map<String, Object> executeActionService(String phoneNum, String actionJson,
			Map<String, Object> sms, String rKey, Map<String, String> smsExtends) {
		return ParseSimpleBubblePublicUtil.executeActionService(phoneNum, getJsonArray(actionJson), sms, rKey,
				smsExtends, (String) sms.get("EX_CONTENT"));
	}
}
