/*
 * Builds a fixed set of action buttons for a message bubble from comma-separated strings in a
 * static list and returns them in a map. callAction has getDefaultJSONArray turn each list entry
 * into a JSON button object. It then stores the resulting array under data0 and an empty string
 * under data1.
 */
package cn.com.xy.sms.sdk.Iservice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParseSimpleBubblePublicUtilData {
	
	/**
	 * Each entry is split on commas, so no field can itself contain a comma. The leading comma in
	 * the entry below leaves pubid empty.
	 */
	private static List<String> list = new ArrayList<String>();
	
	static {
		// 渠道按钮: pubid,url,btn_name,action_type_key[,ftName[,egName]]
		list.add(",http://dh3t.cn/neeaqj,打开链接,open_url");
	}
	
	/**
	 * 调起动作
	 */
	public static Map<String, Object> callAction(String templateId, Map<String, Object> smsContent, Map<String,String> params ){
		Map<String, Object> resultMap = new HashMap<String, Object>();
		JSONArray jsonArr = new JSONArray();
		getDefaultJSONArray(jsonArr);
		resultMap.put("data0", jsonArr);
		resultMap.put("data1", "");
		return resultMap;
	}
	
	/**
	 * 解析获取动作
	 */
	private static JSONArray getDefaultJSONArray(JSONArray jsonArr){
		try {
			for(String value : list){
				// split keeps a leading empty field but drops trailing empty ones. The single
				// entry therefore yields four parts, and ftName and egName fall back to empty
				// strings.
				String values [] = value.split(",");
				JSONObject json = new JSONObject();
				json.put("icon", "0");
				json.put("sTime", "");
				// An entry with fewer than four fields throws here. The catch then ends the loop,
				// keeping only the objects that were already appended.
				json.put("action_type_key", values[3].trim());		// 动作key
				json.put("eTime", "");
				json.put("action_type_id", "1");
				json.put("isGroup", "");
				json.put("groupKey", "");
				json.put("priority", "0");
				json.put("btn_name", values[2].trim());				// 按钮名称
				json.put("ftName", values.length>4?values[4].trim():"");
				json.put("egName", values.length>5?values[5].trim():""); 
				json.put("url", values[1].trim());					// url
				json.put("pubid", values[0].trim());				// 公共账号id
				jsonArr.put(json);
			}
		} catch (Exception e) {
			
		}
		return jsonArr;
	}
};
