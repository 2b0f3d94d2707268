package cn.com.xy.sms.sdk.datamanagement;

import cn.com.xy.sms.sdk.Iservice.ParseSimpleBubblePublicUtil;
import cn.com.xy.sms.sdk.dex.DexUtil;
import cn.com.xy.sms.sdk.log.LogManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The rule data plug-in, called by ParseSimpleBubblePublicUtil through ReflectionUtils. The rule
 * data is the file DexUtil.getFilePath("rule") + "rules.json", read at each call:
 * {"rules": [...], "public_info": [...], "special_keys": {...}}.
 */
public class DataManagement {

	private final static String TAG = "DataManagement";

	/**
	 * The rule data file's content; empty when the file is missing or unreadable.
	 */
	private static JSONObject readRuleData() {
		File file = new File(DexUtil.getFilePath("rule") + "rules.json");
		try {
			if (file.exists()) {
				return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
			}
		} catch (Throwable e) {
			LogManager.e(TAG, "readRuleData: " + file, e);
		}
		return new JSONObject();
	}

	private static List<JSONObject> getRules() {
		List<JSONObject> rules = new ArrayList<JSONObject>();
		JSONArray array = readRuleData().optJSONArray("rules");
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject rule = array.optJSONObject(i);
			if (rule != null) {
				rules.add(rule);
			}
		}
		return rules;
	}

	private static void putRule(Map<String, List<JSONObject>> map, String ruleType, JSONObject rule) {
		List<JSONObject> list = map.get(ruleType);
		if (list == null) {
			list = new ArrayList<JSONObject>();
			map.put(ruleType, list);
		}
		list.add(rule);
	}

	public static Boolean isRuleDataReady() {
		return !getRules().isEmpty();
	}

	/**
	 * The rules of each asked type, by type.
	 */
	public static Map<String, List<JSONObject>> queryRulesByTypes(List types) {
		Map<String, List<JSONObject>> result = new HashMap<String, List<JSONObject>>();
		for (JSONObject rule : getRules()) {
			String ruleType = rule.optString("rule_type");
			if (types.contains(ruleType)) {
				putRule(result, ruleType, rule);
			}
		}
		return result;
	}

	/**
	 * Each rule whose publish_id is in the list, once, by its rule type.
	 */
	public static Map<String, List<JSONObject>> queryRulesByIds(List publishIds) {
		Map<String, List<JSONObject>> result = new HashMap<String, List<JSONObject>>();
		for (JSONObject rule : getRules()) {
			if (publishIds.contains(rule.optString("publish_id"))) {
				putRule(result, rule.optString("rule_type"), rule);
			}
		}
		return result;
	}

	/**
	 * rule_id as text → sort, for the rules that have one.
	 */
	public static Map<String, Integer> queryRuleSortMap() {
		Map<String, Integer> result = new HashMap<String, Integer>();
		for (JSONObject rule : getRules()) {
			if (rule.has("sort")) {
				result.put(rule.optString("rule_id"), rule.optInt("sort"));
			}
		}
		return result;
	}

	/**
	 * {"pubId", "tradeCode", "data": [rows]}: the public_info rows of the number, else those whose
	 * name is one of the ";"-separated signs; null when nothing matches.
	 */
	public static JSONObject queryPublicInfo(String num, String sign, String areaCode) {
		JSONArray rows = readRuleData().optJSONArray("public_info");
		if (rows == null) {
			return null;
		}
		JSONArray data = new JSONArray();
		for (int i = 0; i < rows.length(); i++) {
			JSONObject row = rows.optJSONObject(i);
			if (row != null && num != null && num.equals(row.optString("num"))) {
				data.put(row);
			}
		}
		if (data.length() == 0 && sign != null) {
			List<String> signs = Arrays.asList(sign.split(";"));
			for (int i = 0; i < rows.length(); i++) {
				JSONObject row = rows.optJSONObject(i);
				if (row != null && signs.contains(row.optString("name"))) {
					data.put(row);
				}
			}
		}
		if (data.length() == 0) {
			return null;
		}
		try {
			JSONObject first = data.getJSONObject(0);
			JSONObject result = new JSONObject();
			result.put("pubId", first.optString("pubid"));
			result.put("tradeCode", first.optString("trade_code"));
			result.put("data", data);
			return result;
		} catch (Throwable e) {
			LogManager.e(TAG, "queryPublicInfo: " + e);
		}
		return null;
	}

	/**
	 * special_keys[relationKey] as a map, null when absent.
	 */
	public static Map<String, String> querySpecialKey(String relationKey) {
		JSONObject keys = readRuleData().optJSONObject("special_keys");
		JSONObject values = keys == null || relationKey == null ? null : keys.optJSONObject(relationKey);
		if (values == null) {
			return null;
		}
		Map<String, String> result = new HashMap<String, String>();
		Iterator<String> names = values.keys();
		while (names.hasNext()) {
			String name = names.next();
			result.put(name, values.optString(name));
		}
		return result;
	}

	/**
	 * Fills each #name# in the hex action_data with the bubble map's value for name, escaped as
	 * JSON string text; null when the action_data does not decode.
	 */
	public static String getReplacedDynamicParamData(String num, Map bubbleMap, String actionData) {
		String data = ParseSimpleBubblePublicUtil.decode(actionData);
		if (data == null) {
			return null;
		}
		if (bubbleMap != null) {
			for (Object entry : bubbleMap.entrySet()) {
				Map.Entry param = (Map.Entry) entry;
				if (param.getValue() != null) {
					String quoted = JSONObject.quote(param.getValue().toString());
					data = data.replace("#" + param.getKey() + "#", quoted.substring(1, quoted.length() - 1));
				}
			}
		}
		return ParseSimpleBubblePublicUtil.encode(data);
	}
}
