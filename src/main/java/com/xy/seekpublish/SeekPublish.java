package com.xy.seekpublish;

import cn.com.xy.sms.sdk.Iservice.ParseSimpleBubblePublicUtil;
import cn.com.xy.sms.sdk.datamanagement.DataManagement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The keyword plug-in, called by ParseSimpleBubblePublicUtil through ReflectionUtils.
 */
public class SeekPublish {

	/**
	 * The publish ids of the keyword rules (type 2) whose ";"-separated rule_data has a keyword
	 * that the message body contains, under "2"; null when none.
	 */
	public static Map<String, List<String>> seekDatas(String areaCode, String sign, String num, String smsContent,
			String smsId, String msgTime, JSONObject pubInfo, Map bubbleMap, Map smsExtends) {
		String ruleType = String.valueOf(ParseSimpleBubblePublicUtil.TYPE_KEYWORD_ACTION);
		List<JSONObject> rules = DataManagement.queryRulesByTypes(Arrays.asList(ruleType)).get(ruleType);
		if (rules == null || smsContent == null) {
			return null;
		}
		List<String> publishIds = new ArrayList<String>();
		for (JSONObject rule : rules) {
			for (String keyword : rule.optString("rule_data").split(";")) {
				if (keyword.length() > 0 && smsContent.contains(keyword)) {
					publishIds.add(rule.optString("publish_id"));
					break;
				}
			}
		}
		if (publishIds.isEmpty()) {
			return null;
		}
		Map<String, List<String>> result = new HashMap<String, List<String>>();
		result.put(ruleType, publishIds);
		return result;
	}
}
