package cn.com.xy.sms.sdk.dex;

import cn.com.xy.sms.sdk.log.LogManager;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DexUtil {

	private final static String TAG = "DexUtil";

	/**
	 * Plug-in classes loaded so far, by class name.
	 */
	private static Map<String, Class<?>> classMap = new HashMap<String, Class<?>>();

	/**
	 * The library's files folder (system property xy.sdk.dir, default <java.io.tmpdir>/xy_sdk),
	 * then the given folder, then "/".
	 */
	public static String getFilePath(String folder) {
		String dir = System.getProperty("xy.sdk.dir",
				System.getProperty("java.io.tmpdir") + File.separator + "xy_sdk");
		return dir + File.separator + folder + "/";
	}

	/**
	 * Fetches <xy.update.url><folder>/<fileName>.obj into getFilePath(folder). Without an update
	 * url nothing is fetched. Failures are logged, never thrown.
	 */
	public static void checkUpdate(String fileName, String folder) {
		String updateUrl = System.getProperty("xy.update.url");
		if (updateUrl == null || updateUrl.trim().length() == 0) {
			LogManager.d(TAG, "checkUpdate: no xy.update.url, " + fileName + " not fetched");
			return;
		}
		try {
			File dir = new File(getFilePath(folder));
			dir.mkdirs();
			try (InputStream in = new URL(updateUrl + folder + "/" + fileName + ".obj").openStream()) {
				Files.copy(in, new File(dir, fileName + ".obj").toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		} catch (Throwable e) {
			LogManager.e(TAG, "checkUpdate: " + fileName, e);
		}
	}

	/**
	 * Every signature written in full-width brackets 【…】, in order; null when there is none.
	 */
	public static String[] getCorpArr(String sms) {
		if (sms == null) {
			return null;
		}
		List<String> corps = new ArrayList<String>();
		int start = sms.indexOf('【');
		while (start != -1) {
			int end = sms.indexOf('】', start + 1);
			if (end == -1) {
				break;
			}
			corps.add(sms.substring(start + 1, end));
			start = sms.indexOf('【', end + 1);
		}
		return corps.isEmpty() ? null : corps.toArray(new String[corps.size()]);
	}

	/**
	 * The text of the first [...] pair, else "".
	 */
	public static String getCorp(String sms) {
		if (sms == null) {
			return "";
		}
		int start = sms.indexOf('[');
		int end = start == -1 ? -1 : sms.indexOf(']', start + 1);
		return end == -1 ? "" : sms.substring(start + 1, end);
	}

	/**
	 * The plug-in classes ship in this jar: the class is loaded by name and kept.
	 */
	public static Class<?> loadClassWithName(String dexName, String className) {
		try {
			Class<?> cls = Class.forName(className);
			classMap.put(className, cls);
			return cls;
		} catch (Throwable e) {
			LogManager.e(TAG, "loadClassWithName: " + dexName + " " + className + " " + e);
		}
		return null;
	}

	public static Class<?> loadClassWithMultiDex(String className, String[] dexNames) {
		return loadClassWithName(Arrays.toString(dexNames), className);
	}

	/**
	 * The class from the given map, or from the classes loaded so far when the map is null.
	 */
	public static Class<?> getClassBymap(Map<String, Class<?>> map, String className) {
		if (map == null) {
			map = classMap;
		}
		return map.get(className);
	}
}
