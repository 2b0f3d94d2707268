package cn.com.xy.sms.sdk.util;

public class StringUtils {

	/**
	 * 判断字符串是否为空: null, blank, or the text "null" in any case.
	 */
	public static boolean isNull(String str) {
		if (str == null) {
			return true;
		}
		str = str.trim();
		return str.length() == 0 || "null".equalsIgnoreCase(str);
	}
}
